/*
 * Serializable living-space range filter holding optional integer lower and upper bounds.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class LivingSpaceFilter(
    override val from: Int?,
    override val to: Int?,
) : RangeSearchFilter<Int?>
