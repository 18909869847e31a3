package ch.cybeno.immoapp.domain.contact

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

private val emailRegex =
    "[A-Z\\da-z._%+-]+@[A-Za-z\\d.-]+\\.[A-Za-z]{2,64}"
        .toRegex()

// TODO think about RegEx for phone numbers
// It is hard to validate phone numbers using one expression
// I suggest using Google libphonenumber
private val phoneRegex = "[\\d+]+".toRegex()

/**
 * Anchored, so the whole value must be 4 to 10 digits: "8001" passes, "800" and "80 01" fail.
 */
private val postcodeRegex = "^\\d{4,10}$".toRegex()

fun String?.isEmailValid() = validateField(this) && emailRegex.matches(this)

fun String?.isPhoneValid() = validateField(this) && phoneRegex.containsMatchIn(this)

fun String?.isPostcodeValid() = validateField(this) && postcodeRegex.containsMatchIn(this)

fun String?.isFieldValid() = validateField(this)

@OptIn(ExperimentalContracts::class)
fun validateField(field: String?): Boolean {
    // A valid field is never null, which lets callers use it as non-null afterwards
    contract { returns(true) implies (field != null) }
    // Null, empty and whitespace-only values fail.
    if (!field.orEmpty().isNotBlank()) return false
    return true
}
