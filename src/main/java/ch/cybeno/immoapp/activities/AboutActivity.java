/*
 * Shows the about screen by inflating activity_about through its view binding. The Hilt-generated
 * base class sits between this activity and BaseActivity.
 */
package ch.cybeno.immoapp.activities;

import android.os.Bundle;

import ch.cybeno.immoapp.databinding.ActivityAboutBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hosts AboutFragment (the supported portals); activity_about holds the fragment.
 */
@AndroidEntryPoint(ch.cybeno.common.hf.activities.BaseActivity.class)
public class AboutActivity extends Hilt_AboutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding itself is not kept; only its root view is set as the content.
        setContentView(ActivityAboutBinding.inflate(getLayoutInflater()).getRoot());
    }
}
