/*
 * Runs a second landing screen that shows a native ad, with a shimmer view as its placeholder, and
 * a record button. updateUI sets up edge-to-edge display, requests the ad and wires the listeners.
 * The record button relaunches AudioRecordingActivity as the root screen, while close and back
 * relaunch HomeActivity the same way.
 */
package com.elrino.audio.ui.landingpage

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.enableEdgeToEdge

import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeAdParam
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityLandingPage2Binding
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.startActivityAsRoot
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.record.AudioRecordingActivity

class LandingPage2Activity : BaseBindingActivity<ActivityLandingPage2Binding>() {

    /**
     * Returns a color resource id rather than a packed color value, overriding the base activity's
     * value.
     */
    override val statusBarColor: Int
        get() = R.color.white

    /**
     * Lazy, so the helper, which reads binding views, is first built inside requestNative during
     * updateUI.
     */
    private val nativeAdHelper by lazy {
        initNativeAds()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityLandingPage2Binding {
        return ActivityLandingPage2Binding.inflate(layoutInflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        setTransparentStatusBar(false)
        requestNative()
        setupAction()
    }

    private fun setupAction() {
        binding.apply {
            imvClose.setOnClickListener {
                handleBack()
            }
            btnStartRecord.setOnClickListener {
                startActivityAsRoot(AudioRecordingActivity::class.java)
            }

            onBackButtonPressed {
                handleBack()
                true
            }
        }
    }

    /**
     * Whether the ad shows depends on the remote showNativeSmallAll value; the ad is inflated from
     * layout_native_ad_landing_page2 into nativeAdView, with shimmerLayout's root passed as the
     * shimmer view.
     */
    private fun initNativeAds(): NativeAdHelper {
        val config =
            NativeAdConfig(
                "ca-app-pub-0000000000000000/0000000002",
                remoteAds.showNativeSmallAll,
                false,
                R.layout.layout_native_ad_landing_page2,
            )

        return NativeAdHelper(this, this, config).apply {
            setNativeContentView(binding.nativeAdView)
            setShimmerLayoutView(binding.shimmerLayout.root)
        }
    }

    private fun requestNative() {
        nativeAdHelper.requestAds(NativeAdParam.Request.create())
    }

    private fun handleBack() {
        startActivityAsRoot(HomeActivity::class.java)
    }
}
