/*
 * Push payload variant adding a nullable marketing title, body and link.
 */
package ch.cybeno.common.hf.models

class MarketingPushNotificationPayload(action: Int, val title: String?, val body: String?, val link: String?) : PushNotificationPayload(
        action)
