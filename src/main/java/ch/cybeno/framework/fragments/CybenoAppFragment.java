package ch.cybeno.framework.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ch.cybeno.framework.R;

/**
 * The More tab's slot for the company's other apps. With EXTRA_SHOW_CARFINDER_APP it shows one row
 * for the car-finder app that opens a store search by the app's name; without it the slot is empty.
 */
public class CybenoAppFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() == null || !getArguments().getBoolean("EXTRA_SHOW_CARFINDER_APP")) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_cybeno_app, container, false);
        String query = Uri.encode(getString(R.string.cybeno_app_carfinder_name));
        view.findViewById(R.id.cybenoAppCarfinder).setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + query + "&c=apps")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + query + "&c=apps")));
            }
        });
        return view;
    }
}
