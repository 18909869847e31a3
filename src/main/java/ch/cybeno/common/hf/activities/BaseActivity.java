/*
 * Shared base activity for the app. Before creation it wraps the incoming context with the locale
 * from LocaleHelper. On creation it shows the action bar's up arrow, and pressing that arrow
 * finishes the activity. On each start it registers itself with ContextHelper. Subclasses call
 * requestPermissonsForLocation and checkPlayServices before using location or Play services. Each
 * returns true when nothing is missing; otherwise it starts a permission request or a resolution
 * dialog and returns false. Permission answers come back through onRequestPermissionsResult, which
 * handles only the push-notification request code.
 */
package ch.cybeno.common.hf.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import ch.cybeno.common.hf.fragments.BaseFragment;
import ch.cybeno.common.hf.utils.ToastUtils;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.LocaleHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

/*
 * Base Class for all activities of Hf.
 * */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    public BaseFragment currentFragment = null;

    // Permission code
    public static final int REQUEST_CODE_ASK_LOCATION = 123;
    /**
     * onRequestPermissionsResult compares these request codes to tell which request is answering;
     * a location answer is only passed to the superclass.
     */
    public static final int REQUEST_CODE_ASK_PUSH_NOTIFICATIONS = 456;

    @Override
    protected void onStart() {
        super.onStart();
        // Set on every start, not only in onCreate, so the helper points back at this activity
        // when the user returns to it from another one.
        ContextHelper.setCurrentActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            // The up arrow's press arrives as android.R.id.home in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Done here, before onCreate, so resources loaded by the activity already use the chosen
        // locale.
        Context context = LocaleHelper.getInstance().setLocale(newBase);
        super.attachBaseContext(context);
    }

    /*
    Request Location permissions.
    */
    public boolean requestPermissonsForLocation() {
        // Collects only the permissions still missing; for example, if fine is denied and coarse
        // is granted, one permission is requested.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // The system dialog answers asynchronously, so false means "asked, not yet granted" and
        // the caller must try again after onRequestPermissionsResult.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded
                    .size()]), REQUEST_CODE_ASK_LOCATION);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_ASK_PUSH_NOTIFICATIONS) {

            // An empty result array means the request was cancelled, so there is no entry at index
            // 0 to read.
            if (grantResults.length == 0) {
                return;
            }

            // Only the first entry is checked, which assumes the push request asks for a single
            // permission.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // user refused the request
                ToastUtils.showShort(ch.cybeno.framework.R.string.permisson_PushNotifications);
            }
        }
    }

    /**
     * Request code given to the Play services error dialog; this class does not handle its result.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /* check service availabilty */
    public boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // A resolvable error shows Google's fix-it dialog and keeps the activity open, while an
        // unresolvable one closes the activity; false is returned in both cases.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
