/*
 * Defines the three drawable resources. The collector registers each cached instance under its
 * bare name, and each Res.drawable accessor returns that same cached instance. Each init function
 * builds a DrawableResource backed by one XML file with no qualifiers.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.shared

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_location_fill", CommonMainDrawable0.ic_location_fill)
  map.put("ic_tab_search", CommonMainDrawable0.ic_tab_search)
  map.put("ic_xmark_circle_fill", CommonMainDrawable0.ic_xmark_circle_fill)
}

public val Res.drawable.ic_location_fill: DrawableResource
  get() = CommonMainDrawable0.ic_location_fill

internal fun init_ic_location_fill(): DrawableResource =
    DrawableResource(
  "drawable:ic_location_fill",
    setOf(
      ResourceItem(setOf(), "composeResources/ch.cybeno.shared/drawable/ic_location_fill.xml", -1, -1),
    )
)

public val Res.drawable.ic_tab_search: DrawableResource
  get() = CommonMainDrawable0.ic_tab_search

internal fun init_ic_tab_search(): DrawableResource =
    DrawableResource(
  "drawable:ic_tab_search",
    setOf(
      ResourceItem(setOf(), "composeResources/ch.cybeno.shared/drawable/ic_tab_search.xml", -1, -1),
    )
)

public val Res.drawable.ic_xmark_circle_fill: DrawableResource
  get() = CommonMainDrawable0.ic_xmark_circle_fill

internal fun init_ic_xmark_circle_fill(): DrawableResource =
    DrawableResource(
  "drawable:ic_xmark_circle_fill",
    setOf(
      ResourceItem(setOf(), "composeResources/ch.cybeno.shared/drawable/ic_xmark_circle_fill.xml", -1, -1),
    )
)
