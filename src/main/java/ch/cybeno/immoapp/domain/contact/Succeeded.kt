/*
 * Success status that carries the transaction id from the worker's output data.
 */
package ch.cybeno.immoapp.domain.contact

class Succeeded(val transactionId: String) : SubmitContactFormStatus()
