/*
 * Builds name-keyed maps of the module's drawable, string and string-array resources as properties
 * on Res. Each map is built once, on first read, by a lazy block that fills a new mutable map
 * through a collector function. Nothing fills the plural and font maps, so both stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.shared

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@ExperimentalResourceApi
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // The collector fills this map in place, so it has to run before the block returns the map.
    // Later reads get the same instance from lazy.
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}
@ExperimentalResourceApi
public val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}
@ExperimentalResourceApi
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    _collectCommonMainArray0Resources(map)
    map
}
@ExperimentalResourceApi
public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    
    map
}
@ExperimentalResourceApi
public val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    
    map
}
