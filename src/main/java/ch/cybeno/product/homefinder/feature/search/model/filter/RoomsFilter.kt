/*
 * Range filter over room counts, stored as Float, where either bound may be null.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class RoomsFilter(
    override val from: Float?,
    override val to: Float?,
) : RangeSearchFilter<Float?>
