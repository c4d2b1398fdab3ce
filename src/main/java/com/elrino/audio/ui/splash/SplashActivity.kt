/*
 * Runs the launch in a fixed order. updateUI initialises the database and the effect list, then
 * starts a remote config fetch. The fetch's completion callback syncs the values and only then
 * leaves for the next screen. The launch intent's notification action picks the player over Home,
 * and finish drops the splash from the back stack.
 */
package com.elrino.audio.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.elrino.audio.App
import com.elrino.audio.data.local.DBHelper
import com.elrino.audio.databinding.ActivitySplashBinding
import com.elrino.audio.extension.startActivity
import com.elrino.audio.remoteconfig.RemoteInitializer
import com.elrino.audio.services.PlayPodcastService
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.preview.PreviewPodcastActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher. Loads what the other screens read (database mirror, effect list, remote config),
 * then opens Home, or the podcast player when started from the player's notification.
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    /**
     * Resolved lazily through Koin the first time updateUI uses it.
     */
    private val viewModel: SplashViewModel by viewModel()

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        track("splash_view")
        DBHelper.init()
        viewModel.initResource(applicationContext)
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        // The next screen opens whether or not the fetch succeeded; without it the stored values
        // stay in use.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // Synced before navigating, so the next screen reads either the fetched values or the
            // stored ones.
            RemoteInitializer.sync(remoteConfig)
            navigateToNextScreen()
        }
    }

    private fun navigateToNextScreen() {
        // Set before the next screen starts, so that screen already sees the splash as passed.
        App.isPassedSplash = true
        if (intent.action == PlayPodcastService.PODCAST_SERVICE_NOTIFICATION_ACTION) {
            // The player checks this action itself to rebind to the running service.
            startActivity(
                Intent(this, PreviewPodcastActivity::class.java)
                    .setAction(PlayPodcastService.PODCAST_SERVICE_NOTIFICATION_ACTION)
            )
        } else {
            // Extras such as ARG_LAUNCHER_NEXT_ACTION are handed on to Home unchanged.
            startActivity(HomeActivity::class.java, intent.extras)
        }
        // Without this, pressing back from Home or the player would return to the splash.
        finish()
    }
}
