package ch.cybeno.framework.fragments;

import androidx.fragment.app.Fragment;

/**
 * The More tab's slot for the company's other apps (argument EXTRA_SHOW_CARFINDER_APP). This build
 * has no other app to promote, so the slot shows nothing.
 */
public class CybenoAppFragment extends Fragment {
}
