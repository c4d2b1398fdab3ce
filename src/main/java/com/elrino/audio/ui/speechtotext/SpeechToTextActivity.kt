/*
 * Runs one listening session at a time through SpeechRecognizer and mirrors
 * SpeechToTextViewModel's three flows (phrase list, language, listening flag) onto the screen. A
 * tap on the mic either stops the running session or, once microphone permission is granted, marks
 * the view model as listening and starts the recognizer in the chosen locale. The recognizer's
 * callbacks feed audio buffers and the final text back into the view model, which keeps each
 * phrase with a WAV of its audio in cacheDir. Done hands the collected list to PreviewSTTActivity.
 */
package com.elrino.audio.ui.speechtotext

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivitySpeechToTextBinding
import com.elrino.audio.domain.model.LanguageSpeech
import com.elrino.audio.extension.beGoneIf
import com.elrino.audio.extension.beVisibleIf
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.performBackPress
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.startActivityAsRoot
import com.elrino.audio.extension.toDurationString
import com.elrino.audio.permission.PermissionResultInvoke
import com.elrino.audio.permission.SinglePermissionManager
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.speechtotext.language.LanguageSpeechActivity
import com.elrino.audio.ui.speechtotext.preview.PreviewSTTActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Each tap to listen asks the system's speech recognition for one phrase in the chosen language;
 * the phrase joins the list together with its audio.
 */
class SpeechToTextActivity : BaseBindingActivity<ActivitySpeechToTextBinding>() {
    private val viewModel: SpeechToTextViewModel by viewModel()
    private val speechAdapter by lazy { SpeechToTextAdapter() }
    private val bannerAdHelper by lazy { initBannerAds() }
    /**
     * It is created in updateUI and released and cleared in onDestroy; every use goes through ?.,
     * so a late tap after destruction does nothing.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * This is the ticking job behind tvDuration, kept so that a new session or the end of
     * listening can cancel it.
     */
    private var durationJob: Job? = null

    private val recordPermissionRequest =
        SinglePermissionManager(this, Manifest.permission.RECORD_AUDIO)

    /**
     * Receives the outcome reported by recordPermissionRequest. A grant starts listening at once
     * so the user need not tap again; a denial is only tracked.
     */
    private val recordPermissionResult = object : PermissionResultInvoke {
        override fun onPermissionResult(requestCode: Int?, isGranted: Boolean) {
            track(if (isGranted) "permission_access_mic_allow" else "permission_access_mic_deny")
            if (isGranted) startListening()
        }
    }

