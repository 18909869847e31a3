/*
 * Serializable contact block with a required heading. Every other field may be null.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import java.io.Serializable

data class ContactEntity (
    val heading: String,
    val name: String?,
    val street: String?,
    val zipAndCity: String?,
    val phone: String?,
    val mobilePhone: String?
): Serializable
