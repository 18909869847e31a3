/*
 * Turns a header-style cookie list into OkHttp cookies scoped to the web-service origin that
 * EnvironmentHelper resolves.
 */
package ch.cybeno.framework.helpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class CookiesHelper {
    /**
     * Parses a "name=value; name2=value2" string into cookies for the web-service origin.
     */
    public static List<Cookie> parseCookieString(String cookieString) {
        List<Cookie> cookies = new ArrayList<>();
        // A null string gives an empty list without touching the origin.
        if (cookieString == null) return cookies;
        // Each piece is parsed on its own; pieces that Cookie.parse rejects, such as the empty one
        // after a trailing semicolon, are dropped.
        for (String part : cookieString.split(";")) {
            Cookie cookie = Cookie.parse(EnvironmentHelper.getWebserviceOrigin(), part.trim());
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }
}
