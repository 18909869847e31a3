/*
 * Provides null-tolerant emptiness checks and truncation for strings.
 */
package ch.cybeno.framework.helpers;

import android.text.TextUtils;

public class TextHelper {
    public static boolean isNotEmpty(String text) {
        // Both null and an empty string count as empty.
        return !TextUtils.isEmpty(text);
    }

    /**
     * Cut to maxLength characters, the ending included, when longer.
     */
    public static String truncate(String text, int maxLength, String ending) {
        if (text == null || text.length() <= maxLength) return text;
        // For example, "abcdefgh" with 5 and "..." gives "ab...". When the ending is longer than
        // maxLength, only the ending is returned, so the result can exceed maxLength.
        return text.substring(0, Math.max(0, maxLength - ending.length())) + ending;
    }
}
