// Stands in for Firebase Analytics (firebase-analytics, no registry serves it): Firebase.analytics.
package com.google.firebase.analytics

import com.google.firebase.Firebase
import com.google.firebase.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
