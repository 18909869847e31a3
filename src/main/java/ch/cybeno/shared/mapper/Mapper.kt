/*
 * Mapper whose override narrows the optional mapper's nullable result to non-null.
 */
package ch.cybeno.shared.mapper

interface Mapper<From, To>: OptionalMapper<From, To> {
    override fun map(from: From): To
}
