package ch.cybeno.framework.helpers;

import java.util.Locale;

import okhttp3.HttpUrl;

/**
 * The web-service origin comes from the system property "cybeno.webservice.origin"
 * (or "cybeno.webservice.origin.&lt;environment&gt;", e.g. ".development", which wins for that environment).
 * Developer options are on when the system property "cybeno.developer.options" is "true".
 */
public class EnvironmentHelper {
    public enum Environment { LIVE, DEVELOPMENT }

    public static Environment environment = Environment.LIVE;

    public static Environment getEnvironment() {
        return environment;
    }

    public static HttpUrl getWebserviceOrigin() {
        String origin = System.getProperty("cybeno.webservice.origin." + environment.name().toLowerCase(Locale.ROOT),
                System.getProperty("cybeno.webservice.origin"));
        if (origin == null) {
            throw new IllegalStateException("System property cybeno.webservice.origin is not set");
        }
        return HttpUrl.get(origin);
    }

    public static boolean getAreDeveloperOptionsAvailable() {
        return Boolean.getBoolean("cybeno.developer.options");
    }
}
