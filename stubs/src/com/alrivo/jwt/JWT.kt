// Stands in for the JWT library packaged as com.alrivo.jwt (no registry serves it): a token's header
// and claims, parsed from its base64url segments (the signature is not checked).
package com.alrivo.jwt

import com.alrivo.jwt.utils.json
import com.alrivo.jwt.utils.urlDecodedString
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
data class Header(val alg: String? = null, val typ: String? = null, val kid: String? = null)

class JWT(val header: Header, val claims: JsonObject) {
    companion object
}

class UnsignedJWT(val header: Header, val claims: JsonObject)

/** Reads "header.claims[.signature]"; throws on a token that is not of that form. */
fun JWT.Companion.from(token: String): JWT {
    val parts = token.split('.')
    return JWT(
        json.decodeFromString(Header.serializer(), parts[0].urlDecodedString()),
        json.parseToJsonElement(parts[1].urlDecodedString()).jsonObject
    )
}
