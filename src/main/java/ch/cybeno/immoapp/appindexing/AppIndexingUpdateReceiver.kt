/*
 * Reacts to the Firebase App Indexing update broadcast by having the shared AppIndexingManager
 * refresh the personal content index.
 */
package ch.cybeno.immoapp.appindexing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.cybeno.immoapp.managers.AppIndexingManager

class AppIndexingUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action fails this comparison, so nothing runs.
        if ("com.google.firebase.appindexing.UPDATE_INDEX" == intent?.action) {
            AppIndexingManager.getInstance().refreshPersonalContentIndex()
        }
    }
}
