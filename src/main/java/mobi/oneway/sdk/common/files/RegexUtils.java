/*
 * Extracts one capture group from the first regex match, returning an empty string for null input
 * or no match.
 */
package mobi.oneway.sdk.common.files;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    public static String matchGroup(String input, String regex, int group) {
        if (regex == null || input == null) {
            return "";
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? matcher.group(group) : "";
    }
}
