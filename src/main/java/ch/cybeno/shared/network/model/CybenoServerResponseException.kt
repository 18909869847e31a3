package ch.cybeno.shared.network.model

/**
 * Carries the HTTP status code; message may be shown to users, debugMessage must not.
 */
class CybenoServerResponseException(
    /**
     * The Http error code.
     */
    val status: Int,
    /**
     * A user message
     */
    message: String,
    /**
     * A more detailed debug message which should not be shown to users.
     */
    val debugMessage: String?
) : Exception(message)
