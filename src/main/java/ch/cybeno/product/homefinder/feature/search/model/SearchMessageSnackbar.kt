/*
 * Closed set of two singleton snackbar messages, so an exhaustive when needs no else.
 */
package ch.cybeno.product.homefinder.feature.search.model

sealed interface SearchMessageSnackbar {
    data object NoLocationPermission : SearchMessageSnackbar
    data object SearchError : SearchMessageSnackbar
}
