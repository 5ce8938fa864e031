package mobi.oneway.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import mobi.oneway.sdk.common.files.IdGenerator;

/**
 * Loads the SDK's stored data: the device's unique id, made and saved on the first run.
 */
public class DataInitializer {
    public static void init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("OnewaySdkData", Context.MODE_PRIVATE);
        String id = preferences.getString("uniqueId", null);
        // On the first run only, the id is made and saved, so later runs reuse it.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes in the background; this run uses the id straight from memory.
            preferences.edit().putString("uniqueId", id).apply();
        }
        IdGenerator.setId(id);
    }
}