    /**
     * Built on first use and reused afterwards. Allow goes on to the system permission request,
     * and don't allow reports the outcome through recordPermissionRequest.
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
     * Any result other than RESULT_OK, or one without the extra, leaves the current language as it
     * was.
     */
    private val languageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<LanguageSpeech>(LanguageSpeechActivity.LANGUAGE_SPEECH_KEY)
                    ?.let { viewModel.setLanguage(it) }
            }
        }

    private val recognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {}

        override fun onBeginningOfSpeech() {}

        override fun onRmsChanged(rmsdB: Float) {
            // Maps the level onto a scale from 1 to 2: rmsdB 4 gives 1.4, anything at or below 0
            // gives 1.0, and anything at or above 10 gives 2.0.
            val scale = 1f + rmsdB.coerceIn(0f, 10f) / 10f
            binding.vSignal.scaleX = scale
            binding.vSignal.scaleY = scale
        }

        override fun onBufferReceived(buffer: ByteArray?) {
            // Buffers arrive during the session in the recognizer's byte order; the view model
            // converts them and adds them to the phrase's audio.
            buffer?.let { viewModel.appendAudio(it) }
        }

        override fun onEndOfSpeech() {}

        override fun onError(error: Int) {
            // An error only ends the listening state and adds no phrase; the buffered audio stays
            // in the view model until the next startListening resets it.
            viewModel.stopListening()
        }

        override fun onResults(results: Bundle?) {
            viewModel.stopListening()
            // Only the first candidate, the most likely one, is kept. A missing bundle, an empty
            // list or blank text adds nothing, but listening has already been stopped.
            val phrase = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            if (!phrase.isNullOrBlank()) {
                track("speech_to_text_result")
                viewModel.addResult(phrase, cacheDir)
            }
        }

        override fun onPartialResults(partialResults: Bundle?) {}

        override fun onEvent(eventType: Int, params: Bundle?) {}
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySpeechToTextBinding =
        ActivitySpeechToTextBinding.inflate(layoutInflater)

    override fun updateUI(savedInstanceState: Bundle?) {
        track("speech_to_text_view")
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this).apply {
            setRecognitionListener(recognitionListener)
        }
        recordPermissionRequest.registerPermissionListener(recordPermissionResult)
        binding.rvResult.layoutManager = LinearLayoutManager(this)
        binding.rvResult.adapter = speechAdapter
        initListener()
        initObserver()
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    private fun initBannerAds(): BannerAdHelper {
        val config = BannerAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            remoteAds.showCollapSpeech,
            true
        )
        return BannerAdHelper(this, this, config).apply { setBannerContentView(binding.frBannerAds) }
    }

    private fun initListener() {
        // Save success opens this screen as the root, so back goes on to Home, as in My recordings.
        onBackButtonPressed {
            startActivityAsRoot(HomeActivity::class.java)
            true
        }
        with(binding) {
            ivBack.setOnClickListener { performBackPress() }
            ivToggleListening.setOnClickListener { handleToggleListening() }
            ctlSelectLanguage.setOnClickListener {
                // The current language goes along so the picker can tick it; the choice comes back
                // through languageLauncher.
                languageLauncher.launch(
                    Intent(this@SpeechToTextActivity, LanguageSpeechActivity::class.java)
                        .putExtra(LanguageSpeechActivity.LANGUAGE_SPEECH_KEY, viewModel.languageSpeech.value)
                )
            }
            btnClear.setOnClickListener { viewModel.clear() }
            tvClear.setOnClickListener { viewModel.clear() }
            btnDone.setOnClickListener {
                val speechList = viewModel.speechList.value
                // A tap does nothing while the list is empty; otherwise the preview gets a copy of
                // the list as it stood at the tap.
                if (speechList.isNotEmpty()) {
                    track("speech_to_text_done")
                    startActivity(PreviewSTTActivity::class.java, bundleOf(SPEECH_LIST_KEY to ArrayList(speechList)))
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.speechList.onEach { speechList ->
            speechAdapter.submitList(speechList) {
                if (speechList.isNotEmpty()) binding.rvResult.scrollToPosition(speechList.size - 1)
            }
            binding.ctlAction.beVisibleIf(speechList.isNotEmpty())
            binding.tvDescription.beGoneIf(speechList.isNotEmpty())
        }.launchIn(lifecycleScope)

        viewModel.languageSpeech.onEach { language ->
            binding.tvLanguageSpeech.text = language.name
            binding.ivLanguage.setImageResource(language.iconRes)
        }.launchIn(lifecycleScope)

        viewModel.isListening.onEach { isListening ->
            binding.ivToggleListening.setImageResource(if (isListening) R.drawable.img_pause_recording else R.drawable.ic_mic)
            binding.tvTapToStart.setText(if (isListening) R.string.recording else R.string.tap_to_start)
            binding.vSignal.beVisibleIf(isListening)
            // Entering the listening state restarts the clock from zero. Leaving it cancels the
            // job, so tvDuration keeps the last value it showed.
            if (isListening) startDurationUpdates() else durationJob?.cancel()
        }.launchIn(lifecycleScope)
    }

    private fun handleToggleListening() {
        when {
            // While listening, a tap only asks the recognizer to stop; the final text then comes
            // through onResults, which clears the listening state.
            viewModel.isListening.value -> speechRecognizer?.stopListening()

            // Branches are tried in order, so the in-app explanation dialog comes before the
            // granted check, and the plain system request is used only when neither applies.
            recordPermissionRequest.needPopupRequestPermission() ->
                requestRecordPermissionDialog.show(supportFragmentManager)

            recordPermissionRequest.isPermissionGranted() -> startListening()

            else -> recordPermissionRequest.requestPermission()
        }
    }

    private fun startListening() {
        // The view model is reset before the recognizer starts, so no buffer from this session can
        // end up in the previous phrase's audio.
        viewModel.startListening()
        speechRecognizer?.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, viewModel.languageSpeech.value.locale)
                putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            }
        )
    }

    private fun startDurationUpdates() {
        durationJob?.cancel()
        val start = SystemClock.elapsedRealtime()
        durationJob = lifecycleScope.launch {
            while (true) {
                // Shows the time since this session began, refreshed about once a second;
                // lifecycleScope also ends the loop when the activity is destroyed.
                binding.tvDuration.text = (SystemClock.elapsedRealtime() - start).toDurationString()
                delay(1000)
            }
        }
    }

    override fun onDestroy() {
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroy()
    }

    companion object {
        const val SPEECH_LIST_KEY = "speech_list_key"
    }
}
