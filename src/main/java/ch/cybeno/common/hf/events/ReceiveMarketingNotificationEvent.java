/*
 * Event wrapping a marketing push payload in a public field that any holder can read or replace.
 */
package ch.cybeno.common.hf.events;

import ch.cybeno.common.hf.models.MarketingPushNotificationPayload;

public class ReceiveMarketingNotificationEvent {
    public MarketingPushNotificationPayload payload;
	
	public ReceiveMarketingNotificationEvent(final MarketingPushNotificationPayload payload) {
	    this.payload = payload;
    }
}
