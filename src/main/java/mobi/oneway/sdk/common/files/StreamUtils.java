package mobi.oneway.sdk.common.files;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    /**
     * Copies to the end of the input; neither stream is closed.
     */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        // Reads 8 KB at a time; an empty input returns 0 and writes nothing.
        byte[] buffer = new byte[8192];
        long total = 0;
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            // The total is a long, so inputs past 2 GB do not overflow it.
            total += count;
        }
        return total;
    }
}
