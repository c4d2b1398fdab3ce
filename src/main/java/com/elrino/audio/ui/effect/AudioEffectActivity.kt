/*
 * Previews an audio file through the ElrinoSound effect engine and saves the result under a chosen
 * name. Setup in updateUI starts decoding the file passed in the intent, and only once the view
 * model emits a decoded path does the screen fill the effect list and start playback. Tapping an
 * effect (after a rewarded ad when it is locked) changes currentEffect, and currentEffectType and
 * currentSpeed derive from it for playback, the progress timer and saving. Playing and pausing
 * keep isPlaying, audio focus and the polling job in step. Leaving through the exit dialog shows
 * an ad, then deletes the decoded file.
 */
package com.elrino.audio.ui.effect

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ads.control.ads.AdUnit
import com.ads.control.billing.AppPurchase
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.ads.control.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.ads.control.helper.banner.params.BannerType
import com.elrino.audio.R
import com.elrino.audio.ads.InterstitialAdManager
import com.elrino.audio.ads.RewardAdManager
import com.elrino.audio.ads.native_.NativeAdPreloadKeys
import com.elrino.audio.databinding.ActivityVoiceEffectBinding
import com.elrino.audio.di.AudioLocationType
import com.elrino.audio.domain.model.AudioEffect
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.getMediaDuration
import com.elrino.audio.extension.getNameFromPath
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.launchResume
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.performBackPress
import com.elrino.audio.extension.backToActivity
import com.elrino.audio.extension.launchActivity
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.toast
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.remoteconfig.extension.remoteLogic
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.elrino.audio.services.audiofocus.AudioFocusManager
import com.elrino.audio.ui.ad.NativeAdDisplayActivity
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.dialog.ApplyEffectDialog
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.dialog.LoadingDialog
import com.elrino.audio.ui.dialog.RenameAudioDialog
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.ui.savesuccess.SaveSuccessActivity
import com.elrino.audio.ui.splash.SplashViewModel
import com.elrino.audio.utils.FileUtils
import com.elrino.effect.ElrinoSound
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class AudioEffectActivity : BaseBindingActivity<ActivityVoiceEffectBinding>() {
    /**
     * Null until an effect is tapped. setupFirstEffect shows the first list entry but does not
     * assign it here, so playback before any tap uses NO_EFFECT at speed 1.0.
     */
    private var currentEffect: AudioEffect? = null
    /**
     * Position-polling coroutine. updateCurrentTime cancels the old job before launching, so at
     * most one poller runs.
     */
    private var currentTimeJob: Job? = null
    /**
     * Whether this screen wants sound playing. playAudio sets it before starting the engine, and
     * the audio-focus callback reads it to decide whether to pause or resume.
     */
    private var isPlaying = false
    /**
     * Holds the last rename dialog shown, so its save callback can dismiss it once the name is
     * accepted.
     */
    private var renameAudioDialog: RenameAudioDialog? = null

    private val applyEffectDialog by lazy {
        ApplyEffectDialog()
    }
    private val loadingDialog by lazy {
        LoadingDialog()
    }

    private val audioEffectAdapter: AudioEffectAdapter by lazy {
        // Records the tapped effect as current before checking the lock. The tracked title falls
        // back to the string resource when the effect's own title is empty.
        AudioEffectAdapter { effect ->
            val typeEffect = effect.title.ifEmpty {
                getString(effect.titleId)
            }
            trackingEventEffectClick(typeEffect)
            currentEffect = effect
            if (effect.isLocked) {
                // A locked effect is unlocked on the shared effect object and played only from the
                // reward success callback. The failure callback just shows a message.
                RewardAdManager.showReward(
                    this,
                    {
                        lifecycleScope.launchResume(lifecycle) {
                            effect.isLocked = false
                            handlePlayEffect(effect)
                        }
                    },
                    {
                        toast(getString(R.string.unable_to_play_premium_message))
                    }
                )
            } else {
                handlePlayEffect(effect)
            }
        }
    }
    private val audioFocusManager: AudioFocusManager by inject()
    /**
     * Original file path from the intent, or empty when the extra is absent. It is used for
     * naming, for decoding and for the no-effect save.
     */
    private val audioPathOrigin: String by lazy {
        intent.getStringExtra("AUDIO_PATH_KEY").orEmpty()
    }
    /**
     * Path of the decoded file. It is set only when decoding emits a non-empty path, and both
     * playback and saveSound read from it.
     */
    private var audioPathDecode: String = ""

    /**
     * Non-empty when the screen was opened from the file-selection flow. It picks where back
     * navigation goes and the open_from value passed on save.
     */
    private val navigateSelectFile: String by lazy {
        intent.getStringExtra("NAVIGATION_SELECT_FILE").orEmpty()
    }
    private val bannerAdHelper by lazy { initBannerAds() }
    private val defaultRecordingFolder: File by inject(named(AudioLocationType.LOCAL_AUDIO))
    private val mediaStoreHelper: MediaStoreHelper by inject()
    private val viewModel: AudioEffectViewModel by viewModel()
    private val splashViewModel: SplashViewModel by viewModel()
    /**
     * True until the first playAudio call, which forces playSoundAsync instead of an in-place
     * effect change.
     */
    private var isFirstPlayEffect = true
    /**
     * Not used here beyond being forwarded to the save-success screen.
     */
    private val isShowInterBack: Boolean by lazy {
        intent.getBooleanExtra("SHOW_ADS_INTER_BACK", false)
    }
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Only the REQUEST_CODE_BACK result triggers cleanup and
     * leaving.
     */
    private val nativeAdDisplayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == NativeAdDisplayActivity.REQUEST_CODE_BACK) {
                handleNativeAdDisplayResult()
            }
        }

    /**
     * The adapter highlight and the name and icon update before playback. playAudio then either
     * swaps the effect on running sound or starts fresh.
     */
    private fun handlePlayEffect(effect: AudioEffect) {
        audioEffectAdapter.notifyEffectItemChanged(effect)
        updateUIByEffect(effect)
        playEffect()
    }

    /**
     * Deletes the decoded file, then leaves the same way the exit dialog's back action does.
     */
    private fun handleNativeAdDisplayResult() {
        FileUtils.deleteFileByPath(viewModel.currentAudioPath)
        if (navigateSelectFile.isEmpty()) {
            backToActivity(AudioRecordingActivity::class.java)
        } else {
            finish()
        }
    }

    private fun updateUIByEffect(effect: AudioEffect) {
        binding.txtNameFile.setText(createAudioName(effect))
        val iconPath = "file:///android_asset/effect_icons/${effect.icon}.png"
        Glide.with(binding.imgAudioType).load(Uri.parse(iconPath)).into(binding.imgAudioType)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityVoiceEffectBinding.inflate(layoutInflater)


    /**
     * Listeners, the seek bar and audio focus are set up first. The effect list, the date and the
     * first playback wait for decodeAudioToWav to emit a usable path.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        trackingScreenView()
        initView()
        setupListener()
        setupAudioFocus()
        requestBanner()
        loadReward()
        decodeAudioToWav()
        preloadAdsBasedOnAdType()
    }

    /**
     * Preloads the same ad kind that createExitDialog shows for the configured back-navigation
     * type.
     */
    private fun preloadAdsBasedOnAdType() {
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
            NativeAdPreloadKeys.KEY_NATIVE_BACK_FULL_SCREEN_PRELOAD,
            this,
            NativeLoadHighFloorAlternateStrategy(
                AdUnit.from("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"),
                AdUnit.from("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            )
        )
    }

    /**
     * Decoding is started before collecting decodeAudio. A null emission returns out of
     * withContext before the dismiss step, so the loading dialog stays up. An empty path shows an
     * error and finishes. Any other path becomes audioPathDecode and runs initData then
     * initAudioView.
     */
    private fun decodeAudioToWav() {
        loadingDialog.show(supportFragmentManager)
        viewModel.decodeAudioToWAV(audioPathOrigin)
        viewModel.decodeAudio.onEach { audioPath ->
            withContext(Dispatchers.Main) {
                when {
                    audioPath == null -> return@withContext
                    audioPath.isEmpty() -> {
                        toast(R.string.error_occur)
                        finish()
                    }

                    else -> {
                        audioPathDecode = audioPath
                        initData()
                        initAudioView()
                    }
                }
                // After finish() in the empty-path case, isFinishing is true, so the dismiss is
                // skipped.
                if (!isFinishing() && !isDestroyed) {
                    loadingDialog.dismiss()
                }
            }

        }.distinctUntilChanged().launchIn(lifecycleScope)
    }

    private fun loadReward() {
        // The rewarded effect ad is preloaded only for non-purchasers, when locked effects are
        // shown and remote config enables it.
        if (!AppPurchase.getInstance().isPurchased && viewModel.isShowLockedEffect && remoteAds.showRewardEffect) {
            RewardAdManager.loadRewardEffect(this@AudioEffectActivity)
        }
    }

    private fun initView() {
        setupRecyclerView()
        initSeekBarView()
    }

    private fun setupRecyclerView() {
        // With no item animator, rows rebound by notifyEffectItemChanged update without a change
        // animation.
        binding.rvEffect.itemAnimator = null
        binding.rvEffect.adapter = audioEffectAdapter
    }

    private fun initData() {
        // currentAudioPath must be set before setupFirstEffect and initAudioView read it through
        // the view model.
        initCurrentAudio()
        setupFirstEffect()
    }

    private fun setupListener() {
        lifecycleObserver()
        // System back always goes through the exit dialog. After it, the recording flow returns to
        // AudioRecordingActivity and the file-selection flow just finishes.
        onBackButtonPressed {
            handleBackAction {
                if (navigateSelectFile.isEmpty()) {
                    backToActivity(AudioRecordingActivity::class.java)
                } else {
                    finish()
                }
            }
            return@onBackButtonPressed true
        }
        // The back icon routes the recording flow through performBackPress. The file-selection
        // flow finishes at once, with no dialog and no deletion of the decoded file.
        binding.imgBack.setOnClickListener {
            if (navigateSelectFile.isEmpty()) {
                performBackPress()
            } else {
                finish()
            }
        }
        binding.imgPlayPause.setOnClickListener {
            track("effect_pause_or_play")
            // handle play or pause audio
            if (isPlaying) {
                pauseAudio()
            } else {
                playAudio()
            }
        }
        binding.txtSave.setOnClickListener {
            // Playback is paused first, so audio focus is released and polling stops while the
            // file is written.
            pauseAudio()
            saveEffect()
            track("effect_save", "type_effect" to (currentEffect?.title ?: ""))
        }

        binding.imgRename.setOnClickListener {
            track("effect_rename")
            handleRenameDialog()
        }

    }

    private fun handleRenameDialog() {
        val dialog = RenameAudioDialog()
        // Renaming only validates the name and changes the displayed text; the file is named from
        // that text at save time. A result of 1 means success, and other codes go to
        // handleRenameError.
        dialog.onSaveClick { newName ->
            val outputPath = getOutputPath(newName) ?: return@onSaveClick toast(R.string.save_not_success)
            val resultRename = viewModel.renameValidate(outputPath, newName)
            if (resultRename == 1) {
                track("effect_rename_success")
                binding.txtNameFile.setText(newName)
                renameAudioDialog?.dismiss()
            } else {
                handleRenameError(resultRename)
            }
        }
        dialog.show(
            supportFragmentManager, bundleOf(
                RenameAudioDialog.AUDIO_RECORD_NAME to binding.txtNameFile.text
            )
        )
        renameAudioDialog = dialog
    }

    private fun requestBanner() {
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    private fun initBannerAds(): BannerAdHelper {
        // A bottom collapsible banner whose collapsible flag comes from remote config and whose
        // view goes into flAds.
        val bannerConfig = BannerAdConfig(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            remoteAds.showCollapEffect,
            false,
            BannerType.Collapsible(BannerType.Collapsible.Gravity.Bottom)
        )
        return BannerAdHelper(
            this,
            this,
            bannerConfig
        ).apply {
            setBannerContentView(binding.flAds)
        }
    }

    private fun lifecycleObserver() {
        // On pause, sound is paused and focus released. On destroy, the observer removes itself,
        // then the engine is stopped fully and focus is released again.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // stop play audio
                        pauseAudio()
                        cleanupAudioFocus()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        lifecycle.removeObserver(this)
                        ElrinoSound.stop()
                        cleanupAudioFocus()
                    }

                    else -> {}
                }
            }
        })
    }

    private fun setupFirstEffect() {
        // When the view model's list is empty, splash resources are initialised and the list is
        // rebuilt before index 0 is read.
        if (viewModel.effectList.isEmpty()) {
            splashViewModel.initResource(applicationContext)
            viewModel.setEffectList()
        }
        audioEffectAdapter.setEffectList(viewModel.effectList)
        updateUIByEffect(viewModel.effectList[0])
        // Playback is posted to the root view, so it runs after the current layout pass, and only
        // when the view is initialised.
        if (isViewInitialized()) {
            binding.root.post {
                playEffect()
            }
        }
    }

    private fun initCurrentAudio() {
        viewModel.currentAudioPath = audioPathDecode
    }

    private fun createExitDialog(onBack: () -> Unit): CustomAlertDialogFragment {
        // The negative button is Exit and the positive is Cancel. For INTER, onBack runs from the
        // ad callback after deleting the decoded file. For NATIVE_FULL, cleanup happens in
        // handleNativeAdDisplayResult.
        return CustomAlertDialogFragment.Builder()
            .setTitle(R.string.exitting_the_feature)
            .setMessage(R.string.dialog_message_exit_feature)
            .setNegativeButtonText(getString(R.string.exit))
            .setPositiveButtonText(getString(R.string.cancel))
            .setNegativeClickListener {
                when (remoteLogic.backNavigationAdType) {
                    RemoteValue.AdNavigateType.INTER -> showInterstitialAd(onBack)
                    RemoteValue.AdNavigateType.NATIVE_FULL -> showNativeFullAd()
                }
            }
            .build()
    }

    private fun showInterstitialAd(onBack: () -> Unit) {
        InterstitialAdManager.showInterBackAll(this) {
            FileUtils.deleteFileByPath(viewModel.currentAudioPath)
            onBack()
        }
    }

    private fun showNativeFullAd() {
        nativeAdDisplayLauncher.launchActivity(this, NativeAdDisplayActivity::class.java)
    }

    private fun handleBackAction(onBack: () -> Unit) {
        createExitDialog(onBack).show(supportFragmentManager)
    }

    private fun getDestinationPath(fileName: String): String {
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        return File(directory, fileName).absolutePath
    }

    /**
     * With no effect, the original file's bytes (not the decoded file) go to MediaStore under the
     * original file name. handleFileName acts only as a gate there, and its result is not used for
     * naming.
     */
    private fun saveEffect() {
        // handle save effect
        if (currentEffectType == ElrinoSound.NO_EFFECT) {
            val newFileName = handleFileName()
            if (newFileName != null) {
                // save audio but not apply effect
                lifecycleScope.launch(Dispatchers.IO) {
                    applyEffectDialog.show(supportFragmentManager)
                    val saveMediaStoreFile = mediaStoreHelper.saveFileToMediaStore(
                        getNameFromPath(audioPathOrigin),
                        File(audioPathOrigin).readBytes()
                    )
                    // A null or empty MediaStore result counts as failure here, while the effect
                    // branch below checks only for null.
                    if (!saveMediaStoreFile.isNullOrEmpty()) {
                        onActionSave(saveMediaStoreFile)
                    } else {
                        toast(R.string.save_not_success)
                    }
                    // repeatOnLifecycle suspends until the lifecycle is destroyed and runs the
                    // block each time the state reaches STARTED. The dismiss therefore also runs
                    // when the screen becomes visible again.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        applyEffectDialog.dismiss()
                    }
                }
            }
            return
        }
        // With an effect, the decoded file is rendered into the app folder under the displayed
        // name, then copied to MediaStore.
        val newFileName = handleFileName()
        if (newFileName != null) {
            // show dialog loading
            lifecycleScope.launch(Dispatchers.IO) {
                applyEffectDialog.show(supportFragmentManager)
                val outputPath = getOutputPath(newFileName)
                if (outputPath == null) {
                    toast(R.string.save_not_success)
                    return@launch
                }
                val saveFileResult =
                    ElrinoSound.saveSound(audioPathDecode, outputPath, currentEffectType)
                // A result of 0 means the effect file was written. The output is copied to
                // MediaStore, and only after that copy succeeds is the app-folder output deleted.
                // The decoded source stays for playing and saving again; the screen deletes it
                // when it leaves.
                if (saveFileResult == 0) {
                    // save file to media storage
                    val saveMediaStoreFile = mediaStoreHelper.saveFileToMediaStore(
                        newFileName,
                        File(outputPath).readBytes(),
                    )
                    if (saveMediaStoreFile != null) {
                        // handle remove audio inside folder app
                        FileUtils.deleteFileByPath(outputPath)
                        onActionSave(saveMediaStoreFile)
                    } else {
                        toast(R.string.save_not_success)
                    }
                } else {
                    // show toast save fail
                    toast(R.string.save_not_success)
                }
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    applyEffectDialog.dismiss()
                }
            }
        }
    }

    /**
     * The database row takes the id of the adapter's selected effect, then the success screen
     * opens.
     */
    private fun onActionSave(savedPath: String) {
        // save effect to db
        val currentEffect = audioEffectAdapter.effectSelected
        viewModel.insertEffectedAudio(savedPath, currentEffect!!.id)
        // navigate to save success screen
        navigateToSaveSuccessScreen(savedPath)
    }

    /**
     * Returns null when the default folder does not exist; it is not created here. For example, a
     * folder of /x/audio and a name of a.wav give /x/audio/a.wav.
     */
    private fun getOutputPath(newFileName: String): String? {
        return if (defaultRecordingFolder.exists()) {
            "${defaultRecordingFolder.absolutePath}/$newFileName"
        } else null
    }

    /**
     * The name is trimmed and rejected when empty, when the folder is missing or when a file of
     * that name already exists in the app folder. MediaStore entries are not checked.
     */
    private fun handleFileName(): String? {
        val newFileName = binding.txtNameFile.text.toString().trim()
        // handle check file name exist and check valid name
        when {
            newFileName.isEmpty() -> {
                // show message toast file name is empty
                toast(R.string.empty_file_name)
                return null
            }

            else -> {
                val outputPath = getOutputPath(newFileName)
                if (outputPath == null) {
                    toast(R.string.save_not_success)
                    return null
                } else if (File(outputPath).exists()) {
                    // show message toast file name is exist
                    toast(R.string.file_name_already_exists)
                    return null
                }
            }
        }
        return newFileName
    }

    private fun navigateToSaveSuccessScreen(
        outputPath: String,
    ) {
        // Wrapped in runOnUiThread because saveEffect calls this from an IO coroutine.
        runOnUiThread {
            // The takeIf yields open_from_voice_effect only when opened from the recording flow.
            val openFromScreen = "open_from_voice_effect".takeIf { navigateSelectFile.isEmpty() }
                ?: "open_from_voice_select_file"
            startActivity(
                SaveSuccessActivity::class.java,
                bundleOf(
                    "AUDIO_PATH_KEY" to outputPath,
                    "open_from" to openFromScreen,
                    "SHOW_ADS_INTER_BACK" to isShowInterBack,
                )
            )
        }
    }

    /**
     * For example, an effect named Robot and an original of /x/My Voice.m4a give
     * Robot_My_Voice.m4a. The final replace also removes spaces from the effect name.
     */
    private fun createAudioName(effect: AudioEffect): String {
        val effectName = getString(effect.titleId)
        val audioFile = File(audioPathOrigin)
        val audioOriginalName = audioFile.nameWithoutExtension.replace(" ", "_")
        return "${effectName}_${audioOriginalName}.${audioFile.extension}".replace(" ", "_")
    }

    private fun setupAudioFocus() {
        // Losing focus pauses only when this screen is playing.
        audioFocusManager.setOnFocusChange { shouldResumePlayback ->
            if (shouldResumePlayback) {
                // Regaining focus resumes only while paused here and ElrinoSound.isPlay() still
                // reports true.
                if (!isPlaying && ElrinoSound.isPlay()) {
                    playAudio()
                }
            } else {
                if (isPlaying) {
                    pauseAudio()
                }
            }
        }
    }

    /**
     * Called from pauseAudio and lifecycle events. playAudio requests focus and registers the
     * receiver again.
     */
    private fun cleanupAudioFocus() {
        audioFocusManager.abandonFocus()
        audioFocusManager.unregisterNoisyReceiver()
    }

    private fun initSeekBarView() {
        // Dragging pauses playback. On release, the progress is turned into a position, playback
        // restarts, and the seek follows the play call.
        binding.sbPreview.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                pauseAudio()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val currentPosition = updateSeekBar(seekBar.progress)
                binding.sbPreview.progress = seekBar.progress
                playAudio()
                ElrinoSound.seek(currentPosition)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

        })
    }

    private fun updateSeekBar(progress: Int): Int {
        val duration = ElrinoSound.duration()
        // Turns seek bar progress (0..100) back into a position in ElrinoSound's duration units.
        // For example, 25 with a duration of 120000 gives 30000.
        return ((progress / 100.0) * duration).toInt()
    }

    private fun initAudioView() {
        val date = FileUtils.getLastModifiedDateByPath(
            viewModel.currentAudioPath
        ).getTimeWithFormat(TimeFormat.DD_MM_YYYY_HH_MM)
        binding.txtDate.text = date
    }

    private fun playEffect() {
        // Sets isPlaying before playAudio, which also sets it, then starts or resumes sound with
        // the current effect.
        isPlaying = true
        playAudio()
    }

    private fun playAudio() {
        isPlaying = true
        audioFocusManager.requestFocus()
        audioFocusManager.registerNoisyReceiver()
        // The first play always starts a fresh async playback, even if ElrinoSound already reports
        // playing. Later calls on a running sound swap the effect and resume in place, keeping the
        // position.
        if (ElrinoSound.isPlay() && isFirstPlayEffect.not()) {
            ElrinoSound.changeEffect(currentEffectType)
            ElrinoSound.resumeSound()
        } else {
            ElrinoSound.playSoundAsync(audioPathDecode, currentEffectType)
        }
        isFirstPlayEffect = false
        binding.imgPlayPause.setImageResource(R.drawable.img_pause_audio)
        updateCurrentTime()
    }

    /**
     * Besides pausing the engine, this releases focus and the noisy receiver, shows the play icon
     * and stops polling.
     */
    private fun pauseAudio() {
        isPlaying = false
        cleanupAudioFocus()
        binding.imgPlayPause.setImageResource(R.drawable.img_play_audio)
        ElrinoSound.pauseSound()
        stopUpdateCurrentTime()
    }

    private fun handleRenameError(renameResult: Int) {
        // Codes other than 0 and 4 show no message.
        val errorMessage = when (renameResult) {
            0 -> R.string.rename_fail_by_exist
            4 -> R.string.rename_fail_by_invalid_name
            else -> null
        }
        errorMessage?.let {
            toast(it)
        }
    }

    private fun stopUpdateCurrentTime() {
        currentTimeJob?.cancel()
        currentTimeJob = null
    }

    private fun updateCurrentTime() {
        // The duration label divides the file's media duration by the effect speed. For example,
        // 60000 at speed 2.0 shows 30000 in MM_SS. The seek bar works in percent, so its max is
        // 100.
        val duration = getMediaDuration(audioPathDecode)
        binding.txtDuration.text =
            (duration / currentSpeed).toLong().getTimeWithFormat(TimeFormat.MM_SS)
        binding.sbPreview.max = 100

        currentTimeJob?.cancel()
        // Polls every 50 ms in lifecycleScope. For example, a position of 15000 out of 60000 sets
        // progress to 25, and elapsed time is scaled by speed like the duration label.
        currentTimeJob = lifecycleScope.launch {
            delay(50)
            while (true) {
                val currentTime = ElrinoSound.currentPosition()
                val duration = ElrinoSound.duration()
                runOnUiThread {
                    binding.txtTimeCurrent.text =
                        (currentTime.toFloat() / currentSpeed).toLong()
                            .getTimeWithFormat(TimeFormat.MM_SS)
                    binding.sbPreview.progress = ((currentTime.toFloat() * 100) / duration).toInt()
                }
                delay(50)
            }
        }
    }

    private fun trackingEventEffectClick(typeEffect: String) {
        track("effect_click_icon_effect", "type_effect" to typeEffect)
    }

    private fun trackingScreenView() {
        track("effect_view")
    }

    private val currentEffectType: Int
        get() = currentEffect?.id ?: ElrinoSound.NO_EFFECT


    private val currentSpeed: Float
        get() = currentEffect?.speed ?: 1.0f

}
