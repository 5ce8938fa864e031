package mobi.oneway.sdk.common.task;

/**
 * A task run off the main thread; whatever its work throws goes to onLoadError.
 */
public abstract class BackgroundTask implements Runnable {

    protected abstract void load() throws Exception;

    protected abstract void onLoadError(Throwable throwable);

    @Override
    public void run() {
        try {
            load();
        } catch (Throwable throwable) {
            onLoadError(throwable);
        }
    }
}
