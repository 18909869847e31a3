/*
 * Launches the permission request once, on first creation. The activity finishes as soon as
 * results come back and passes them to the injected LocationManager.
 */
package ch.cybeno.shared.location

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Asks for the permissions passed in the "permissions" extra and hands the result to the waiting
 * [AndroidLocationManager].
 */
class LocationPermissionRequestActivity : ComponentActivity(), KoinComponent {
    private val locationManager by inject<LocationManager>()

    /**
     * Registered as a property initializer, so it exists before onCreate, as the activity result
     * API requires. The cast in the callback assumes the injected manager is an
     * AndroidLocationManager.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        (locationManager as AndroidLocationManager).permissionsResult(result)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipping this on recreation avoids a second request while the result of the first is
        // still to come.
        if (savedInstanceState == null) {
            // A missing extra gives an empty array instead of null.
            permissionLauncher.launch(intent.getStringArrayExtra("permissions") ?: emptyArray())
        }
    }
}
