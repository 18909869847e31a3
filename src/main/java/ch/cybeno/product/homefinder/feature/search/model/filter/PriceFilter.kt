/*
 * Serializable price range filter with optional integer lower and upper bounds.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class PriceFilter(
    override val from: Int?,
    override val to: Int?,
) : RangeSearchFilter<Int?>
