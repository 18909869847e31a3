/*
 * Shared Json configuration: ignores unknown keys, omits default values, writes polymorphic values
 * as arrays.
 */
package ch.cybeno.shared.util

import kotlinx.serialization.json.Json

object JsonParser {
    val default = Json {
        ignoreUnknownKeys = true
        encodeDefaults = false
        useArrayPolymorphism = true
    }
}
