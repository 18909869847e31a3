/*
 * Formats integer prices as text, optionally with a currency prefix and a monthly suffix, and
 * leaves the number formatting to FormatHelper.
 */
package ch.cybeno.framework.helpers;

import ch.cybeno.framework.R;

public class PriceFormatter {
    public static String format(Integer price) {
        return FormatHelper.formatNumberInt(price);
    }

    public static String format(String currency, Integer price) {
        return currency + " " + format(price);
    }

    public static String getFullFormat(String currency, Integer price, Integer priceType) {
        String type = getType(priceType);
        // For example, type 1 gives the currency, a space, the number, " / " and the month string;
        // any other type or null leaves the slash part off.
        return format(currency, price) + (type != null ? " / " + type : "");
    }

    /**
     * Price type 1 is a monthly price; other types have no period.
     */
    public static String getType(Integer priceType) {
        // The null check comes before unboxing, because comparing a null Integer to 1 would throw.
        return priceType != null && priceType == 1 ? ResourceUtil.getString(R.string.helpers_price_type_month) : null;
    }
}
