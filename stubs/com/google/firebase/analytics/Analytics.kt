// Stand-in for the Kotlin extensions of com.google.firebase:firebase-analytics (not served by the
// registry): Firebase.analytics.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.get()
