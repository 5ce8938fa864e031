/*
 * Thread pool whose work queue is a priority queue of PriorityTask wrappers, so queued tasks run
 * in priority order rather than submission order.
 */
package mobi.oneway.sdk.common.files;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityExecutor extends ThreadPoolExecutor {

    public PriorityExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new PriorityBlockingQueue<Runnable>());
    }

    public void executeWithPriority(Runnable runnable, int priority) {
        try {
            super.execute(new PriorityTask(runnable, priority));
        } catch (Throwable e) {
            Logger.logError("Exception on execute runnable: " + runnable, e);
        }
    }

    @Override
    public void execute(Runnable command) {
        // Plain execute uses priority 0, so queued items are always PriorityTask wrappers, which
        // PriorityTask's compareTo depends on.
        executeWithPriority(command, 0);
    }
}
