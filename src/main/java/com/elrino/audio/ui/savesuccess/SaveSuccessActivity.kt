/*
 * Shows the saved audio or video file's name, date, duration and thumbnail next to a native ad,
 * then routes the user onward. The launching intent controls most of this screen. "open_from"
 * selects which path extra is read, which thumbnail is fetched, and where "create new" and an item
 * tap lead. "SHOW_ADS_INTER_BACK" decides whether leaving through home or create-new passes
 * through an ad. One remote-config ad type governs both the preload at start and the display in
 * navigateWithAds, so the two must stay in step.
 */
package com.elrino.audio.ui.savesuccess

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.ads.control.ads.AdUnit
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.ads.control.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.elrino.audio.R
import com.elrino.audio.ads.InterstitialAdManager
import com.elrino.audio.ads.native_.NativeAdPreloadKeys
import com.elrino.audio.data.local.DBHelper
import com.elrino.audio.databinding.ActivitySaveSuccsessBinding
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.backToActivity
import com.elrino.audio.extension.getMediaDuration
import com.elrino.audio.extension.getNameFromPath
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.launchActivity
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.startActivityAsRoot
import com.elrino.audio.extension.toast
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.remoteconfig.extension.remoteLogic
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.elrino.audio.ui.ad.NativeAdDisplayActivity
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.myrecording.MyRecordingActivity
import com.elrino.audio.ui.preview.PreviewAudioActivity
import com.elrino.audio.ui.previewvideo.PreviewVideoActivity
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.ui.soundeffect.MediaFilesActivity
import com.elrino.audio.ui.speechtotext.SpeechToTextActivity
import com.elrino.audio.utils.FileUtils
import com.bumptech.glide.Glide

