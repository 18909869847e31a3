/*
 * Keeps the supported-portals list as a JSON string in preferences and parses it back into a
 * response object, optionally falling back to a built-in list. A fetch runs the webservice on a
 * worker thread, and the webservice writes each successful response back here through
 * saveSupportedPortal. When the network call yields null, the fetch reads the stored copy instead.
 * Either result is then posted on the default EventBus inside a SupportedPortalsEvent.
 */
package ch.cybeno.common.hf.helpers;

import ch.cybeno.common.hf.events.SupportedPortalsEvent;
import ch.cybeno.common.hf.utils.ThreadUtils;
import ch.cybeno.common.hf.webservices.SupportedPortalsWebservice;
import ch.cybeno.common.hf.webservices.responseobjects.SupportedPortalsResponse;
import ch.cybeno.framework.helpers.JsonHelper;
import ch.cybeno.framework.helpers.PreferencesHelper;

import org.greenrobot.eventbus.EventBus;

public class SupportedPortalsHelper {

    /**
     * Single key shared by the save and read paths; renaming it orphans any value already stored
     * under the old key.
     */
    private static final String SUPPORTED_PORTALS_PREF_KEY = "supportedPortalsResponse";

    /**
     * Fallback in the same JSON shape the webservice returns: fifteen portal entries, each with a
     * name, numeric id, logo address and ShowLogo false, plus a header with status code 0. It is
     * parsed only by getSupportedPortals(true) when nothing is stored, so it must stay valid JSON
     * that Gson can map onto SupportedPortalsResponse.
     */
    private static final String INIT_DATA = "{" +
            "\"SupportedPortals\":[" +
                "{" +
                    "\"Name\":\"Acheter-Louer.ch\"," +
                    "\"Id\":227," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_227.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"aclado.ch\"," +
                    "\"Id\":238," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_238.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"anibis.ch\"," +
                    "\"Id\":241," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_241.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"betterhomes.ch\"," +
                    "\"Id\":235," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_235.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"homegate.ch\"," +
                    "\"Id\":200," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_200.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"iCasa.ch\"," +
                    "\"Id\":214," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_214.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"immogalaxy.ch\"," +
                    "\"Id\":209," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_209.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"immomig.com\"," +
                    "\"Id\":243," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_243.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"immoscout24.ch\"," +
                    "\"Id\":201," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_201.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"immostreet.ch\"," +
                    "\"Id\":204," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_204.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"JustImmo\"," +
                    "\"Id\":240," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_240.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"newhome.ch\"," +
                    "\"Id\":203," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_203.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"students.ch\"," +
                    "\"Id\":224," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_224.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"tutti.ch\"," +
                    "\"Id\":226," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_226.png\"," +
                    "\"ShowLogo\":false" +
                "}," +
                "{" +
                    "\"Name\":\"UrbanHome.ch\"," +
                    "\"Id\":228," +
                    "\"LogoUrl\":\"https://www.realestate.example/immobilien/resources/images/logo_site_228.png\"," +
                    "\"ShowLogo\":false" +
                "}" +
            "]," +
            "\"Header\":{" +
                "\"StatusCode\":0," +
                "\"DebugMessage\":\"\"," +
                "\"StatusMessage\":null" +
            "}" +
            "}";

    /**
     * Serializes the whole response with the shared Gson instance and overwrites the previous
     * entry, so only the last saved response is kept. getSupportedPortals reads it back with the
     * same Gson.
     */
    public static void saveSupportedPortal(SupportedPortalsResponse response) {
        String jsonString = JsonHelper.getInstance().getGson().toJson(response);
        PreferencesHelper.getInstance().setString(SUPPORTED_PORTALS_PREF_KEY, jsonString);
    }

    /**
     * With useDefaultOnEmpty true and nothing stored yet, for example before any fetch has
     * succeeded, the built-in list is parsed. With false, the stored string is parsed as is, even
     * when it is empty.
     */
    public static SupportedPortalsResponse getSupportedPortals(boolean useDefaultOnEmpty) {
        String storedResponse = PreferencesHelper.getInstance().getString(SUPPORTED_PORTALS_PREF_KEY);
        // The default is chosen only when the caller asked for it and the stored string is empty;
        // equals is called on the stored value, so this relies on getString giving a string for a
        // missing key.
        String json = (useDefaultOnEmpty && storedResponse.equals("")) ? INIT_DATA : storedResponse;
        return JsonHelper.getInstance().getGson().fromJson(json, SupportedPortalsResponse.class);
    }

    /**
     * Returns at once, and the result arrives later as a SupportedPortalsEvent, so interested code
     * must be registered on the default EventBus. The post is made from the worker thread, not
     * from the caller's thread.
     */
    public static void fetchSupportedPortals() {
        ThreadUtils.getInstance().runInThread(new Runnable() {
            @Override
            public void run() {
                SupportedPortalsWebservice supportedPortalsWebservice = new SupportedPortalsWebservice();
                SupportedPortalsResponse response = supportedPortalsWebservice.getSupportedPortals();
                // Null means the request threw, the body was missing or the server reported no
                // success. The stored copy is then read with the fallback disabled, so the
                // built-in list is never used on this path.
                response = (response == null) ? SupportedPortalsHelper.getSupportedPortals(false) : response;
                // Posted on every fetch, whether the data came from the network or from
                // preferences, so the event alone does not tell subscribers which source they got.
                EventBus.getDefault().post(new SupportedPortalsEvent(response));
            }
        });
    }
}
