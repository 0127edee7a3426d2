/*
 * Converts between the pattern yyyy-MM-dd'T'HH:mm:ss'Z' and display strings. Parsing and
 * formatting use the device default time zone and locale, except convertUtcToLocal, which reads
 * its input as UTC and writes it in the default zone. formatRelativeDate and formatDayMonthYear
 * parse the input, ask createOrdinalDateFormat for an output pattern with an English day suffix
 * quoted in, and format the parsed date with it. On a parse failure the trace is printed and the
 * input string is returned unchanged.
 */
package com.wellavel.deliveroo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static String getTomorrowIsoTimestamp() {

        // Moves the current local time forward one day, then zeroes the time fields, so a call at
        // 15:40 yields tomorrow at 00:00:00.000; the quoted 'Z' is written as a literal letter.
        Calendar triggeredCalendar = Calendar.getInstance();
        triggeredCalendar.add(Calendar.DATE, 1);
        triggeredCalendar.set(Calendar.HOUR_OF_DAY, 0);
        triggeredCalendar.set(Calendar.MINUTE, 0);
        triggeredCalendar.set(Calendar.SECOND, 0);
        triggeredCalendar.set(Calendar.MILLISECOND, 0);

        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                .format(triggeredCalendar.getTime());
    }

    public static String formatRelativeDate(String dateStr) {

        try {
            Calendar tomorrowCalendar = Calendar.getInstance();
            tomorrowCalendar.add(Calendar.DATE, 1);

            String pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            Date daybeforeDate = dateFormat.parse(dateStr);

            // The result is positive only when the parsed instant is strictly after this same
            // moment tomorrow; those dates get the weekday pattern and every other date gets the
            // 'Tomorrow' pattern. If it is now 09:00, tomorrow at 08:00 reads 'Tomorrow, ...'
            // while tomorrow at 10:00 reads as a weekday.
            int daysDif = daybeforeDate.compareTo(tomorrowCalendar.getTime());

            SimpleDateFormat ordinalDateFormat;
            if (daysDif > 0) {

                ordinalDateFormat = createOrdinalDateFormat(dateStr, pattern, "EEEE, d MMMM");
                return ordinalDateFormat.format(daybeforeDate);

            } else {
                ordinalDateFormat = createOrdinalDateFormat(dateStr, pattern, "'Tomorrow', d MMMM");
                return ordinalDateFormat.format(daybeforeDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable input is handed back as it came in.
            return dateStr;
        }
    }

    public static String formatDayMonthYear(String dateString) {

        try {
            String pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            Date date = dateFormat.parse(dateString);

            SimpleDateFormat ordinalDateFormat;
            ordinalDateFormat = createOrdinalDateFormat(dateString, pattern, "d MMMM yyyy");
            return ordinalDateFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
    }

    public static String formatIsoDate(Date date) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static boolean isSameDay(String firstDate, String secondDate) {

        String dateSeparate = "T";

        // Only the text before the first 'T' is compared, so two timestamps match when their date
        // parts are equal whatever their times; a string with no 'T' makes indexOf return -1 and
        // substring throw StringIndexOutOfBoundsException.
        String firstDateTrimmed = firstDate.substring(0, firstDate.indexOf(dateSeparate));
        String secondDateTrimmed = secondDate.substring(0, secondDate.indexOf(dateSeparate));

        return firstDateTrimmed.equalsIgnoreCase(secondDateTrimmed);
    }

    /**
     * Quotes an ordinal suffix right after the first 'd' in outputPattern. For day 22 with "EEEE,
     * d MMMM", the pattern becomes "EEEE, d'nd' MMMM".
     */
    public static SimpleDateFormat createOrdinalDateFormat(String dateString, String inputPattern,
            String outputPattern) throws ParseException {

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("d", Locale.getDefault());

        // The input is parsed a second time and printed with pattern "d" to get the day of month,
        // 1 to 31; a ParseException here propagates to the caller's catch.
        int dayOfMonth = Integer.valueOf(dayOfMonthFormat.format(inputFormat.parse(dateString)));

        StringBuilder dateDisplayFormatMutable = new StringBuilder(outputPattern);

        String thString = "'th'";

        // Days 11, 12 and 13 keep 'th'; for the rest only the last digit counts: 22 % 10 = 2 gives
        // 'nd', 31 gives 'st', 23 gives 'rd', and 25 or 30 fall through the switch to 'th'.
        // Quoting makes SimpleDateFormat print the suffix literally.
        if (dayOfMonth < 11 || dayOfMonth > 13) {

            dayOfMonth = dayOfMonth % 10;

            switch (dayOfMonth) {
                case 1:
                    thString = "'st'";
                    break;
                case 2:
                    thString = "'nd'";
                    break;
                case 3:
                    thString = "'rd'";
                    break;
            }
        }

        // The suffix goes right after the first 'd'; each pattern passed in this class has exactly
        // one 'd', for the day, and a pattern without one would get the suffix at its start
        // because indexOf returns -1.
        int indexOfd = dateDisplayFormatMutable.indexOf("d");
        dateDisplayFormatMutable.insert(indexOfd + 1, thString);

        return new SimpleDateFormat(dateDisplayFormatMutable.toString(), Locale.getDefault());
    }

    public static String convertUtcToLocal(String pattern, String dateString) {

        SimpleDateFormat dateFormatUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        // Parsing as UTC and formatting in the default zone shifts the clock time by the device's
        // offset, so on a UTC+2 device 10:00:00Z is printed as 12:00 in the caller's pattern.
        dateFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat dateFormatLocal = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormatLocal.setTimeZone(TimeZone.getDefault());

        try {
            Date date = dateFormatUtc.parse(dateString);
            return dateFormatLocal.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
    }
}
