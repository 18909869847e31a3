// Stands in for Firebase Analytics (firebase-analytics, no registry serves it): events, consent and
// the collection switch are written to the log (tag "FirebaseAnalytics"), each event with the default
// parameters under its own; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class FirebaseAnalytics {
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    private volatile Bundle defaultParameters = new Bundle();

    public void logEvent(String name, Bundle params) {
        Bundle event = new Bundle(defaultParameters);
        if (params != null) event.putAll(params);
        Log.i(TAG, "event " + name + " " + event);
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultParameters = parameters == null ? new Bundle() : new Bundle(parameters);
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        Log.i(TAG, "consent " + consentSettings);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "collection enabled " + enabled);
    }
}
