/*
 * Holds string constants naming two API sources and an external base URL.
 */
package ch.cybeno.immoapp.data.source.remote

object RemoteConst {
    const val CYBENO_API = "cybeno_api"
    const val EXTERNAL_API = "external_api"
    const val EXTERNAL_URL = "https://portal.example/"
}
