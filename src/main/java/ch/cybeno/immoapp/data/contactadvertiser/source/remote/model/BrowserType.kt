/*
 * Two browser kinds, which Gson maps to and from "Embedded" and "System".
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.remote.model

import com.google.gson.annotations.SerializedName

enum class BrowserType {
    @SerializedName("Embedded")
    EMBEDDED,

    @SerializedName("System")
    SYSTEM
}
