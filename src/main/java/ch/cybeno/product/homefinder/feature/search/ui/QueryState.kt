/*
 * A search query is either free text by name or the current location, which carries no text.
 */
package ch.cybeno.product.homefinder.feature.search.ui

sealed interface QueryState {
    data class Name(val text: String) : QueryState

    data object Location : QueryState
}
