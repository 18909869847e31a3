/*
 * A search location is either coordinates or a free-text query, and both forms serialize.
 */
package ch.cybeno.product.homefinder.feature.search.model

import ch.cybeno.shared.location.model.Coordinates
import kotlinx.serialization.Serializable

@Serializable
sealed interface SearchLocation {
    @Serializable
    data class Position(val coordinates: Coordinates) : SearchLocation

    /**
     * The text is stored unchecked and may be blank.
     */
    @Serializable
    data class Query(val query: String) : SearchLocation
}
