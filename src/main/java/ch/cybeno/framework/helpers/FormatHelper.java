/*
 * Static text helpers: numbers formatted for the locale LocaleHelper reports for the app context,
 * joins that drop empty parts, coordinate rounding and accent stripping. Null gives an empty
 * string from the integer and double formatters and null from formatNumber.
 */
package ch.cybeno.framework.helpers;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FormatHelper {
    private static Locale locale() {
        return LocaleHelper.getInstance().getCurrentLocale(ContextHelper.getAppContext());
    }

    public static String formatNumberInt(Integer number) {
        // Uses that locale's grouping, so 12345 gains its thousands separator.
        return number == null ? "" : NumberFormat.getIntegerInstance(locale()).format(number);
    }

    public static String formatNumberDouble(double number) {
        NumberFormat format = NumberFormat.getInstance(locale());
        // At most one decimal, rounded half-even: 3.25 gives 3.2, and 3.0 gives 3 because no
        // minimum is set.
        format.setMaximumFractionDigits(1);
        return format.format(number);
    }

    public static String formatDouble(Double number, int fractionDigits) {
        if (number == null) return "";
        NumberFormat format = NumberFormat.getInstance(locale());
        // Only the minimum is set, so the default maximum of three still caps longer values:
        // 1.23456 with 2 gives 1.235 in digits.
        format.setMinimumFractionDigits(fractionDigits);
        return format.format(number);
    }

    /**
     * Rounded to 5 decimals (about a metre for coordinates).
     */
    public static Double formatNumber(Double number) {
        // For example 47.3769123 scales to 4737691.23, rounds to 4737691 and becomes 47.37691.
        return number == null ? null : Math.round(number * 100000d) / 100000d;
    }

    /**
     * The app's languages all write Western digits, so the text is returned as it is.
     */
    public static String digitsLocalizeWithInt(String text) {
        return text;
    }

    /**
     * Joins the parts that are not empty.
     */
    public static String arrayToString(List<String> list, String separator) {
        // The list must not be null; null and empty items are skipped, so ["a", "", "b"] with "/"
        // gives "a/b".
        return TextUtils.join(separator, nonEmpty(list.toArray(new String[0])));
    }

    /**
     * "street, zip city", leaving out what is empty.
     */
    public static String getAddressForQuery(String street, String zip, String city) {
        String place = TextUtils.join(" ", nonEmpty(zip, city));
        // ("Main St 1", "", "Bern") gives "Main St 1, Bern"; with everything empty the result is
        // "".
        return TextUtils.join(", ", nonEmpty(street, place));
    }

    private static List<String> nonEmpty(String... parts) {
        List<String> list = new ArrayList<>();
        for (String part : parts) if (!TextUtils.isEmpty(part)) list.add(part);
        return list;
    }

    public static String getFloorFormatted(Integer floor) {
        return formatNumberInt(floor);
    }

    public static String stripAccentAndDiacritics(String text) {
        // NFD splits an accented letter into its base letter and combining marks, which \p{M}
        // removes, so "Zürich" becomes "Zurich".
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
