/*
 * Lists floor choices by numeric id; FloorFilter maps unknown ids to Any.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
enum class Floor(val id: Int) {
    Any(id = 0),
    GroundFloorOnly(id = 1),
    NotGroundFloor(id = 2)
}
