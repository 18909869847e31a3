/*
 * Base push payload whose subclasses share the integer action field.
 */
package ch.cybeno.common.hf.models

open class PushNotificationPayload(val action: Int)
