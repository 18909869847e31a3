package ch.cybeno.product.homefinder.feature.search.model.filter

import kotlin.reflect.KClass

/** Returns the first filter whose runtime class is exactly [filterType], or null. */
@Suppress("UNCHECKED_CAST")
fun <T : SearchFilter> List<SearchFilter>.getFilter(filterType: KClass<out T>): T? {
    // Class equality skips subclasses, and only the first match is returned if the list has
    // duplicates.
    return firstOrNull { it::class == filterType } as? T
}

/**
 * The reified type lets callers write getFilter<RoomsFilter>() without passing a KClass.
 */
inline fun <reified SF : SearchFilter> List<SearchFilter>.getFilter(): SF? {
    return getFilter(SF::class)
}
