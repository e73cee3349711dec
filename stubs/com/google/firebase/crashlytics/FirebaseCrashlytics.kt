package com.google.firebase.crashlytics

import android.util.Log

/**
 * Stand-in for Firebase Crashlytics (not served here): it keeps the crash-report user id and logs
 * it; no report leaves the device.
 */
class FirebaseCrashlytics private constructor() {
    /** The id last set, read by tests. */
    var lastUserId: String? = null
        private set

    fun setUserId(id: String) {
        lastUserId = id
        Log.i("FirebaseCrashlytics", "user id: $id")
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
