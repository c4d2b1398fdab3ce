/*
 * Shows the phrases handed over from the speech screen and lets the user play the recorded audio,
 * send it to the cut screen, rename it and save it, or copy and share the text. The phrase list
 * from the intent goes to PreviewSTTViewModel along with cacheDir, and the view model supplies the
 * audio path, file name and text that every action uses. AudioPlayer follows the activity
 * lifecycle as an observer and reports state and progress through playerListener, which drives the
 * play icon, the seek bar and both time labels. Saving copies the audio bytes into the media store
 * and then opens the save success screen.
 */
package com.elrino.audio.ui.speechtotext.preview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityPreviewSttBinding
import com.elrino.audio.domain.model.AudioSpeech
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.toDurationString
import com.elrino.audio.extension.toast
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.cutfile.CutFileActivity
import com.elrino.audio.ui.dialog.RenameAudioDialog
import com.elrino.audio.ui.preview.AudioPlayer
import com.elrino.audio.ui.preview.PlaybackState
import com.elrino.audio.ui.preview.SimpleAudioPlayerListener
import com.elrino.audio.ui.savesuccess.SaveSuccessActivity
import com.elrino.audio.ui.speechtotext.SpeechToTextActivity
import com.elrino.audio.ui.speechtotext.SpeechToTextAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The recognised phrases with their audio: play it, copy or share the text, name and save the
 * audio.
 */
class PreviewSTTActivity : BaseBindingActivity<ActivityPreviewSttBinding>() {
    private val viewModel: PreviewSTTViewModel by viewModel()
    private val mediaStoreHelper: MediaStoreHelper by inject()
    /**
     * updateUI attaches playerListener before calling setDataSource, so state changes caused by
     * loading the file reach the screen.
     */
    private val audioPlayer = AudioPlayer()
    private val speechAdapter by lazy { SpeechToTextAdapter() }
    private val bannerAdHelper by lazy { initBannerAds() }
    /**
     * Kept so the save callback can close the dialog after a valid rename; each call to
     * showRenameDialog replaces it.
     */
    private var renameAudioDialog: RenameAudioDialog? = null