class SaveSuccessActivity : BaseBindingActivity<ActivitySaveSuccsessBinding>() {
    /**
     * Null when the extra is absent; every comparison against it then fails, so the screen is
     * treated as audio.
     */
    private val openFrom: String? by lazy {
        intent.getStringExtra("open_from")
    }
    /**
     * Only the video-effect origin reads the video key; every other origin, including a missing
     * one, reads the audio key.
     */
    private val path: String? by lazy {
        if (openFrom == "open_from_video_effect") {
            intent.getStringExtra("VIDEO_PATH_KEY")
        } else {
            intent.getStringExtra("AUDIO_PATH_KEY")
        }
    }
    /**
     * Defaults to false, so without the extra the home and create-new buttons navigate with no
     * interstitial.
     */
    private val isShowInterBack: Boolean by lazy {
        intent.getBooleanExtra("SHOW_ADS_INTER_BACK", false)
    }
    /**
     * Built on first access, which is requestNative at the end of updateUI.
     */
    private val nativeAdHelper: NativeAdHelper by lazy {
        initNativeAds()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySaveSuccsessBinding {
        return ActivitySaveSuccsessBinding.inflate(layoutInflater)
    }

    /**
     * Listeners are set before initView because initView can return early when the path or its
     * duration is missing, and the buttons must still respond then. Ads are preloaded first to
     * give them the most time before a tap.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        track("save_success_view")
        preloadAdsBasedOnAdType()
        initListener()
        initView()
        requestNative()
    }

    private fun preloadAdsBasedOnAdType() {
        // Only INTER and NATIVE_FULL preload anything; for any other type nothing is loaded, and
        // navigateWithAds likewise does nothing for it.
        when (remoteLogic.backNavigationAdType) {
            RemoteValue.AdNavigateType.INTER -> preloadInterAd()
            RemoteValue.AdNavigateType.NATIVE_FULL -> preloadNativeAdFullScreen()
        }
    }

    private fun preloadInterAd() {
        InterstitialAdManager.loadInterBackAll(this)
    }

    private fun preloadNativeAdFullScreen() {
        NativeAdPreload.getInstance().preloadWithKey(
            NativeAdPreloadKeys.KEY_NATIVE_BACK_FULL_SCREEN_PRELOAD, this,
            NativeLoadHighFloorAlternateStrategy(
                AdUnit.from("YOUR_NATIVE_FULL_AD_UNIT_ID_1"),
                AdUnit.from("YOUR_NATIVE_FULL_AD_UNIT_ID_2")
            )
        )
    }

    private fun navigateWithAds() {
        when (remoteLogic.backNavigationAdType) {
            RemoteValue.AdNavigateType.INTER -> {
                // Home becomes the new root only inside the ad's completion callback, so
                // navigation waits for the interstitial.
                InterstitialAdManager.showInterBackAll(this) {
                    startActivityAsRoot(HomeActivity::class.java)
                }
            }

            RemoteValue.AdNavigateType.NATIVE_FULL -> {
                // No navigation happens here; reaching home depends on the result code handled by
                // nativeAdDisplayLauncher.
                nativeAdDisplayLauncher.launchActivity(
                    this,
                    NativeAdDisplayActivity::class.java
                )
            }
        }
    }

    private fun requestNative() {
        nativeAdHelper.requestAds(NativeAdParam.Request.create())
    }

    private fun initNativeAds(): NativeAdHelper {
        // Whether the ad is shown at all is decided by remote config through isEnable.
        val nativeAdConfig = NativeAdConfig(
            adUnitId = "YOUR_NATIVE_SAVE_SUCCESS_AD_UNIT_ID",
            isEnable = remoteAds.showNativeSaveSuccess,
            isReload = false,
            layoutCustomNativeAd = R.layout.layout_native_save_success_ad
        )
        val nativeAdHelper = NativeAdHelper(this, this, nativeAdConfig)
        nativeAdHelper.setNativeContentView(binding.nativeAdView)
        nativeAdHelper.setShimmerLayoutView(binding.shimmerLayout.root)
        return nativeAdHelper
    }

    private fun initView() {
        // Returns before touching any view when path is null or no duration is read, leaving the
        // layout's defaults; past this line path is known to be non-null, which the following !!
        // uses rely on.
        val duration = path?.getMediaDuration() ?: return
        binding.apply {
            tvAudioName.text = path!!.getNameFromPath()
            tvTime.text = FileUtils.getLastModifiedDateByPath(path!!)
                .getTimeWithFormat(TimeFormat.MMM_D_H_MM_A)
            tvDuration.text = duration.getTimeWithFormat(TimeFormat.MM_SS)

            // Video saves look up a video thumbnail and every other origin an audio thumbnail; a
            // null lookup keeps the image's layout default.
            if (openFrom == "open_from_video_effect") {
                val videoThumbnail = path?.let { DBHelper.getVideoThumbnail(it) }
                if (videoThumbnail != null) {
                    Glide.with(imvAudioType).load(Uri.parse(videoThumbnail)).into(imvAudioType)
                }
            } else {
                val audioThumbnail = path?.let { DBHelper.getAudioThumbnail(it) }
                if (audioThumbnail != null) {
                    Glide.with(imvAudioType).load(Uri.parse(audioThumbnail)).into(imvAudioType)
                }
            }
        }
    }

    private fun initListener() {
        // System back always goes straight home, never through an ad, whatever SHOW_ADS_INTER_BACK
        // says.
        onBackButtonPressed {
            navigateToHomeScreen()
            true
        }
        binding.let {
            it.ivHome.setOnClickListener {
                track("save_success_home")
                if (isShowInterBack) {
                    navigateWithAds()
                } else {
                    navigateToHomeScreen()
                }
            }
            it.ivFolder.setOnClickListener {
                navigateToMyRecordingScreen()
            }
            it.btnShare.setOnClickListener {
                track("save_share_file")
                FileUtils.shareAudioFile(this, path)
            }
            it.btnCreateNew.setOnClickListener {
                track("save_create_new")
                if (isShowInterBack) {
                    // Shows the same back interstitial as the home button, but afterwards routes
                    // by origin instead of going home.
                    InterstitialAdManager.showInterBackAll(this) {
                        navigateBaseOnIntent()
                    }
                } else {
                    navigateBaseOnIntent()
                }
            }
            it.clAudioItem.setOnClickListener {
                navigateActivity()
            }
        }
    }

    /**
     * Builds the record handed to the audio preview; the thumbnail always comes from
     * getAudioThumbnail, whatever kind of file the path names.
     */
    private fun getAudioFromPath(path: String): AudioRecord {
        val duration = path.getMediaDuration()
        val fileName = path.getNameFromPath()
        val modifiedDate = FileUtils.getLastModifiedDateByPath(path)
        val thumbnail = DBHelper.getAudioThumbnail(path)
        val createdAt = DBHelper.getCreatedAt(path)

        return AudioRecord(
            name = fileName,
            path = path,
            thumbnailAssets = thumbnail,
            createdAt = createdAt,
            duration = duration,
            lastTimeModified = modifiedDate,
        )
    }

    private fun navigateBaseOnIntent() {
        // Reads the extra again instead of using openFrom, though the value is the same.
        // Voice-effect returns to the recorder, and file-select and video-effect both return to
        // the media file list. Speech-to-text starts as a new root. A missing or unknown origin
        // only shows a toast and stays here.
        when (intent.getStringExtra("open_from")) {
            "open_from_voice_effect" -> {
                navigateToAudioRecorderScreen()
            }

            "open_from_voice_select_file" -> {
                navigateToMediaFileScreen()
            }

            "open_from_speech_to_text" -> {
                navigateToSpeechToTextScreen()
            }

            "open_from_video_effect" -> {
                navigateToMediaFileScreen()
            }

            else -> {
                toast("Something went wrong")
            }
        }
    }

    private fun navigateActivity() {
        if (intent.getStringExtra("open_from") == "open_from_video_effect") {
            // Video preview is opened with startActivityAsRoot, as Home is, while audio preview
            // uses plain startActivity; both pass VIDEO_FROM_SAVE_SUCCCES as true.
            startActivityAsRoot(
                PreviewVideoActivity::class.java,
                bundleOf(
                    "video_data_key" to FileUtils.getVideoFromPath(path!!),
                    "VIDEO_FROM_SAVE_SUCCCES" to true
                )
            )
        } else {
            startActivity(
                PreviewAudioActivity::class.java, bundleOf(
                    MyRecordingActivity.AUDIO_DATA_KEY to getAudioFromPath(path!!),
                    "VIDEO_FROM_SAVE_SUCCCES" to true
                )
            )
        }
    }


    private fun navigateToHomeScreen() {
        startActivityAsRoot(HomeActivity::class.java)
    }

    private fun navigateToAudioRecorderScreen() {
        // backToActivity serves the screens this flow returns to, while speech-to-text and
        // my-recordings start as a new root.
        backToActivity(AudioRecordingActivity::class.java)
    }

    private fun navigateToMediaFileScreen() {
        backToActivity(MediaFilesActivity::class.java)
    }

    private fun navigateToSpeechToTextScreen() {
        startActivityAsRoot(SpeechToTextActivity::class.java)
    }

    private fun navigateToMyRecordingScreen() {
        startActivityAsRoot(MyRecordingActivity::class.java)
    }

    /**
     * Registered in a property initializer so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val nativeAdDisplayLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Result code 1000 is returned when the native ad screen is finished
            if (result.resultCode == NativeAdDisplayActivity.REQUEST_CODE_BACK) {
                // Any other result code leaves the user on this screen.
                startActivityAsRoot(HomeActivity::class.java)
            }
        }
}
