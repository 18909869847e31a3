/*
 * Shows the rating detail screen with its title. When the fragment with id CybenoRatingFragment
 * attaches, it hands that fragment the "EXTRA_DETAIL_AD" parcelable from the starting intent as
 * its arguments.
 */
package ch.cybeno.immoapp.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ch.cybeno.immoapp.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class CybenoRatingActivity extends Hilt_CybenoRatingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cybeno_rating);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.cybeno_rating_detail);
        }
    }

    @Override
    public void onAttachFragment(@NonNull final Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the fragment with this id receives arguments; any other fragment attaches without
        // them.
        if (fragment.getId() == R.id.CybenoRatingFragment) {
            Bundle bundle = new Bundle();
            // The arguments are set while the fragment is attaching, so they are in place before
            // the fragment reads them in its own lifecycle callbacks.
            bundle.putParcelable("EXTRA_DETAIL_AD", getIntent().getParcelableExtra("EXTRA_DETAIL_AD"));
            fragment.setArguments(bundle);
        }
    }
}
