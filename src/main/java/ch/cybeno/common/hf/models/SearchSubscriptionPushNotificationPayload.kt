/*
 * Push payload variant adding a badge number, localized keys, text arguments and activityGID.
 */
package ch.cybeno.common.hf.models

class SearchSubscriptionPushNotificationPayload(action: Int, val badge: Int, val localizedKey: String?, val localizedTextArgs: List<String>?, val actionLocalizedKey: String?, val activityGID: String?) : PushNotificationPayload(action)
