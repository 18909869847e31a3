/*
 * Gives extension functions for URL-safe Base64 without padding. These functions build the
 * "header.claims" text of a JWT. Headers and claim objects are first serialized with json and then
 * turned into UTF-8 bytes. The bytes are then Base64-encoded. The decode helpers reverse only the
 * final Base64 step.
 */
package com.appstractive.jwt.utils

import com.appstractive.jwt.Header
import com.appstractive.jwt.JWT
import com.appstractive.jwt.UnsignedJWT
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject

@OptIn(ExperimentalEncodingApi::class)
private val base64 = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT)

/**
 * Joins the encoded header and claims with a dot. No signature segment is added here.
 */
fun UnsignedJWT.urlEncoded() = "${header.urlEncoded()}.${claims.urlEncoded()}"

/**
 * Builds the same two-part text for a JWT, so any signature it has is left out.
 */
fun JWT.urlEncoded() = "${header.urlEncoded()}.${claims.urlEncoded()}"

@OptIn(ExperimentalEncodingApi::class)
fun Header.urlEncoded() = json.encodeToString(this).urlEncoded()

@OptIn(ExperimentalEncodingApi::class)
fun JsonObject.urlEncoded() = json.encodeToString(this).urlEncoded()

@OptIn(ExperimentalEncodingApi::class)
fun String.urlEncoded() = encodeToByteArray().urlEncoded()

@OptIn(ExperimentalEncodingApi::class)
fun ByteArray.urlEncoded() = base64.encode(this)


@OptIn(ExperimentalEncodingApi::class)
fun String.urlDecodedString() = base64.decode(this).decodeToString()

@OptIn(ExperimentalEncodingApi::class)
fun String.urlDecodedBytes() = base64.decode(this)
