/*
 * Converts between a seconds string and milliseconds using the SimpleDateFormat pattern "ss".
 */
package com.renvelix.sdk.util;

import com.renvelix.sdk.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    public static String parseSeconds(String seconds){

        // With UTC, the parsed date is milliseconds since the epoch, e.g. "30" gives 30000.
        SimpleDateFormat formatter = new SimpleDateFormat("ss", Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;

        try {
            date = formatter.parse(seconds);
        } catch (ParseException e) {
            Logger.e("ParseException:"+e.toString());
            e.printStackTrace();
        }

        // If parsing fails, date stays null and this line throws NullPointerException.
        return String.valueOf(date.getTime());

    }


    public static String formatSeconds(long seconds){
        // The argument is treated as milliseconds, and only the seconds-of-minute field is output,
        // so 90000 gives "30".
        SimpleDateFormat formatter = new SimpleDateFormat("ss", Locale.CHINA);
        Date curDate = new Date(seconds);
        return formatter.format(curDate);
    }
}
