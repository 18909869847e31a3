/*
 * Names three places a contact click can come from: result list, result map, favorites.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

enum class ContactClickSource {
    RESULT_LIST,
    RESULT_MAP,
    FAVORITES
}
