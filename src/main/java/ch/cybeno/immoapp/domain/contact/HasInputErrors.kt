/*
 * Validation outcome listing the form inputs that failed validation.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.immoapp.ui.contactadvertiser.FormInput

class HasInputErrors(val errors: List<FormInput>) : ValidationResult()
