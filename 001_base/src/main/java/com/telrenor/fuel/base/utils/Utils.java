/*
 * Static helpers that move times into the Asia/Kolkata zone, format Joda dates, and convert
 * numbers leniently from any object's text.
 */
package com.telrenor.fuel.base.utils;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class Utils {

    /**
     * Computed in int arithmetic as 86,400,000, which fits in an int before being widened to long.
     */
    public static long ONE_DAY_IN_MILLI =
            (24 * 60 * 60 * 1000);//-- First 24 represents hours, second one represents minutes, and then seconds and  milli seconds.

    public static final DateTimeFormatter ddmmyyyy = DateTimeFormat.forPattern("dd-MM-yyyy");

    /**
     * Adds the 24-hour clock hour after the day, month and year.
     */
    public static final DateTimeFormatter ddmmyyyyHH = DateTimeFormat.forPattern("dd-MM-yyyy-HH");


    /**
     * Reads the input as epoch milliseconds; a null argument throws NullPointerException on
     * unboxing.
     */
    public static ZonedDateTime toLocalDateTime(Long gmtTimeStamp) {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(gmtTimeStamp),
                ZoneId.of("Asia/Kolkata"));
    }

    public static String toString(DateTime dateTime, DateTimeFormatter fmt) {
        return dateTime == null ? null : fmt.print(dateTime);
    }

    /**
     * Returns a formatter bound to the zone; Joda formatters are immutable, so the argument stays
     * unchanged.
     */
    public static DateTimeFormatter toLocalTimeZone(DateTimeFormatter fmt) {
        return fmt.withZone(DateTimeZone.forID("Asia/Kolkata"));
    }

    /**
     * Parses through Double so decimal text works: "7.9" becomes 7, truncated toward zero; text
     * that is not numeric throws NumberFormatException.
     */
    public static Integer toInt(Object object) {
        return object == null ? null : Double.valueOf(object.toString()).intValue();
    }

    public static Long toLong(Object object) {
        // Takes the same route through Double; values beyond the long range saturate at
        // Long.MAX_VALUE or Long.MIN_VALUE.
        return object == null ? null : Double.valueOf(object.toString()).longValue();
    }

    public static String toString(Object object) {
        return object == null ? null : object.toString();
    }

    /**
     * Throwing here makes even reflective construction fail.
     */
    private Utils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
