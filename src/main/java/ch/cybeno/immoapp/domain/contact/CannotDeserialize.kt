package ch.cybeno.immoapp.domain.contact

/**
 * Failure type 2: the worker's input could not be read back into a request body.
 */
class CannotDeserialize(message: String? = null) : SubmitContactFormFailure(2, message)
