/*
 * Builds the legal section from a layout and wires its three rows to a listener set from outside.
 * onCreateView reads the app code from the arguments once and makes one UrlHelper for it. A click
 * on the terms or privacy row asks that helper for a trackable URL under "terms" or "privacy" and
 * passes it on as a string, while the consent row passes nothing. The listener is read at click
 * time, so setListener may run before or after the view is created, and clicks while it is null do
 * nothing.
 */
package ch.cybeno.framework.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ch.cybeno.framework.R;
import ch.cybeno.framework.helpers.UrlHelper;

/**
 * Terms, privacy and consent-settings rows. Terms and privacy hand the page URL for the app code
 * in EXTRA_CYBENO_APP_CODE to the listener.
 */
public class CybenoLegalFragment extends Fragment {

    public interface LegalSectionListener {
        void onClickedTerms(Object param);

        void onClickedPrivacy(Object param);

        void onClickedCMPSettings();
    }

    private LegalSectionListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cybeno_legal, container, false);
        // Missing arguments and a missing key both give an empty app code, never null.
        String appCode = getArguments() != null ? getArguments().getString("EXTRA_CYBENO_APP_CODE", "") : "";
        UrlHelper urlHelper = new UrlHelper(appCode);
        view.findViewById(R.id.legalTerms).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickedTerms(urlHelper.buildTrackableUrl("terms").toString());
            }
        });
        view.findViewById(R.id.legalPrivacy).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickedPrivacy(urlHelper.buildTrackableUrl("privacy").toString());
            }
        });
        view.findViewById(R.id.legalCmpSettings).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickedCMPSettings();
            }
        });
        return view;
    }

    public void setListener(LegalSectionListener listener) {
        this.listener = listener;
    }
}
