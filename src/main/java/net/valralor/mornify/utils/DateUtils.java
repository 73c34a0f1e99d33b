/*
 * Joda-Time helpers: one tests whether a local date-time is past, one zero-pads a number to two
 * digits, and one builds a localized countdown to the next alarm.
 */
package net.valralor.mornify.utils;

import java.util.TimeZone;

import net.valralor.mornify.R;
import net.valralor.mornify.WWSAplication;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class DateUtils {

    /**
     * Taken once from the device default when the class loads, so a later system time zone change
     * is not seen here.
     */
    final static private DateTimeZone mTimezone = DateTimeZone.forTimeZone(TimeZone.getDefault());

    public static boolean isAlreadyPassed(LocalDateTime localDateTime) {
        LocalDateTime now = LocalDateTime.now();
        try {
            // Converting a local time can throw when it falls in a daylight-saving gap; such a
            // time is reported as not passed.
            return localDateTime.toDateTime().getMillis() < now.toDateTime().getMillis();
        } catch (Exception err) {
            return false;
        }
    }

    public static String normalizeTime(int time) {
        // Pads single digits, for example 7 becomes "07" while 12 stays "12".
        return (time <= 9? "0" : "") + String.valueOf(time);
    }

    public static String nextAlarmHumanDate(LocalDateTime nextDateTime) {
        long nexTimestamp =  nextDateTime.toDateTime().getMillis();

        DateTime startTime = DateTime.now();
        DateTime endTime = new DateTime(nexTimestamp, mTimezone);
        // The dayTime type folds years, months and weeks into days, so a nine-day gap reads as 9
        // days rather than 1 week and 2 days.
        Period p = new Period(startTime, endTime, PeriodType.dayTime());

        if (p.getDays() == 0) {
            if (p.getHours() == 0) {
                // Only minute unit
                int minutes = p.getMinutes() == 0? 1: p.getMinutes();
                return String.format(WWSAplication.getContext().getString(R.string.in_x_minutes), minutes);
            } else if (p.getMinutes() < 2) {
                // only hours
                return String.format(WWSAplication.getContext().getString(R.string.in_x_hours), p.getHours());
            } else {
                // Hours with minutes
                return String.format(WWSAplication.getContext().getString(R.string.in_x_hours_and_y_minutes), p.getHours(), p.getMinutes());
            }
        } else {
            // The day count picks the plural form and fills the first placeholder, hours the
            // second; minutes are left out, so 1 day 5 h 40 min shows 1 and 5.
            return WWSAplication.getContext().getResources().getQuantityString(R.plurals.in_x_days_x_hours,p.getDays(), p.getDays(), p.getHours());
        }
    }
}
