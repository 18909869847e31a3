/*
 * Makes sure osmdroid has loaded its configuration before a map subclass uses it.
 * arePermissionsGranted loads it at once, except on Android 9 and lower without storage write
 * permission. In that case a dialog explains the need, and its button starts the permission
 * request. The answer arrives in onRequestPermissionsResult, which on grant loads the
 * configuration and notifies the subclass's delegate. A caller that got false must therefore wait
 * for didGrantMapPermission.
 */
package ch.cybeno.immoapp.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager

import androidx.core.app.ActivityCompat

import ch.cybeno.common.hf.fragments.BaseFragment
import ch.cybeno.common.hf.utils.ToastUtils
import ch.cybeno.framework.helpers.AlertUtil
import ch.cybeno.framework.helpers.ResourceUtil
import ch.cybeno.immoapp.R

import org.osmdroid.config.Configuration

/**
 * Base class for map fragments, deals with osmdroid permissions
 */
abstract class BaseMapFragment : BaseFragment() {

    private val OPEN_STREET_MAP_REQUEST_CODE = 1000

    /**
     * Checks if the necessary permissions are granted.
     * If not, then shows a dialog that requests the permission.
     *
     * @return true if no permission request is needed else false
     */
    protected fun arePermissionsGranted(): Boolean {
        // True only when write permission is denied on API level 28 or lower; from Android 10 on
        // it is always false, so the configuration always loads directly.
        val showPermissionDialog =
            (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)

        if (showPermissionDialog) {
            showOpenStreetMapPermissionsDialog()
        } else {
            val ctx = context
            Configuration.getInstance()
                .load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
        }

        return !showPermissionDialog
    }

    private fun showOpenStreetMapPermissionsDialog() {
        AlertUtil.showSingleButton(
            activity,
            ResourceUtil.getString(R.string.MapPermissionsDialogTitle),
            ResourceUtil.getString(R.string.MapPermissionsDialogText),
            ResourceUtil.getString(R.string.MapPermissionsDialogButton)
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            // Fragment.requestPermissions delivers the answer to this fragment's
            // onRequestPermissionsResult under the same request code.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), OPEN_STREET_MAP_REQUEST_CODE)
        }
    }

    abstract fun getDelegate(): BaseMapFragmentDelegate?

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != OPEN_STREET_MAP_REQUEST_CODE) {
            return
        }
        // Only the first permission and its first result are checked; an empty result, as when the
        // request is interrupted, does nothing.
        if (permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtils.showLong(R.string.MapPermissionsToastText)
            } else {
                val ctx = context
                Configuration.getInstance()
                    .load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
                // With a null delegate the configuration is still loaded, but no one is notified.
                val delegate: BaseMapFragmentDelegate? = getDelegate()
                delegate?.didGrantMapPermission()
            }
        }
    }
}
