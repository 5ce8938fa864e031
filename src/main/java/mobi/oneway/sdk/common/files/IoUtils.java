package mobi.oneway.sdk.common.files;

import java.io.Closeable;

public class IoUtils {

    /**
     * Closes each non-null argument; a failing close is logged and the rest are still closed.
     */
    public static void close(Closeable... closeables) {
        // Closed in argument order, e.g. close(in, out) closes in first. No arguments closes
        // nothing.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    Logger.logError("Exception on close.", e);
                }
            }
        }
    }
}
