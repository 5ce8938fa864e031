/*
 * Converts between varargs or Java arrays and org.json JSONArray values. The typed readers return
 * null for a null array; toStringArray uses lenient opt reads, while the double and int readers
 * use strict get reads that throw JSONException on values that cannot be converted.
 */
package mobi.oneway.sdk.common.files;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrays {

    public static JSONArray toJsonArray(Object... values) {
        if (values == null || values.length == 0) {
            return new JSONArray();
        }
        // Arrays.asList lets the collection constructor take each argument as one element.
        return new JSONArray(Arrays.asList(values));
    }

    public static void appendAll(JSONArray jsonArray, Object... values) {
        if (jsonArray == null || values == null || values.length <= 0) {
            return;
        }
        for (Object value : values) {
            jsonArray.put(value);
        }
    }

    public static Object[] toObjectArray(JSONArray jsonArray) {
        return fillObjectArray(jsonArray, null);
    }

    public static Object[] fillObjectArray(JSONArray jsonArray, Object[] out) {
        if (jsonArray != null) {
            // For a non-null jsonArray, a new array of its length is returned; the passed array
            // comes back as given only when jsonArray is null, so toObjectArray then yields null.
            out = new Object[jsonArray.length()];
            for (int i = 0; i < out.length; i++) {
                out[i] = jsonArray.opt(i);
            }
        }
        return out;
    }

    public static String[] toStringArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        String[] out = new String[jsonArray.length()];
        for (int i = 0; i < out.length; i++) {
            // optString reads each entry without throwing.
            out[i] = jsonArray.optString(i);
        }
        return out;
    }

    public static double[] toDoubleArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        double[] out = new double[jsonArray.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = jsonArray.getDouble(i);
        }
        return out;
    }

    public static int[] toIntArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        int[] out = new int[jsonArray.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = jsonArray.getInt(i);
        }
        return out;
    }
}
