/*
 * Wraps a runnable with an integer priority so a priority queue can order it; lower values compare
 * first, and exceptions from the task are logged instead of reaching the worker thread.
 */
package mobi.oneway.sdk.common.files;

import android.support.annotation.NonNull;

class PriorityTask implements Comparable, Runnable {

    private int priority;
    private Runnable task;

    public PriorityTask(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    public int comparePriority(@NonNull PriorityTask another) {
        return this.priority - another.priority;
    }

    @Override
    public int compareTo(@NonNull Object another) {
        return this.comparePriority((PriorityTask) another);
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            Logger.logError("Exception on execute runnable: " + task, e);
        }
    }

}
