/*
 * Res is the root that the generated accessors extend. Its empty nested objects exist only as
 * receivers, as in Res.drawable.ic_history.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.product.homefinder

import org.jetbrains.compose.resources.InternalResourceApi

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  public object drawable

  public object font

  public object string

  public object plurals

  public object array

  /**
   * Both helpers prepend the package's resource folder, so readBytes("drawable/ic_history.xml")
   * reads the same file that init_ic_history names.
   */
  @ExperimentalResourceApi
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ch.cybeno.product.homefinder/$path")

  @ExperimentalResourceApi
  fun getUri(path: String): String =
      getResourceUri("composeResources/ch.cybeno.product.homefinder/$path")
}
