/*
 * Passes setup and remote-value refresh to the ads, logic and UI configuration singletons, with
 * sync also feeding ModuleRate.
 */
package com.elrino.audio.remoteconfig

import android.app.Application
import com.elrino.rates.ModuleRate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteInitializer {

    @JvmStatic
    fun initWithApplication(application: Application) {
        // Keep this list matching the one in sync, so every configuration given the application is
        // also refreshed.
        listOf(
            RemoteAdsConfiguration.getInstance(),
            RemoteLogicConfiguration.getInstance(),
            RemoteUIConfiguration.getInstance(),
        ).forEach {
            it.init(application)
        }
    }

    @JvmStatic
    fun sync(remoteConfig: FirebaseRemoteConfig) {
        listOf(
            RemoteAdsConfiguration.getInstance(),
            RemoteLogicConfiguration.getInstance(),
            RemoteUIConfiguration.getInstance(),
        ).forEach {
            it.sync(remoteConfig)
        }

        // Runs once, after all three configurations have synced.
        ModuleRate.syncWithRemoteConfig(remoteConfig)
    }

}
