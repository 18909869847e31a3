/*
 * Lists the two deal types, each with a fixed numeric id.
 */
package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlinx.serialization.Serializable

@Serializable
enum class DealType(val id: Int) {
    Rent(id = 10),
    Buy(id = 20)
}
