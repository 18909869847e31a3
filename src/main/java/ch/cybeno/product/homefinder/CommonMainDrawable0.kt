/*
 * Holds drawable resources; each is created by its init function on first read, then cached by
 * lazy.
 */
package ch.cybeno.product.homefinder

import org.jetbrains.compose.resources.DrawableResource

internal object CommonMainDrawable0 {
  val ic_history: DrawableResource by 
      lazy { init_ic_history() }

  val ic_rating: DrawableResource by 
      lazy { init_ic_rating() }

  val ic_wheelchair_accessible: DrawableResource by 
      lazy { init_ic_wheelchair_accessible() }
}
