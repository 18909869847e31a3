/*
 * Inflates the location layout. When the fragment with id LocationMapFragment attaches, the
 * activity gives it a new arguments bundle. That bundle holds the ad taken from this activity's
 * own intent under EXTRA_DETAIL_LOCATION_AD, and the fragment reads that key from its arguments.
 */
package ch.cybeno.immoapp.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ch.cybeno.immoapp.R;
import ch.cybeno.immoapp.databinding.ActivityLocationBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows an ad's location on the map. The ad from its own intent is handed to the map fragment.
 */
@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class LocationActivity extends Hilt_LocationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLocationBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    public void onAttachFragment(@NonNull final Fragment fragment) {
        super.onAttachFragment(fragment);
        // Other fragments are left without arguments.
        if (fragment.getId() == R.id.LocationMapFragment) {
            Bundle bundle = new Bundle();
            // The same key is used to read the intent extra and to write the fragment argument. If
            // the intent lacks the extra, the fragment gets a null entry.
            bundle.putParcelable("EXTRA_DETAIL_LOCATION_AD", getIntent().getParcelableExtra("EXTRA_DETAIL_LOCATION_AD"));
            fragment.setArguments(bundle);
        }
    }
}
