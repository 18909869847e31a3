package ch.cybeno.framework.webservices.requestobjects;

import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.LocaleHelper;

/**
 * Every mobile API request carries a Header with the app language.
 */
public class MobileApiRequestBase {

    public RequestHeader Header = new RequestHeader();

    public MobileApiRequestBase() {
    }

    public static class RequestHeader {
        public String Language = LocaleHelper.getInstance().getLanguage(ContextHelper.getAppContext());
    }
}
