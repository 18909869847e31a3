/*
 * Builds the "screen_view" analytics event and flattens it into a Firebase parameter Bundle. Each
 * read of toFirebaseParameters builds a new Bundle with a fresh timestamp.
 */
package ch.cybeno.tracking.models

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScreenViewEventModel(
    private val screenClass: String,
    private val screenName: String,
    private val pageName: String,
    private val extras: Map<String, String?> = mutableMapOf(),
) : BaseEventModel() {
    override val eventName = "screen_view"

    override val toFirebaseParameters: Bundle
        get() = Bundle().apply {
            putString("screen_class", screenClass)
            putString("screen_name", screenName)
            putString("pv_name", pageName)
            putString("timestamp", timestamp)
            // Extras are written after the fixed keys, so an extra named "screen_class" replaces
            // the value set above. A null value is stored as "--", so {"tab" to null} gives
            // tab="--".
            extras.forEach { (key, value) -> putString(key, value ?: "--") }
        }

    /**
     * Computed on each access, so two Bundles built from one model can carry different times.
     */
    private val timestamp: String
        get() {
            val c = Calendar.getInstance()
            // The pattern uses the device's default locale, and ZZZZZ writes the zone offset with
            // a colon, for example "+01:00".
            val df = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ssZZZZZ", Locale.getDefault())
            return df.format(c.time)
        }
}
