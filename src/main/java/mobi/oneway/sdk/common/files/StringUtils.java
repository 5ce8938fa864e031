/*
 * String helpers for concatenating, joining values with a separator, taking a class's simple name
 * and picking out one line of text.
 */
package mobi.oneway.sdk.common.files;

public class StringUtils {

    public static String concat(Object... values) {
        StringBuilder builder = new StringBuilder();
        // A null array gives "", and a null element is appended as "null".
        if (values != null) {
            for (Object value : values) {
                builder.append(value);
            }
        }
        return builder.toString();
    }

    /**
     * The part after the last dot of a class name.
     */
    public static String simpleName(String className) {
        // With no dot, lastIndexOf gives -1 and the whole name is kept: "a.b.C" gives "C", and "C"
        // gives "C".
        return className == null ? "" : className.substring(className.lastIndexOf('.') + 1);
    }

    public static String join(String prefix, String suffix, String separator, Object... values) {
        // The separator goes only between values: join("[", "]", ",", 1, 2) gives "[1,2]", and no
        // values gives "[]".
        StringBuilder builder = new StringBuilder(prefix);
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(values[i]);
        }
        return builder.append(suffix).toString();
    }

    public static String join(String separator, Iterable<?> values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            // The first value is detected by the builder's length, so an empty first value stops
            // the next one's separator: "" then "b" gives "b".
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * Line lineNo (from 0) of the text, or "" when there is no such line.
     */
    public static String getLine(String content, int lineNo) {
        if (content == null) {
            return "";
        }
        // Splits on LF or CRLF, and split drops trailing empty strings, so "a\n\n" has one line
        // and getLine(…, 1) gives "".
        String[] lines = content.split("\r?\n");
        return lineNo >= 0 && lineNo < lines.length ? lines[lineNo] : "";
    }
}
