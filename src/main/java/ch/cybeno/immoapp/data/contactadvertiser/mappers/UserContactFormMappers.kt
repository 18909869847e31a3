/*
 * Maps the contact form between its Room model, UI data, validated form and remote request. The
 * validated form carries two messages: messageToSave goes to the Room model, and messageToSend
 * goes to the request.
 */
package ch.cybeno.immoapp.data.contactadvertiser.mappers

import ch.cybeno.immoapp.data.contactadvertiser.source.local.model.UserContactFormRoomModel
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.UserInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.UserContactFormData
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidationInput

fun UserContactFormRoomModel.mapToUserContactFormData() =
    UserContactFormData(
        email,
        firstName,
        lastName,
        message,
        phoneNumber,
        city,
        street,
        streetNumber,
        zip
    )

/**
 * Requires email, first name, last name, messageToSend and phone to be non-null, and any null
 * among them throws NullPointerException. messageToSave and the address fields pass through as
 * they are.
 */
fun ValidationInput.mapToValidatedUserContactForm() =
    ValidatedUserContactForm(
        email!!,
        firstName!!,
        lastName!!,
        messageToSave,
        messageToSend!!,
        phone!!,
        city,
        street,
        number,
        zip
    )

fun ValidatedUserContactForm.mapToUserContactFormRoomModel() = UserContactFormRoomModel(
    email,
    firstName,
    lastName,
    messageToSave,
    phone,
    city,
    street,
    number,
    zip
)

fun ValidatedUserContactForm.mapToUserInformationRequest() = UserInformation(
    email,
    firstName,
    lastName,
    messageToSend,
    phone,
    city,
    street,
    number,
    zip,
)
