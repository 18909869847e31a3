/*
 * Marks a result as coming from the criteria search or an SEO/SSG search.
 */
package ch.cybeno.immoapp.feature.result_list.ui

enum class SearchType {
    REGULAR,
    UNIVERSAL_LINKS
}
