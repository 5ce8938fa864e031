/*
 * Checks FileSizeFormatter.formatSize, which scales a byte count by 1024 into B, KB, MB, GB or TB
 * with up to two decimals, and TimeUtil's conversion between a seconds string and milliseconds.
 */
package com.renvelix.sdk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

/** Job 16: the formatting helpers. */
public class FormatTest {
    @Test
    public void formatSizePicksTheLargestUnitAndKeepsTwoDecimals() {
        // The US locale fixes the decimal point as '.'; 1126 / 1024 ≈ 1.0996 rounds to 1.10 and
        // shows as 1.1, and 1L << 50 stays in TB as 1024.
        Locale.setDefault(Locale.US);
        assertEquals("0 B", FileSizeFormatter.formatSize(0));
        assertEquals("0 B", FileSizeFormatter.formatSize(-5));
        assertEquals("1023 B", FileSizeFormatter.formatSize(1023));
        assertEquals("1 KB", FileSizeFormatter.formatSize(1024));
        assertEquals("1.5 KB", FileSizeFormatter.formatSize(1536));
        assertEquals("1.1 KB", FileSizeFormatter.formatSize(1126));
        assertEquals("2.25 MB", FileSizeFormatter.formatSize(9L << 18));
        assertEquals("3 GB", FileSizeFormatter.formatSize(3L << 30));
        assertEquals("1024 TB", FileSizeFormatter.formatSize(1L << 50));
    }

    @Test
    public void timeUtilReadsAndWritesTheSecondsField() {
        // The zone is set eight hours from UTC, and the seconds values must still come out
        // unshifted.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8:00"));
        assertEquals("42000", TimeUtil.parseSeconds("42"));
        assertEquals("01", TimeUtil.formatSeconds(61_000));
        assertEquals(7000, Long.parseLong(TimeUtil.parseSeconds("7")) - Long.parseLong(TimeUtil.parseSeconds("0")));
        assertEquals("42", TimeUtil.formatSeconds(Long.parseLong(TimeUtil.parseSeconds("42"))));
    }
}
