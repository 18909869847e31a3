/*
 * Submission failure for an unsuccessful server response, carrying type code 3.
 */
package ch.cybeno.immoapp.domain.contact

class ServerResponseUnsuccessful(message: String) : SubmitContactFormFailure(3, message)
