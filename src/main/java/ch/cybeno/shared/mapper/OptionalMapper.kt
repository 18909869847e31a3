/*
 * Base mapping contract whose result may be null; Mapper narrows it.
 */
package ch.cybeno.shared.mapper

interface OptionalMapper<From, To> {
    fun map(from: From): To?
}
