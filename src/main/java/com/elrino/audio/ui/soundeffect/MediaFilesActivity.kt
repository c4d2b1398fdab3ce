/*
 * Hosts two file-picking fragments in a ViewPager2, audio at page 0 and video at page 1, and keeps
 * MediaFilesViewModel's currentTab as the one tab state. Swipes and the two header buttons only
 * move the pager; onPageSelected writes the page into the view model, and the collector of
 * currentTab restyles the header and, for page 1, calls the video fragment's permission handling.
 * Because the view model outlives recreation, the same collector also moves a new pager back to
 * the stored tab. A banner is requested into flAds once the screen is built.
 */
package com.elrino.audio.ui.soundeffect

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityMediaFilesBinding
import com.elrino.audio.extension.beVisibleIf
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.myrecording.ViewPagerAdapter
import com.elrino.audio.ui.selectfileeffect.audio.AudioSelectFileFragment
import com.elrino.audio.ui.selectfileeffect.video.VideoSelectFileFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks a device file for a voice effect: audio files on the first tab, videos on the second.
 */
class MediaFilesActivity : BaseBindingActivity<ActivityMediaFilesBinding>() {

    private val viewModel: MediaFilesViewModel by viewModel()
    /**
     * The pager adapter gets these same instances, so the permission calls in updateUI and
     * observeViewModel reach the fragments that are actually on screen.
     */
    private val audioSelectFileFragment by lazy { AudioSelectFileFragment() }
    private val videoSelectFileFragment by lazy { VideoSelectFileFragment() }
    private val adapter by lazy {
        ViewPagerAdapter(this, listOf(audioSelectFileFragment, videoSelectFileFragment))
    }
    private val bannerAdHelper by lazy { initBannerAds() }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityMediaFilesBinding =
        ActivityMediaFilesBinding.inflate(layoutInflater)

    override fun updateUI(savedInstanceState: Bundle?) {
        track("select_file_view")
        initView()
        initListener()
        observeViewModel()
        requestBanner()
        // The audio tab stays in its loading state until its permission flow has run.
        audioSelectFileFragment.handlePermission()
    }

    private fun initView() {
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setCurrentTab(position)
            }
        })
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        // Setting currentItem fires onPageSelected, and that is the only route to the view model;
        // the buttons never set the tab directly.
        binding.btnAudio.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.btnVideo.setOnClickListener { binding.viewPager.currentItem = 1 }
    }

    private fun observeViewModel() {
        viewModel.currentTab.onEach { position ->
            if (binding.viewPager.currentItem != position) binding.viewPager.currentItem = position
            updateTab(position)
            // The video tab asks for its own permission the first time it is shown.
            if (position == 1) videoSelectFileFragment.handlePermission()
        }.launchIn(lifecycleScope)
    }

    /**
     * Page 0 gives the audio button colorPrimary text and shows its underline while the video
     * button gets the normal color; page 1 does the reverse.
     */
    private fun updateTab(position: Int) = with(binding) {
        val selectedColor = ContextCompat.getColor(this@MediaFilesActivity, R.color.colorPrimary)
        val normalColor = ContextCompat.getColor(this@MediaFilesActivity, R.color.color_43494e)
        btnAudio.setTextColor(if (position == 0) selectedColor else normalColor)
        btnVideo.setTextColor(if (position == 1) selectedColor else normalColor)
        viewLineAudio.beVisibleIf(position == 0)
        viewLineVideo.beVisibleIf(position == 1)
    }

    private fun initBannerAds(): BannerAdHelper {
        val config = BannerAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            remoteAds.showBannerAll,
            true
        )
        // setBannerContentView needs binding, so this lazy must not be read before inflation;
        // requestBanner first reads it from updateUI.
        return BannerAdHelper(this, this, config).apply {
            setBannerContentView(binding.flAds)
        }
    }

    private fun requestBanner() {
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }
}
