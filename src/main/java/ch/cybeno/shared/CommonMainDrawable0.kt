/*
 * Caches the three drawable resources. Each is created by its init function on first access and
 * the same instance is shared after that.
 */
package ch.cybeno.shared

import org.jetbrains.compose.resources.DrawableResource

internal object CommonMainDrawable0 {
  public val ic_location_fill: DrawableResource by lazy { init_ic_location_fill() }

  public val ic_tab_search: DrawableResource by lazy { init_ic_tab_search() }

  public val ic_xmark_circle_fill: DrawableResource by lazy { init_ic_xmark_circle_fill() }
}
