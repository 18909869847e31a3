/*
 * Decodes a response body in two passes: first into MobileApiResponseBase to check the server's
 * own status, then into the requested type.
 */
package ch.cybeno.shared.network.client

import ch.cybeno.shared.network.model.CybenoServerResponseException
import ch.cybeno.shared.network.model.MobileApiResponseBase
import ch.cybeno.shared.util.JsonParser

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer

suspend inline fun <reified T> HttpResponse.safeBody(): T {
    return safeBody(serializer())
}

suspend fun <T> HttpResponse.safeBody(deserializationStrategy: DeserializationStrategy<T>): T {
    // Reading the text once lets the same string feed both decodes.
    val bodyText = bodyAsText()
    val base = JsonParser.default.decodeFromString<MobileApiResponseBase>(bodyText)
    if (base.isSuccess().not()) {
        // A null statusMessage falls back to "Unknown error" in the thrown exception.
        throw CybenoServerResponseException(status = base.header.statusCode, message = base.header.statusMessage ?: "Unknown error", debugMessage = base.header.debugMessage)
    }
    return JsonParser.default.decodeFromString(deserializationStrategy, bodyText)
}