    private val playerListener = object : SimpleAudioPlayerListener() {
        override fun onPlaybackStateChange(state: PlaybackState) {
            binding.ivTogglePreview.setImageResource(
                if (state == PlaybackState.PLAYING) R.drawable.img_pause_audio else R.drawable.img_play_audio
            )
            // When the file is ready, the bar and labels start at 0 with the full length, before
            // any progress update arrives.
            if (state == PlaybackState.READY) showProgress(0, audioPlayer.duration)
        }

        override fun onProgressUpdate(player: AudioPlayer, currentPosition: Long, duration: Long) {
            showProgress(currentPosition, duration)
        }

        override fun onCompletion(player: AudioPlayer) {
            // On completion the bar and the current time are set to the full length, for example
            // 30000 of 30000 ms.
            showProgress(player.duration, player.duration)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPreviewSttBinding =
        ActivityPreviewSttBinding.inflate(layoutInflater)

    override fun updateUI(savedInstanceState: Bundle?) {
        track("speech_to_text_preview_view")
        // A missing extra becomes an empty list rather than null, so the screen still opens.
        val speechList = intent.getParcelableArrayListExtra<AudioSpeech>(SpeechToTextActivity.SPEECH_LIST_KEY).orEmpty()
        viewModel.setSpeechList(speechList, cacheDir)
        lifecycle.addObserver(audioPlayer)
        audioPlayer.setListener(playerListener)
        // Without an audio path the player gets no source, cut does nothing and save shows the
        // failure toast.
        viewModel.audioPath?.let { audioPlayer.setDataSource(it) }

        binding.rvSpeechText.layoutManager = LinearLayoutManager(this)
        binding.rvSpeechText.adapter = speechAdapter
        speechAdapter.submitList(speechList)
        // The header date is the first phrase's capture time, or the current time when the list is
        // empty.
        binding.tvDate.text = (speechList.firstOrNull()?.date ?: System.currentTimeMillis())
            .getTimeWithFormat(TimeFormat.MM_DD_HH_MM_A)
        viewModel.fileName.onEach { binding.tvNameFile.text = it }.launchIn(lifecycleScope)
        initListener()
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    private fun initBannerAds(): BannerAdHelper {
        val config = BannerAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            remoteAds.showCollapSpeech,
            true
        )
        return BannerAdHelper(this, this, config).apply {
            setBannerContentView(binding.flAds)
            setShimmerLayoutView(binding.shimmerLayout.root)
        }
    }

    private fun initListener() {
        with(binding) {
            ivBack.setOnClickListener { finish() }
            ivTogglePreview.setOnClickListener { audioPlayer.toggleAction() }
            ivBackForward.setOnClickListener {
                // Jumps back 5 s without going below 0: at 3200 ms it seeks to 0, and at 9000 ms
                // to 4000.
                audioPlayer.seekTo((audioPlayer.currentPosition - SEEK_STEP).coerceAtLeast(0))
            }
            ivFastForward.setOnClickListener {
                // Jumps forward 5 s without passing the end: at 28000 of 30000 ms it seeks to
                // 30000.
                audioPlayer.seekTo((audioPlayer.currentPosition + SEEK_STEP).coerceAtMost(audioPlayer.duration))
            }
            sbPreview.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only drags by the user seek. Setting progress from showProgress also fires
                    // this callback, and seeking there would feed back into the player.
                    if (fromUser) audioPlayer.seekTo(progress.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            ivCopy.setOnClickListener { copyText() }
            ivShare.setOnClickListener { shareText() }
            ivRename.setOnClickListener { showRenameDialog() }
            ivCutFile.setOnClickListener {
                viewModel.audioPath?.let {
                    startActivity(CutFileActivity::class.java, bundleOf("AUDIO_PATH_KEY" to it))
                }
            }
            tvSave.setOnClickListener { saveAudio() }
        }
    }

    private fun showProgress(position: Long, duration: Long) {
        with(binding) {
            // A duration of 0 or less leaves max and the length label as they were, while the
            // position is still shown. With 12500 of 30000 ms the bar gets max 30000 and progress
            // 12500.
            if (duration > 0) {
                sbPreview.max = duration.toInt()
                tvDuration.text = duration.toDurationString()
            }
            sbPreview.progress = position.toInt()
            tvTimeCurrent.text = position.toDurationString()
        }
    }

    private fun copyText() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.speech_to_text), viewModel.speechText))
        toast(R.string.copy_success)
    }

    private fun shareText() {
        // runCatching swallows any exception from starting the chooser; the screen then stays as
        // it was and shows nothing.
        runCatching {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, viewModel.speechText)
            }
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
    }

    private fun showRenameDialog() {
        val dialog = RenameAudioDialog()
        dialog.onSaveClick { newName ->
            if (viewModel.rename(newName)) {
                renameAudioDialog?.dismiss()
            } else {
                toast(R.string.rename_fail_by_invalid_name)
            }
        }
        dialog.show(supportFragmentManager, bundleOf(RenameAudioDialog.AUDIO_RECORD_NAME to viewModel.fileName.value))
        renameAudioDialog = dialog
    }

    /**
     * Writes the audio into the media store under the chosen name and opens save success with it.
     */
    private fun saveAudio() {
        val audioPath = viewModel.audioPath
        if (audioPath == null) {
            toast(R.string.save_audio_not_success)
            return
        }
        track("speech_to_text_save")
        // Playback is paused before the file is read and the next screen opens.
        audioPlayer.pause()
        // The whole cached file is read into memory and written out under the current file name; a
        // null result means the media store write did not succeed.
        val savedPath = mediaStoreHelper.saveFileToMediaStore(viewModel.fileName.value, File(audioPath).readBytes())
        if (savedPath == null) {
            toast(R.string.save_audio_not_success)
            return
        }
        // insertAudio runs only after a successful save and gets the media store path, not the
        // cached one.
        viewModel.insertAudio(savedPath)
        startActivity(
            SaveSuccessActivity::class.java,
            bundleOf(
                "AUDIO_PATH_KEY" to savedPath,
                "open_from" to "open_from_speech_to_text"
            )
        )
    }

    companion object {
        private const val SEEK_STEP = 5000L
    }
}
