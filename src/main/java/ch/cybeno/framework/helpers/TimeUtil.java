/*
 * Converts between the web services' timestamp text, Calendar objects and display strings, and
 * derives relative-time values from it. Every call builds a new SimpleDateFormat, so no formatter
 * is shared between threads. The private parse turns null or unreadable input into null, and each
 * caller then falls back to now, the raw text, null or false.
 */
package ch.cybeno.framework.helpers;

import android.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * "Standard" dates are the web services' "yyyy-MM-dd'T'HH:mm:ss".
 */
public class TimeUtil {
    private static final String STANDARD = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DAY_MONTH_YEAR = "dd.MM.yyyy";

    private static SimpleDateFormat format(String pattern) {
        // A new instance is made per call because SimpleDateFormat is not thread-safe; the default
        // locale and time zone apply, so parsed times are read as local times.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    private static Date parse(String pattern, String date) {
        try {
            // Null input and a ParseException both yield null, and every caller checks for it.
            return date == null ? null : format(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String calendarToStandard(Calendar calendar) {
        return format(STANDARD).format(calendar.getTime());
    }

    public static Calendar standardToCalendar(String date) {
        // The calendar starts at the current time, which is what an unreadable date returns.
        Calendar calendar = Calendar.getInstance();
        Date parsed = parse(STANDARD, date);
        if (parsed != null) calendar.setTime(parsed);
        return calendar;
    }

    public static String standardToDayMonthYear(String date) {
        Date parsed = parse(STANDARD, date);
        // Only the day, month and year are kept, so the time part is dropped; unreadable input
        // comes back unchanged.
        return parsed == null ? date : format(DAY_MONTH_YEAR).format(parsed);
    }

    public static String standardToDisplay(String date) {
        return standardToDayMonthYear(date);
    }

    /**
     * The weekday name in the app's locale.
     */
    public static String timeAgoWeekday(String date) {
        Date parsed = parse(STANDARD, date);
        Locale locale = LocaleHelper.getInstance().getCurrentLocale(ContextHelper.getAppContext());
        // The weekday name uses the first locale of the app configuration, while parsing uses
        // Locale.getDefault().
        return parsed == null ? date : new SimpleDateFormat("EEEE", locale).format(parsed);
    }

    /**
     * The largest whole unit (days, hours, minutes, seconds) since the date with its amount; null
     * from a week on or for an unreadable date.
     */
    public static Pair<TimeUnit, Long> timeUnitSince(String date) {
        Date parsed = parse(STANDARD, date);
        if (parsed == null) return null;
        // The difference is clamped at 0, so a future date counts as zero seconds instead of a
        // negative amount.
        long millis = Math.max(0, System.currentTimeMillis() - parsed.getTime());
        // Seven days or more returns null, so the days amount here ranges from 1 to 6.
        if (millis >= TimeUnit.DAYS.toMillis(7)) return null;
        for (TimeUnit unit : new TimeUnit[]{TimeUnit.DAYS, TimeUnit.HOURS, TimeUnit.MINUTES}) {
            // convert truncates, so 90 minutes gives 0 days and then 1 hour: the first unit with a
            // non-zero amount wins.
            long amount = unit.convert(millis, TimeUnit.MILLISECONDS);
            if (amount > 0) return Pair.create(unit, amount);
        }
        // Under one minute, seconds are returned even when the count is 0.
        return Pair.create(TimeUnit.SECONDS, TimeUnit.MILLISECONDS.toSeconds(millis));
    }

    /**
     * True when the date can be read and is not before today.
     */
    public static boolean checkAvailability(String date) {
        Date parsed = parse(STANDARD, date);
        Calendar today = Calendar.getInstance();
        // Truncating to midnight makes any time today count as available, and not only times still
        // ahead.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return parsed != null && !parsed.before(today.getTime());
    }

    public static String getCurrentTimeUTC() {
        SimpleDateFormat format = format(STANDARD);
        // Unlike the other methods, this formats in UTC, but the text carries no zone marker, so
        // parsing it back in this class reads it as local time.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * True when the "dd.MM.yyyy" date has been reached.
     */
    public boolean isCurrentlyAvailable(String date, Locale locale) {
        try {
            // This is an instance method, unlike the rest. The date parses to local midnight, so
            // the given day counts from its start. A null date throws from parse instead of
            // returning false.
            return !new SimpleDateFormat(DAY_MONTH_YEAR, locale).parse(date).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
