/*
 * Contract for converting values in both directions between types A and B.
 */
package ch.cybeno.shared.mapper

interface BidirectionalMapper<A, B> {
    fun fromAToB(a: A): B
    fun fromBtoA(b: B): A
}
