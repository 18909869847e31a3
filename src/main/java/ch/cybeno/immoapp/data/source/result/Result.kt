/*
 * Sealed, covariant outcome type; Error is its failure case.
 */
package ch.cybeno.immoapp.data.source.result

sealed class Result<out T>
