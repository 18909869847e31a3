/*
 * Push payload variant whose action defaults to 0 when omitted.
 */
package ch.cybeno.common.hf.models

class UnknownPushNotificationPayload(action: Int = 0) : PushNotificationPayload(action)
