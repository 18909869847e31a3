package ch.cybeno.immoapp.domain.contact

/**
 * Either InputsValidated holding the checked form, or HasInputErrors listing the failing inputs.
 */
sealed class ValidationResult

// You could replace this sealed class with the usage of Either from Arrow
// I suggest using Either.Left for HasInputErrors
// and Either.Right for ValidatedUserContactForm
