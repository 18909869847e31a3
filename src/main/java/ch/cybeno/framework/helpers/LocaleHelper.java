package ch.cybeno.framework.helpers;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocaleHelper {
    private static final List<String> LANGUAGES = Arrays.asList("de", "fr", "it", "en");
    private static LocaleHelper instance;

    public static synchronized LocaleHelper getInstance() {
        if (instance == null) instance = new LocaleHelper();
        return instance;
    }

    /**
     * The app follows the system language, so the context is returned as it is.
     */
    public Context setLocale(Context context) {
        return context;
    }

    public Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * The current language when the app supports it, else German.
     */
    public String getLanguage(Context context) {
        String language = getCurrentLocale(context).getLanguage();
        return LANGUAGES.contains(language) ? language : "de";
    }

    public String getCurrentLocaleTag(Context context) {
        return getCurrentLocale(context).toLanguageTag();
    }
}
