/*
 * Provides the module's resource entry point. readBytes and getUri put the module's resource
 * folder in front of the given path before calling the library. The nested objects act as
 * receivers for the typed accessor extensions such as Res.drawable.ic_tab_search.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.shared

import org.jetbrains.compose.resources.InternalResourceApi

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

object Res {
    @ExperimentalResourceApi
    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ch.cybeno.shared/$path")

    @ExperimentalResourceApi
    fun getUri(path: String): String = getResourceUri("composeResources/ch.cybeno.shared/$path")

    object drawable

    object string

    object array

    object plurals

    object font
}
