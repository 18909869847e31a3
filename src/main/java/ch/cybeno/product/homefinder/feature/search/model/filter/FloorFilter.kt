/*
 * Wraps one Floor as a serializable filter that can also be built from a raw id.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
data class FloorFilter(override val value: Floor) : SingleValueSearchFilter<Floor> {
    /**
     * Null or unknown ids, such as 7, become Floor.Any.
     */
    constructor(floorId: Int?) : this(Floor.entries.find { it.id == floorId } ?: Floor.Any)
}
