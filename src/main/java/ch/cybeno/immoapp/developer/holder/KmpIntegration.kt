package ch.cybeno.immoapp.developer.holder

/**
 * The developer-settings row that opens the KMP search screen.
 */
object KmpIntegration
