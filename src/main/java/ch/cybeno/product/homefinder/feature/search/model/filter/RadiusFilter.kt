/*
 * Serializable search filter whose single value is an integer radius.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class RadiusFilter(
    override val value: Int,
) : SingleValueSearchFilter<Int>
