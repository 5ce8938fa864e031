/*
 * Formats a byte count as text using 1024-based units, with at most two decimal places.
 */
package com.renvelix.sdk.util;

import java.text.DecimalFormat;

public class FileSizeFormatter {

    private static final long KB = 1024;
    private static final long MB = KB * KB;
    private static final long GB = MB * KB;
    private static final long TB = GB * KB;

    public static String formatSize(long size) {
        long[] fileSizeArrays = new long[]{TB, GB, MB, KB, 1};
        String[] unitNames = new String[]{
                "TB",
                "GB",
                "MB",
                "KB",
                "B"
        };
        // Sizes below 1, including negative ones, return "0 B".
        if (size >= 1) {
            // Units are tried from largest to smallest, e.g. 1536 first reaches KB and gives "1.5
            // KB". For size ≥ 1 the unit 1 always matches.
            for (int i = 0; i < fileSizeArrays.length; i++) {
                if (size >= fileSizeArrays[i]) {
                    return formatUnit(size, fileSizeArrays[i], unitNames[i]);
                }
            }
        } else {
            return "0 " + unitNames[unitNames.length - 1];
        }
        return null;
    }

    private static String formatUnit(long size, long unitSize, String unitName) {
        double s = size;
        if (unitSize > 1) {
            s /= unitSize;
        }
        // "#.##" drops trailing zeros, so 2048 gives "2 KB".
        DecimalFormat formatter = new DecimalFormat("#.##");
        return formatter.format(s) + " " + unitName;
    }
}
