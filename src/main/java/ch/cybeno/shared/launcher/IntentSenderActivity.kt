package ch.cybeno.shared.launcher

import android.app.Activity
import android.app.PendingIntent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * An Activity that receives result of a [android.app.PendingIntent] and
 * sends the result to [IntentSenderLauncher].
 * @see [IntentSenderLauncher]
 */
class IntentSenderActivity : ComponentActivity(), KoinComponent {
    private val intentSender by inject<IntentSenderLauncher>()

    /**
     * Registered during construction because the result API requires registration before the
     * activity is started.
     */
    private val enableLocationLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        intentSender.provideResult(result)
        // Finishing after forwarding hands control back to whatever screen started the request.
        finish()
    }

    /**
     * Launch the [IntentSenderRequest] from the PendingIntent passed with intent extra
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match PENDING_INTENT_EXTRA in IntentSenderLauncher.
        val intent = intent.getParcelableExtra<PendingIntent>("pending_intent_extra")
        if (intent != null) {
            // After recreation the earlier launch is still pending and its result is delivered here.
            if (savedInstanceState == null) {
                enableLocationLauncher.launch(IntentSenderRequest.Builder(intent).build())
            }
        } else {
            // Without a PendingIntent, a cancellation is still reported so the suspended
            // receiveResult resumes and releases its lock.
            intentSender.provideResult(ActivityResult(Activity.RESULT_CANCELED, null))
            finish()
        }
    }
}
