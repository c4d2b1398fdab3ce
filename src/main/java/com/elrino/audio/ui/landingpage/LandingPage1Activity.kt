/*
 * Runs a landing screen with a gift button, a close icon and a collapsible bottom banner ad.
 * updateUI records a track event, sets up edge-to-edge display, requests the banner and wires the
 * listeners. Opening the gift stores wasUnlockEffect in ConfigPreferences, cancels the scheduled
 * lock-screen notifications for three type strings and opens LandingPage2Activity, while close and
 * back both relaunch HomeActivity as the root screen.
 */
package com.elrino.audio.ui.landingpage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.enableEdgeToEdge

import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.ads.control.helper.banner.params.BannerType
import com.elrino.audio.broadcast.LockScreenNotificationReceiver
import com.elrino.audio.databinding.ActivityLandingPage1Binding
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.startActivityAsRoot
import com.elrino.audio.helper.TaskScheduler
import com.elrino.audio.preferences.ConfigPreferences
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.home.HomeActivity

import org.koin.android.ext.android.inject

class LandingPage1Activity :
    BaseBindingActivity<ActivityLandingPage1Binding>() {

    private val sharePref by inject<ConfigPreferences>()

    /**
     * Lazy, so the helper and its reference to binding.frBannerAds are built on the first
     * requestBanner call in updateUI rather than while the activity is constructed.
     */
    private val bannerAdHelper by lazy {
        initBannerAds()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityLandingPage1Binding {
        return ActivityLandingPage1Binding.inflate(layoutInflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        track("noti_full_scr_session")
        enableEdgeToEdge()
        setTransparentStatusBar(false)
        requestBanner()
        setupAction()
    }

    private fun setupAction() {
        binding.apply {
            btnOpenGift.setOnClickListener {
                handleUnlockEffect()
            }
            imvClose.setOnClickListener {
                handleBack()
            }
            // System back takes the same route as the close icon, so both end on HomeActivity.
            onBackButtonPressed {
                handleBack()
                true
            }
        }
    }

    private fun handleUnlockEffect() {
        // The flag is written before the cancels and the navigation, so it is already stored when
        // LandingPage2Activity opens.
        sharePref.wasUnlockEffect = true
        cancelScheduleNotification("NORMAL")
        cancelScheduleNotification("HALLOWEN")
        cancelScheduleNotification("DIWALI")
        startActivity(LandingPage2Activity::class.java)
    }

    /**
     * A new TaskScheduler is built on each call around a LockScreenNotificationReceiver Intent
     * that carries the type under TYPE_NOTIFICATION, and only its cancelSchedule is used;
     * handleUnlockEffect calls this once each for NORMAL, HALLOWEN and DIWALI.
     */
    private fun cancelScheduleNotification(type : String) {
        TaskScheduler(
            this,
            Intent(
                this,
                LockScreenNotificationReceiver::class.java
            ).apply {
                putExtra("TYPE_NOTIFICATION", type)
            }).cancelSchedule()
    }

    /**
     * The collapsible setting comes from the remote showCollapsibleLanding value, the banner is
     * anchored at the bottom, and the ad is shown in frBannerAds.
     */
    private fun initBannerAds(): BannerAdHelper {
        val bannerAdConfig =
            BannerAdConfig(
                "ca-app-pub-0000000000000000/0000000001",
                remoteAds.showCollapsibleLanding,
                false,
                BannerType.Collapsible(BannerType.Collapsible.Gravity.Bottom),
            )
        return BannerAdHelper(this, this, bannerAdConfig).apply {
            setBannerContentView(binding.frBannerAds)
        }
    }

    private fun requestBanner() {
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    private fun handleBack() {
        startActivityAsRoot(HomeActivity::class.java)
    }
}
