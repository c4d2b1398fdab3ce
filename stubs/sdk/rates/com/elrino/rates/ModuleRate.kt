/*
 * Stand-in for the maker's rate-and-feedback library com.elrino.rates, which no registry serves.
 * It keeps the app's details and offers the feedback screen; the rate prompt is not part of it.
 */
package com.elrino.rates

import android.app.Activity
import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object ModuleRate {
    var application: Application? = null
        private set
    var versionCode = 0
        private set
    var versionName = ""
        private set
    var appName = ""
        private set
    internal var onDismissAppOpen: (() -> Unit)? = null

    @JvmStatic
    val feedbackClazz: Class<out Activity> = FeedbackActivity::class.java

    @JvmStatic
    fun install(application: Application, versionCode: Int, versionName: String, appName: String) {
        this.application = application
        this.versionCode = versionCode
        this.versionName = versionName
        this.appName = appName
    }

    // Called before the library sends the user out of the app, so no app-open ad shows on return.
    @JvmStatic
    fun setOnDismissAppOpenListener(listener: () -> Unit) {
        onDismissAppOpen = listener
    }

    // No rate prompt here, so no remote value applies.
    @JvmStatic
    fun syncWithRemoteConfig(remoteConfig: FirebaseRemoteConfig) {}
}
