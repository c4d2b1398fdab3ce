/*
 * Shows a full-screen native ad, then finishes with a result code naming the next screen. The
 * destination intent extra picks the preload key and the remote flag for the high-floor unit.
 * onCreate disables app-resume ads and registers the callback, and updateUI requests the ad and
 * wires the countdown. The first impression starts the countdown. The countdown's completed icon,
 * a load or show failure, or a Cancel state all end in navigateToDestination.
 */
package com.elrino.audio.ui.ad

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState
import com.ads.control.helper.adnative.params.NativeAdParam
import com.elrino.audio.R
import com.elrino.audio.ads.AppOpenManagerUtils
import com.elrino.audio.ads.native_.NativeAdFactory
import com.elrino.audio.ads.native_.NativeAdPreloadKeys
import com.elrino.audio.databinding.ActivityNativeAdDisplayBinding
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.remoteconfig.extension.remoteLogic
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.utils.SdkVersionUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NativeAdDisplayActivity : BaseBindingActivity<ActivityNativeAdDisplayBinding>() {

    companion object {
        const val EXTRA_DESTINATION = "extra_destination"

        /**
         * These are the codes passed to setResult, and BACK also covers a missing or unknown
         * destination, so callers get 1000 for both.
         */
        const val REQUEST_CODE_SOUND_EFFECT = 1001
        const val REQUEST_CODE_SPEECH_TO_TEXT = 1002
        const val REQUEST_CODE_RECORD = 1003
        const val REQUEST_CODE_BACK = 1000

        /**
         * Chooses the remote flag passed as isHighFloor: BACK reads enableNativeAdBackHigh and any
         * other destination reads enableNativeAdToolHigh. The unit ids, show and reload flags and
         * the full-screen layout are fixed.
         */
        fun createNativeAdConfig(destination: DestinationScreen): NativeAdConfig {
            val isHighFloor = when (destination) {
                DestinationScreen.BACK -> remoteAds.enableNativeAdBackHigh
                else -> remoteAds.enableNativeAdToolHigh
            }

            return NativeAdFactory.createNativeAdConfig(
                adUnitIdHighFloor = "ca-app-pub-0000000000000000/0000000001",
                adUnitId = "ca-app-pub-0000000000000000/0000000002",
                isHighFloor = isHighFloor,
                canShowAd = true,
                canReloadAd = true,
                layoutId = R.layout.native_ad_full_screen
            )
        }
    }

    /**
     * Read once, on first access. API 33 and up uses the typed getSerializableExtra, while older
     * versions use the deprecated call with a safe cast, so a missing or wrong-typed extra yields
     * null instead of throwing.
     */
    private val destinationScreen: DestinationScreen? by lazy {
        if (SdkVersionUtils.isTiramisuPlus()) {
            intent.getSerializableExtra(
                EXTRA_DESTINATION,
                DestinationScreen::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_DESTINATION) as? DestinationScreen
        }
    }

    /**
     * Keeps the countdown from restarting if the ad reports more than one impression.
     */
    private var isCountdownStarted = false

    /**
     * A load or show failure leaves the screen at once instead of waiting for the countdown, which
     * only starts on an impression.
     */
    private val nativeAdCallback = object : AperoAdCallback() {
        override fun onAdImpression() {
            super.onAdImpression()
            if (!isCountdownStarted) {
                binding.countdownTimer.startCountdown()
                isCountdownStarted = true
            }
        }

        override fun onAdFailedToShow(adError: ApAdError?) {
            super.onAdFailedToShow(adError)
            navigateToDestination()
        }

        override fun onAdFailedToLoad(adError: ApAdError?) {
            super.onAdFailedToLoad(adError)
            navigateToDestination()
        }
    }

    /**
     * Built on first access in setupAdConfig during onCreate, and initNativeAds reads views from
     * binding, so the helper must not be touched before binding exists.
     */
    private val nativeAdHelper: NativeAdHelper by lazy {
        initNativeAds()
    }

    private fun initNativeAds(): NativeAdHelper {
        // A null destination falls back to BACK here, giving the back preload key and back flag.
        // setResultBasedOnDestination handles null on its own, ending with the same code 1000.
        val destination = destinationScreen ?: run {
            Log.w("NativeAdDisplay", "Destination screen is null, using default: ${DestinationScreen.BACK}")
            DestinationScreen.BACK
        }

        val keyPreload = when (destination) {
            DestinationScreen.BACK -> NativeAdPreloadKeys.KEY_NATIVE_BACK_FULL_SCREEN_PRELOAD
            else -> NativeAdPreloadKeys.KEY_NATIVE_TOOL_FULL_SCREEN_PRELOAD
        }

        val config = createNativeAdConfig(destination)

        return NativeAdFactory.createNativeAdHelper(this, this, config).apply {
            setEnablePreloadWithKey(true, keyPreload)
            setNativeContentView(binding.nativeAdView)
            setShimmerLayoutView(binding.shimmerLayout.root)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityNativeAdDisplayBinding {
        return ActivityNativeAdDisplayBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdConfig()
        initCountdownDuration()
        setCountdownMarginByWindowInsets()
        observeAdNativeState()
    }

    /**
     * Collects in lifecycleScope, so collection stops when the activity is destroyed. Only Cancel
     * leads to navigation, and other states are ignored.
     */
    private fun observeAdNativeState() {
        nativeAdHelper.adNativeState
            .onEach { adState ->
                when (adState) {
                    AdNativeState.Cancel -> {
                        navigateToDestination()
                    }

                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun initCountdownDuration() {
        binding.countdownTimer.setCountdownDuration(remoteLogic.nativeFullCountdownSeconds)
    }

    private fun setupAdConfig() {
        // App-resume ads stay disabled while this screen is up, and navigateToDestination turns
        // them back on when it exits.
        AppOpenManagerUtils.disableAppResume()
        nativeAdHelper.registerAdListener(nativeAdCallback)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        requestNativeAds()
        setupCountdownTimer()
        setupBackNavigation()
    }

    private fun setCountdownMarginByWindowInsets() {
        // Each time insets are applied, sets the countdown's top margin to the status bar height
        // so it sits below the status bar, and returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusBarHeight =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            val countdownLayoutParams =
                binding.countdownTimer.layoutParams as? ViewGroup.MarginLayoutParams
            countdownLayoutParams?.topMargin = statusBarHeight
            binding.countdownTimer.layoutParams = countdownLayoutParams
            insets
        }
    }

    private fun requestNativeAds() {
        nativeAdHelper.requestAds(NativeAdParam.Request.create())
    }

    private fun setupCountdownTimer() {
        binding.countdownTimer.setOnCompletedIconClickListener {
            enableAppResumeAds()
            navigateToDestination()
        }
    }

    private fun enableAppResumeAds() {
        AppOpenManagerUtils.enableAppResume()
    }

    private fun setupBackNavigation() {
        onBackButtonPressed { true }
    }

    /**
     * Shared exit for the countdown icon, ad failures and the Cancel state: restores app-resume
     * ads, sets the result, then finishes.
     */
    private fun navigateToDestination() {
        enableAppResumeAds()
        setResultBasedOnDestination()
        finish()
    }

    private fun setResultBasedOnDestination() {
        // For example, SPEECH_TO_TEXT gives 1002, while BACK and null both reach else, log a
        // warning and give 1000.
        val resultCode = when (destinationScreen) {
            DestinationScreen.SOUND_EFFECT -> REQUEST_CODE_SOUND_EFFECT
            DestinationScreen.SPEECH_TO_TEXT -> REQUEST_CODE_SPEECH_TO_TEXT
            DestinationScreen.RECORD -> REQUEST_CODE_RECORD
            else -> {
                Log.w("NativeAdDisplay", "No destination specified")
                REQUEST_CODE_BACK
            }
        }
        setResult(resultCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in setupAdConfig so the helper no longer calls into this
        // activity after it is destroyed.
        nativeAdHelper.unregisterAdListener(nativeAdCallback)
    }
}
