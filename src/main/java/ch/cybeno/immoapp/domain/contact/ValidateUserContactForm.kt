/*
 * Checks a contact form's inputs and either produces a validated form or lists the inputs that
 * failed. Every field is checked, so all errors are reported together, in form order, instead of
 * stopping at the first one.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.immoapp.data.contactadvertiser.mappers.mapToValidatedUserContactForm
import ch.cybeno.immoapp.ui.contactadvertiser.FormInput
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidationInput
import javax.inject.Inject

class ValidateUserContactForm @Inject constructor() {

    operator fun invoke(validationInput: ValidationInput): ValidationResult {
        val inputsWithErrors = validationInput.validateForm()

        // Only error-free input is mapped to a ValidatedUserContactForm and wrapped in
        // InputsValidated.
        return if (inputsWithErrors.isEmpty()) {
            validationInput
                .mapToValidatedUserContactForm()
                .let(::InputsValidated)
        } else {
            HasInputErrors(inputsWithErrors)
        }
    }

    /**
     * Names, street, number, city and message only need to be non-blank. Email, phone and zip must
     * also pass the format checks in Validators.
     */
    private fun ValidationInput.validateForm(): List<FormInput> = buildList {
        if (!firstName.isFieldValid()) {
            add(FormInput.FirstName)
        }
        if (!lastName.isFieldValid()) {
            add(FormInput.LastName)
        }
        if (!email.isEmailValid()) {
            add(FormInput.Email)
        }
        if (!phone.isPhoneValid()) {
            add(FormInput.Phone)
        }
        if (!street.isFieldValid()) {
            add(FormInput.Street)
        }
        if (!number.isFieldValid()) {
            add(FormInput.Number)
        }
        if (!zip.isPostcodeValid()) {
            add(FormInput.Zip)
        }
        if (!city.isFieldValid()) {
            add(FormInput.City)
        }
        if (!messageToSend.isFieldValid()) {
            add(FormInput.Message)
        }
    }
}
