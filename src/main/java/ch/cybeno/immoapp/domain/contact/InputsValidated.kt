/*
 * Validation outcome carrying the contact form once its inputs pass.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm

class InputsValidated(val validatedUserContactForm: ValidatedUserContactForm) : ValidationResult()
