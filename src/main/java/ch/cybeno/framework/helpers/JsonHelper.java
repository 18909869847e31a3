/*
 * Keeps one lazily created Gson, built under a synchronized accessor and set to map Java field
 * names to upper-camel-case JSON keys, and uses it to check whether a string parses into a given
 * type.
 */
package ch.cybeno.framework.helpers;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonHelper {
    private static JsonHelper instance;

    /**
     * With UPPER_CAMEL_CASE, a field named userName reads and writes the JSON key UserName.
     */
    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .create();

    public static synchronized JsonHelper getInstance() {
        if (instance == null) instance = new JsonHelper();
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public boolean isJSONValid(String json, Class<?> type) {
        try {
            // A null result, as Gson returns for null input, and any parse exception both count as
            // invalid.
            return gson.fromJson(json, type) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
