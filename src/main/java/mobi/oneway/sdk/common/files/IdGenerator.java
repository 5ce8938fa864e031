package mobi.oneway.sdk.common.files;

import java.util.UUID;

/**
 * The device's unique id, set from stored data by DataInitializer; before that, one for this
 * process.
 */
public class IdGenerator {

    private static String id;

    public static synchronized void setId(String id) {
        IdGenerator.id = id;
    }

    public static synchronized String getId() {
        // Until setId is called, the first call makes the id, and it stays the same for the
        // process.
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
