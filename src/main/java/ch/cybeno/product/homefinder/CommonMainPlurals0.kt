/*
 * Holds plural string resources; each is built by its init function only when first read, then
 * reused.
 */
package ch.cybeno.product.homefinder

import org.jetbrains.compose.resources.PluralStringResource

internal object CommonMainPlurals0 {
  val number_of_rooms: PluralStringResource by 
      lazy { init_number_of_rooms() }

  val number_of_search_count_result: PluralStringResource by 
      lazy { init_number_of_search_count_result() }
}
