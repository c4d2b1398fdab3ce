/*
 * Stand-in for Firebase's com.google.firebase.FirebaseApp, which no registry serves here. It only
 * holds the application context the other Firebase stand-ins read.
 */
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        /**
         * initializeApp never returns null here; Firebase returns null when resources lack its
         * options.
         */
        private var defaultApp: FirebaseApp? = null

        // Each call replaces the default app, so a new Application (as in each test) is picked up.
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            defaultApp ?: throw IllegalStateException("Default FirebaseApp is not initialized")
    }
}
