/*
 * Tags an OnResult as coming from a criteria search or from an SEO or SSG lookup.
 */
package ch.cybeno.immoapp.screens.result

enum class SearchType {
    REGULAR,
    UNIVERSAL_LINKS,
}
