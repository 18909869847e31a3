/*
 * Singleton OkHttp CookieJar that keeps every cookie in one preferences string and parses it again
 * on each access instead of caching it in memory. load splits the text into URL and cookie parts,
 * cookies turns them back into Cookie objects without expired ones, and both saveFromResponse and
 * loadForRequest start from that list. A save rewrites the whole string: first the old cookies
 * that no new cookie replaces, then all the new ones. The public methods are synchronized on the
 * instance, so a save and a read never interleave.
 */
package ch.cybeno.framework.helpers;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * A cookie jar kept in the preferences, one "url TAB cookie" line per cookie.
 */
public class CustomPersistentCookieJar implements CookieJar {
    private static final String COOKIES_KEY = "CUSTOM_PERSISTENT_COOKIE_JAR";
    private static CustomPersistentCookieJar instance;

    public static synchronized CustomPersistentCookieJar getInstance() {
        if (instance == null) instance = new CustomPersistentCookieJar();
        return instance;
    }

    private List<String[]> load() {
        List<String[]> lines = new ArrayList<>();
        for (String line : PreferencesHelper.getInstance().getString(COOKIES_KEY).split("\n")) {
            // Limit 2 keeps any later tab inside the cookie text; lines without a tab, such as the
            // empty one after the final newline, are skipped.
            String[] parts = line.split("\t", 2);
            if (parts.length == 2) lines.add(parts);
        }
        return lines;
    }

    private List<Cookie> cookies() {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String[] line : load()) {
            HttpUrl url = HttpUrl.parse(line[0]);
            // The stored URL gives Cookie.parse back the scope it needs; a URL that fails to parse
            // drops that line.
            Cookie cookie = url == null ? null : Cookie.parse(url, line[1]);
            // Expired cookies are filtered out here but stay in preferences until the next save,
            // which writes back only live ones.
            if (cookie != null && cookie.expiresAt() > now) cookies.add(cookie);
        }
        return cookies;
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> newCookies) {
        StringBuilder lines = new StringBuilder();
        for (Cookie old : cookies()) {
            boolean replaced = false;
            for (Cookie cookie : newCookies) {
                // A cookie is identified by name, domain and path together; a new "sid" with the
                // same domain and path replaces the stored one, while one on another path sits
                // beside it.
                replaced |= cookie.name().equals(old.name()) && cookie.domain().equals(old.domain()) && cookie.path().equals(old.path());
            }
            if (!replaced) lines.append(line(old));
        }
        // New cookies are written even if already expired, which is how servers delete them; the
        // next read skips them and the next save drops them.
        for (Cookie cookie : newCookies) lines.append(line(cookie));
        PreferencesHelper.getInstance().setString(COOKIES_KEY, lines.toString());
    }

    private static String line(Cookie cookie) {
        // Builds a URL from the secure flag, domain and path so that parsing again restores the
        // cookie's scope; the cookie's text is its Set-Cookie form.
        return (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + "\t" + cookie + "\n";
    }

    @NonNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : cookies()) {
            if (cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }

    /**
     * Gives the value of the first live cookie named UserTrackingID from any domain, or null when
     * there is none.
     */
    public synchronized String getUserTrackingID() {
        for (Cookie cookie : cookies()) {
            if (cookie.name().equals("UserTrackingID")) return cookie.value();
        }
        return null;
    }
}
