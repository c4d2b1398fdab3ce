/*
 * Drives a recording screen by sending intents to RecorderService and redrawing from the events
 * the service posts on the default EventBus. A mic tap passes through a permission check, then
 * starts the service with no action or with TOGGLE_ACTION, while the done, save and cancel
 * controls send DONE_ACTION or CANCEL_ACTION. Status, duration, amplitude and saved events arrive
 * on the main thread; the last status is kept in `status` and decides icons, colours, waveform
 * input and which buttons show. A saved event either opens the effect screen or writes the file to
 * MediaStore and opens the success screen, depending on the remote UI mode and
 * `isNavigateToEffect`. updateUI registers the bus and the permission listener, and onDestroy
 * undoes both and cancels any recording still held by the service.
 */
package com.elrino.audio.ui.record

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityAudioRecordingBinding
import com.elrino.audio.domain.model.RecordingEvents
import com.elrino.audio.enums.RecordingState
import com.elrino.audio.extension.beGone
import com.elrino.audio.extension.beGoneIf
import com.elrino.audio.extension.beVisible
import com.elrino.audio.extension.getFormattedDuration
import com.elrino.audio.extension.getNameFromPath
import com.elrino.audio.extension.isServiceRunning
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.startActivityAsRoot
import com.elrino.audio.extension.toast
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.permission.PermissionResultInvoke
import com.elrino.audio.permission.SinglePermissionManager
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.remoteconfig.extension.remoteUI
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.elrino.audio.services.RecorderService
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.effect.AudioEffectActivity
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.savesuccess.SaveSuccessActivity
import com.elrino.audio.utils.FileUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class AudioRecordingActivity : BaseBindingActivity<ActivityAudioRecordingBinding>() {

    /**
     * Tag used by the Log.d call in navigateToSaveSuccessScreen.
     */
    val TAG = "AudioRecordingActivity"
    private val bus: EventBus by lazy { EventBus.getDefault() }
    /**
     * Starts as IDLE until the first status event; isRunning, handleToggleClick, refreshView and
     * gotAmplitudeEvent all read it.
     */
    private var status: RecordingState = RecordingState.IDLE

    /**
     * Built on first use; its positive button discards the recording through cancelRecording.
     */
    private val clearDialog: CustomAlertDialogFragment by lazy { initClearDialog() }
    /**
     * Main-looper handler for the delayed refreshView; onDestroy clears its pending callbacks.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val bannerAdHelper by lazy { initBannerAds() }
    /**
     * Defaults to true, so btnDone, which never sets it, leads to the effect screen; only
     * ctlSaveAudio sets it to false, and gotSaveEvent reads it.
     */
    private var isNavigateToEffect: Boolean = true

    companion object {
        /**
         * Lives in the companion, so once cancelTapToStartAnimation clears it, later instances of
         * this screen in the same process skip the hint.
         */
        var needShowTapToStart: Boolean = true
    }

    /**
     * Created at field initialisation; its result listener is attached and detached by the
     * observer added in lifecycleObserver.
     */
    private val recordPermissionRequest =
        SinglePermissionManager(this, Manifest.permission.RECORD_AUDIO)

    private val mediaStoreHelper: MediaStoreHelper by inject()

    private val viewModel: AudioRecordingViewModel by viewModel()

    private var tapToStartAnimation: ObjectAnimator? = null

    /**
     * A grant starts a new recording directly instead of going through handleToggleClick; a denial
     * is only tracked.
     */
    private val recordPermissionResult: PermissionResultInvoke =
        object : PermissionResultInvoke {
            override fun onPermissionResult(requestCode: Int?, isGranted: Boolean) {
                if (isGranted) {
                    track("permission_access_mic_allow")
                    startRecording()
                } else {
                    track("permission_access_mic_deny")

                }
            }
        }

    private fun isRunning(): Boolean =
        status == RecordingState.RUNNING

    /**
     * Shown when the manager asks for an explanation popup first; only the positive button asks
     * the system for the permission.
     */
    private val requestRecordPermissionDialog by lazy {
        CustomAlertDialogFragment.Builder()
            .setIcon(R.drawable.ic_mic)
            .setMessage(R.string.dialog_message_microphone_permission)
            .setNegativeButtonText(getString(R.string.dont_allow))
            .setPositiveButtonText(getString(R.string.allow))
            .setPositiveClickListener {
                recordPermissionRequest.requestSystemPermission(true)
            }
            .setNegativeClickListener {
                recordPermissionRequest.notifyResultPermission()
            }
            .build()
    }

    /**
     * Lazy, and it uses binding.flAds, so it must first be touched after the binding exists;
     * requestBanner from updateUI is that first use. The enabled flag comes from
     * remoteAds.showBannerAll.
     */
    private fun initBannerAds(): BannerAdHelper {
        val config = BannerAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            remoteAds.showBannerAll,
            true
        )

        return BannerAdHelper(this, this, config).apply {
            setBannerContentView(binding.flAds)
        }
    }

    /**
     * Only the positive button has a listener, so the negative one just closes the dialog.
     */
    private fun initClearDialog(): CustomAlertDialogFragment {
        return CustomAlertDialogFragment.Builder()
            .setTitle(R.string.delete_recording)
            .setMessage(R.string.dialog_message_delete)
            .setNegativeButtonText(getString(R.string.cancel))
            .setPositiveButtonText(getString(R.string.ok))
            .setPositiveClickListener {
                cancelRecording()
            }
            .build()
    }

    /**
     * Button roles are swapped against their labels: the negative button, labelled exit, finishes
     * the activity, and the positive one, labelled cancel, has no listener. A new dialog is built
     * for each back press.
     */
    private fun createExitDialog(): CustomAlertDialogFragment {
        return CustomAlertDialogFragment.Builder()
            .setTitle(R.string.exitting_the_feature)
            .setMessage(R.string.dialog_message_exit_feature)
            .setNegativeButtonText(getString(R.string.exit))
            .setPositiveButtonText(getString(R.string.cancel))
            .setNegativeClickListener {
                finish()
            }.build()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityAudioRecordingBinding {
        return ActivityAudioRecordingBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: the banner request touches the lazy helper, and initListener registers the
     * bus and the permission observer before any event can arrive.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        requestBanner()
        initListener()
        track("pre_record_view")
    }

    /**
     * The popup check comes first, then an existing grant goes to the recording toggle; in every
     * other case the manager requests the permission itself.
     */
    private fun handlePermissionIfNeedOrHandleRecording() {
        when {
            recordPermissionRequest.needPopupRequestPermission() -> requestRecordPermissionDialog.show(
                supportFragmentManager
            )

            recordPermissionRequest.isPermissionGranted() -> handleToggleClick()

            else -> recordPermissionRequest.requestPermission()
        }
    }

    private fun lifecycleObserver() {
        // An observer added after creation still gets ON_CREATE, because the lifecycle replays
        // events up to its current state.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        recordPermissionRequest.registerPermissionListener(recordPermissionResult)
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        // Removing the observer on destroy stops the anonymous object from
                        // outliving this activity.
                        recordPermissionRequest.unregisterPermissionListener(recordPermissionResult)
                        lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }

    private fun requestBanner() {
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    /**
     * Registers this activity on the bus; EventBus rejects a second registration, so this must run
     * once per instance and pair with the unregister in onDestroy.
     */
    private fun initListener() = with(binding) {
        lifecycleObserver()
        bus.register(this@AudioRecordingActivity)
        onBackButtonPressed {
            handleBackPressed()
            true
        }
        // In DONE_AND_SAVE mode the back icon becomes a close icon with extra top padding.
        if (remoteUI.uiEffect == RemoteValue.UIEffect.DONE_AND_SAVE) {
            ivBack.setImageResource(R.drawable.ic_bold_close)
            val paddingTopInDp = 12
            // Converts dp to pixels: with a density of 2.75, 12 dp becomes 33 px after truncation.
            val paddingTopInPx = (paddingTopInDp * resources.displayMetrics.density).toInt()
            ivBack.setPadding(
                0, paddingTopInPx, 0, 0
            )
        }
        btnCancel.setOnClickListener {
            track("recording_cancel")
            clearDialog.show(supportFragmentManager)
        }

        btnDone.setOnClickListener {
            track("recording_done")
            finishRecording()
        }

        // Any mic tap stops the hint before the permission check runs.
        imvMic.setOnClickListener {
            track("recording_pause_or_play")
            cancelTapToStartAnimation()
            handlePermissionIfNeedOrHandleRecording()
        }

        ivBack.setOnClickListener {
            handleBackPressed()
        }
        // Both DONE_AND_SAVE controls send the same done action; only the flag they set changes
        // where gotSaveEvent navigates.
        ctlGoToEffect.setOnClickListener {
            track("recording_done")
            isNavigateToEffect = true
            finishRecording()
        }
        ctlSaveAudio.setOnClickListener {
            track("effect_save", "type_effect" to "save_audio")
            isNavigateToEffect = false
            finishRecording()
        }
    }

    /**
     * IDLE and CANCEL start a fresh recording with an action-less intent; RUNNING, STOPPED or any
     * other state sends TOGGLE_ACTION to pause or resume.
     */
    private fun handleToggleClick() {
        if (status == RecordingState.CANCEL || status == RecordingState.IDLE) {
            startRecording()
        } else {
            toggleRecording()
        }
    }

    /**
     * Does nothing unless an animator exists; otherwise it clears the companion flag so onResume
     * will not start the hint again.
     */
    private fun cancelTapToStartAnimation() {
        if (tapToStartAnimation != null) {
            needShowTapToStart = false
            tapToStartAnimation?.cancel()
            tapToStartAnimation = null
            binding.tvTapToStart.beGone()
        }
    }

    /**
     * Data in the visualizer means a recording is in progress, so the exit dialog asks first; with
     * no data the home screen opens as the root.
     */
    private fun handleBackPressed() {
        track("recording_click_back")
        if (binding.recorderVisualizer.hasData()) {
            val fragment = createExitDialog()
            fragment.show(supportFragmentManager)
        } else {
            startActivityAsRoot(HomeActivity::class.java)
        }
    }

    private fun navigateToEffectScreen(resultPath: String) {
        val bundle = bundleOf("AUDIO_PATH_KEY" to resultPath,
            "SHOW_ADS_INTER_BACK" to true)
        startActivity(AudioEffectActivity::class.java, bundle)
    }

    private fun navigateToSaveSuccessScreen(outputPath: String) {
        // The temporary file is deleted only once the MediaStore save returned an id. A null id
        // keeps it and stays on this screen.
        runOnUiThread {
            // The whole file is read into memory and written on the main thread before the id
            // check.
            val audioId = mediaStoreHelper.saveFileToMediaStore(
                getNameFromPath(outputPath),
                File(outputPath).readBytes()
            )

            // A failed MediaStore save shows a toast and keeps the recording.
            if (audioId == null) return@runOnUiThread toast("Save failed")

            Log.d(TAG, "navigateToSaveSuccessScreen: $audioId")

            // The MediaStore id is passed to SaveSuccessActivity under the AUDIO_PATH_KEY key, not
            // a file path.
            FileUtils.deleteFileByPath(outputPath)
            viewModel.insertAudio(audioId)
            startActivity(
                SaveSuccessActivity::class.java,
                bundleOf("AUDIO_PATH_KEY" to audioId,
                    "open_from" to "open_from_voice_effect",
                    "SHOW_ADS_INTER_BACK" to true)
            )
        }
    }

    /**
     * An intent with no action asks the service to begin recording; it is started as a foreground
     * service.
     */
    private fun startRecording() {
        val intentRecorderService = getIntentRecorderService()
        ContextCompat.startForegroundService(this, intentRecorderService)
    }

    /**
     * Recomputes every status-driven view: on CANCEL the waveform is cleared and hidden, along
     * with whichever pair of action buttons the current UI mode uses.
     */
    private fun refreshView() = with(binding) {
        ivToggleRecording.setImageResource(getToggleButtonIcon())
        timeCircleSignal.backgroundTintList = ColorStateList.valueOf(getSignalColor())
        recorderVisualizer.setWaveColor(getWaveColor())
        val isCancel = status == RecordingState.CANCEL
        if (isCancel) {
            binding.recorderVisualizer.clearData()
        }
        recorderVisualizer.beGoneIf(isCancel)
        if (remoteUI.uiEffect == RemoteValue.UIEffect.DONE_AND_SAVE) {
            ctlGoToEffect.beGoneIf(isCancel)
            ctlSaveAudio.beGoneIf(isCancel)
        } else {
            btnCancel.beGoneIf(isCancel)
            btnDone.beGoneIf(isCancel)
        }
    }

    /**
     * Only RUNNING shows the pause icon; CANCEL and every other state give the mic icon.
     */
    private fun getToggleButtonIcon(): Int {
        return when {
            isRunning() -> R.drawable.img_pause_recording
            status == RecordingState.CANCEL -> R.drawable.ic_mic
            else -> R.drawable.ic_mic
        }
    }

    private fun getSignalColor(): Int {
        val colorRes =
            if (isRunning()) R.color.colorPrimary else R.color.gunmetal_gray
        return ContextCompat.getColor(this, colorRes)
    }

    private fun getWaveColor(): Int {
        val colorRes =
            if (isRunning()) R.color.pink_sherbet else R.color.gray
        return ContextCompat.getColor(this, colorRes)
    }

    /**
     * releaseRecording cancels a recording still running in the service, so leaving the screen
     * discards it; clearing the handler stops a queued refreshView from running after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()

        releaseRecording()
        tapToStartAnimation?.cancel()
        bus.unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    private fun releaseRecording() {
        if (isServiceRunning(RecorderService::class.java)) cancelRecording()
    }

    /**
     * Done, cancel and toggle differ only by the intent action sent to the same service.
     */
    private fun finishRecording() {
        val intentRecorderService = getIntentRecorderService()
        intentRecorderService.action = RecorderService.DONE_ACTION
        ContextCompat.startForegroundService(this, intentRecorderService)
    }

    private fun cancelRecording() {
        val intentRecorderService = getIntentRecorderService()
        intentRecorderService.action = RecorderService.CANCEL_ACTION
        ContextCompat.startForegroundService(this, intentRecorderService)
    }

    private fun toggleRecording() {
        val intentRecorderService = getIntentRecorderService()
        intentRecorderService.action = RecorderService.TOGGLE_ACTION
        ContextCompat.startForegroundService(this, intentRecorderService)
    }

    private fun getIntentRecorderService() = Intent(this, RecorderService::class.java)


    /**
     * Restarts the hint on every resume while the companion flag allows it.
     */
    override fun onResume() {
        super.onResume()
        runAnimationForTapToStart()
    }


    private fun updateRecordingDuration(duration: Int) {
        binding.tvDuration.text = duration.getFormattedDuration()
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotDurationEvent(event: RecordingEvents.RecordingDuration) {
        updateRecordingDuration(event.duration)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotStatusEvent(event: RecordingEvents.RecordingStatus) {
        // The new status takes effect at once, so amplitude input stops at once, but for CANCEL
        // and STOPPED the redraw waits 500 ms; other states redraw immediately.
        status = event.status
        if ((status == RecordingState.CANCEL || status == RecordingState.STOPPED)) {
            handler.postDelayed({
                refreshView()
            }, 500)
        } else refreshView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotAmplitudeEvent(event: RecordingEvents.RecordingAmplitude) {
        val amplitude: Int = event.amplitude
        // Amplitudes that arrive while paused or stopped are dropped, so the waveform only grows
        // while recording.
        if (isRunning()) {
            binding.recorderVisualizer.addData(amplitude)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotSaveEvent(event: RecordingEvents.RecordingSaved) {
        Log.d("RecordingSaved", "gotSaveEvent isNavigateToEffect:${isNavigateToEffect} " +
                "- path:${event.path} ")
        // Only DONE_AND_SAVE mode with the flag cleared saves to MediaStore; btnDone in the other
        // mode, or ctlGoToEffect, leaves the flag true and opens the effect screen.
        if (remoteUI.uiEffect == RemoteValue.UIEffect.DONE_AND_SAVE && !isNavigateToEffect){
            navigateToSaveSuccessScreen(event.path)
        } else {
            navigateToEffectScreen(event.path)
        }
    }

    /**
     * The previous animator is cancelled first so two never run together; the hint moves from 0 to
     * 50 pixels down and back, 1000 ms each way, until cancelled.
     */
    private fun runAnimationForTapToStart() {
        if (!needShowTapToStart) return
        binding.tvTapToStart.beVisible()
        tapToStartAnimation?.cancel()
        val translateAnimator =
            ObjectAnimator.ofFloat(binding.tvTapToStart, "translationY", 0f, 50f)

        translateAnimator.apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 1000
            start()
        }
        tapToStartAnimation = translateAnimator
    }
}
