/*
 * Holds the months string-array resource, built only on first use.
 */
package ch.cybeno.shared

import org.jetbrains.compose.resources.StringArrayResource

internal object CommonMainArray0 {
  public val months: StringArrayResource by lazy { init_months() }
}
