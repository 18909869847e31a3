/*
 * Resolves a data store file name to an absolute path under the files directory of the
 * Koin-provided Context.
 */
package ch.cybeno.shared.storage.di

import android.content.Context
import kotlin.io.resolve
import org.koin.mp.KoinPlatform

fun producePath(dataStoreFileName: String): String {
    val context = KoinPlatform.getKoin().get<Context>()
    val file = context.filesDir.resolve(dataStoreFileName)
    return file.absolutePath
}
