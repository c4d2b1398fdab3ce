/*
 * Shows recorded audio and video in two swipeable tabs under a collapsible bottom banner ad.
 * updateUI sets things up in a fixed order: screen tracking, the pager and tabs, the back
 * handlers, and then the first banner request. The banner helper is created the first time it is
 * used, and each later page change requests the banner again. Back logs an event and opens
 * HomeActivity.
 */
package com.elrino.audio.ui.myrecording

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.billing.AppPurchase
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.ads.control.helper.banner.params.BannerType
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityMyRecordingBinding
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.performBackPress
import com.elrino.audio.extension.startActivityAsRoot
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.myrecording.myaudio.MyAudiosFragment
import com.elrino.audio.ui.myrecording.myvideo.MyVideosFragment
import com.google.android.material.tabs.TabLayoutMediator

class MyRecordingActivity : BaseBindingActivity<ActivityMyRecordingBinding>() {
    /**
     * Each fragment is created once and reused. Their order in fragmentList (audio at index 0,
     * video at 1) must match the tab titles set in initView.
     */
    private val frgAudio by lazy { MyAudiosFragment() }
    private val frgVideo by lazy { MyVideosFragment() }
    private val fragmentList by lazy { listOf(frgAudio, frgVideo) }
    /**
     * Lazy, so the helper is built on first use, after binding exists, because it attaches to
     * binding.frBannerAds.
     */
    private val bannerAdHelper by lazy { initBannerAds() }
    private val navTitleResColors =
        intArrayOf(R.color.colorPrimary, R.color.color_43494e)

    private val isPurchased: Boolean
        get() = AppPurchase.getInstance().isPurchased

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMyRecordingBinding =
        ActivityMyRecordingBinding.inflate(layoutInflater)

    private val adapter by lazy { ViewPagerAdapter(this, fragmentList) }

    /**
     * requestBanner runs last, after initView has registered the page callback that also uses
     * bannerAdHelper.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        trackingScreenView()
        initView()
        setupListener()
        requestBanner()
    }

    private fun requestBanner() {
        bannerAdHelper.requestAds(BannerAdParam.Request)
    }

    private fun initBannerAds(): BannerAdHelper {
        // Collapsible at the bottom; whether it appears on this screen comes from the remote
        // config flag showCollapMyRecording.
        val bannerAdConfig =
            BannerAdConfig(
                "ca-app-pub-0000000000000000/0000000000",
                remoteAds.showCollapMyRecording,
                true,
                BannerType.Collapsible(BannerType.Collapsible.Gravity.Bottom)
            )
        return BannerAdHelper(
            this,
            this,
            bannerAdConfig,
        ).apply { setBannerContentView(binding.frBannerAds) }
    }

    private fun setupListener() {
        // The lambda returns true after handling, so the system back goes through the same
        // tracking and navigation as handleBackPressed.
        onBackButtonPressed {
            handleBackPressed()
            true
        }

        binding.ivBack.setOnClickListener { performBackPress() }

        binding.ivPremium.setOnClickListener { }
    }

    private fun initView() {
        with(binding) {
            // Binding ViewPager2 with ViewPagerAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every page selection, such as switching tabs, requests the banner again with
                // Clickable(2000L).
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    bannerAdHelper.requestAds(BannerAdParam.Clickable(2000L))
                }
            })
            // The adapter must be set before attach() below, because TabLayoutMediator throws if
            // the ViewPager2 has no adapter when attached.
            viewPager.adapter = adapter

            // Using Mediator to sync ViewPager2 with TabLayout
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                // Set the title for the tab
                tab.text = when (position) {
                    // Positions follow the order of fragmentList. Any position past 1 throws, so
                    // adding a page also needs a title here.
                    0 -> getString(R.string.audio_tab)
                    1 -> getString(R.string.video_tab)
                    else -> throw IllegalStateException("Invalid position")
                }
            }.attach()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun handleBackPressed() {
        // Logs the event first, then leaves for HomeActivity through startActivityAsRoot.
        track("my_recording_back")
        navigateToMainScreen()
    }

    private fun navigateToMainScreen() {
        startActivityAsRoot(HomeActivity::class.java)
    }

    private fun trackingScreenView() {
        track("my_recording_view")
    }

    companion object {
        const val AUDIO_DATA_KEY = "audio_data_key"
        const val TAG = "MyRecordingActivity"
    }
}
