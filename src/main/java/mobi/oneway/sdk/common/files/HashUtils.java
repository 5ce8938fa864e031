package mobi.oneway.sdk.common.files;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 as lowercase hex. A string is hashed over the bytes FileUtils.writeFileText writes for
 * it, so a saved text and its file hash alike.
 */
public class HashUtils {

    public static String hashFile(File file) throws IOException {
        return hashBytes(FileUtils.readBytes(file));
    }

    public static String hashString(String text) {
        // getBytes() uses the platform default charset. Any change of charset here must match
        // FileUtils.writeFileText.
        return hashBytes(text.getBytes());
    }

    private static String hashBytes(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two digits, e.g. 10 gives "0a", so a digest is always 64
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
