/*
 * Adds nothing to the common response base, which holds the call's whole result.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.responseobjects.MobileApiResponseBase;

public class SetSearchSubscriptionLastViewDateResponse extends MobileApiResponseBase {
}
