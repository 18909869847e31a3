/*
 * Registers three drawable handles under their short names and exposes them as properties on
 * Res.drawable. Each extension getter forwards to CommonMainDrawable0. Each init_ function builds
 * a DrawableResource whose single ResourceItem points at one XML file.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.product.homefinder

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Adds one entry per drawable, keyed by its name without the drawable: prefix. put replaces any
 * existing entry that has the same key.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_history", CommonMainDrawable0.ic_history)
  map.put("ic_rating", CommonMainDrawable0.ic_rating)
  map.put("ic_wheelchair_accessible", CommonMainDrawable0.ic_wheelchair_accessible)
}

public val Res.drawable.ic_history: DrawableResource
  get() = CommonMainDrawable0.ic_history

/**
 * The empty qualifier set makes this the only, unqualified variant, so the same file is used for
 * every locale and configuration.
 */
internal fun init_ic_history(): DrawableResource = DrawableResource(
  id = "drawable:ic_history",
  items = setOf(
    ResourceItem(setOf(),
      "composeResources/ch.cybeno.product.homefinder/drawable/ic_history.xml", -1, -1),
  )
)

public val Res.drawable.ic_rating: DrawableResource
  get() = CommonMainDrawable0.ic_rating

internal fun init_ic_rating(): DrawableResource = DrawableResource(
  id = "drawable:ic_rating",
  items = setOf(
    ResourceItem(setOf(),
      "composeResources/ch.cybeno.product.homefinder/drawable/ic_rating.xml", -1, -1),
  )
)

public val Res.drawable.ic_wheelchair_accessible: DrawableResource
  get() = CommonMainDrawable0.ic_wheelchair_accessible

internal fun init_ic_wheelchair_accessible(): DrawableResource = DrawableResource(
  id = "drawable:ic_wheelchair_accessible",
  items = setOf(
    ResourceItem(setOf(),
      "composeResources/ch.cybeno.product.homefinder/drawable/ic_wheelchair_accessible.xml", -1,
      -1),
  )
)
