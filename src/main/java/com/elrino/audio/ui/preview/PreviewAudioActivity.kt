/*
 * Audio preview screen that plays the model's current recording with a local AudioPlayer and
 * mirrors it in a ViewPager, a seek bar and previous/next buttons. The model owns the list and the
 * selected index; the activity only asks it to move and reacts to currentAudio. A new file is
 * loaded and started only when its path differs from loadedPath and the change was not a rename.
 * Player callbacks come back through playerListener to the play icon, the pager animation and the
 * progress views, while rename and delete results close the dialog, close the screen or show a
 * toast.
 */
package com.elrino.audio.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityPreviewAudioBinding
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.beGoneIf
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.toDurationString
import com.elrino.audio.extension.toast
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.cutfile.CutFileActivity
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.dialog.RenameAudioDialog
import com.elrino.audio.ui.myrecording.MyRecordingActivity
import com.elrino.audio.ui.preview.PreviewAudioModel.Companion.CURRENT_AUDIO_CHANGE_BY_RENAME
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Plays one recording at a time out of the recordings list; next, previous and a swipe of the
 * pager move through that list.
 */
class PreviewAudioActivity : BaseBindingActivity<ActivityPreviewAudioBinding>() {
    private val viewModel: PreviewAudioModel by viewModel()
    /**
     * Added as a lifecycle observer in updateUI, so it receives the activity's lifecycle events.
     */
    private val audioPlayer = AudioPlayer()
    private val previewAudioAdapter by lazy { PreviewAudioAdapter() }
    private val bannerAdHelper by lazy { initBannerAds() }
    private var renameAudioDialog: RenameAudioDialog? = null
    /**
     * Path last handed to the player; the currentAudio observer compares against it so a
     * re-emission of the same file does not restart playback.
     */
    private var loadedPath: String? = null

    private val audioSelected: AudioRecord? by lazy {
        intent.getParcelableExtra(MyRecordingActivity.AUDIO_DATA_KEY)
    }

    private val isFromSaveSuccess: Boolean by lazy {
        intent.getBooleanExtra("VIDEO_FROM_SAVE_SUCCCES", false)
    }

    /**
     * The play/pause icon and pager animation follow PLAYING, and READY resets progress to zero
     * against the new file's duration.
     */
    private val playerListener = object : SimpleAudioPlayerListener() {
        override fun onPlaybackStateChange(state: PlaybackState) {
            val isPlaying = state == PlaybackState.PLAYING
            binding.ivPlayPause.setImageResource(if (isPlaying) R.drawable.img_pause_audio else R.drawable.img_play_audio)
            previewAudioAdapter.playAnimation(isPlaying)
            if (state == PlaybackState.READY) showProgress(0, audioPlayer.duration)
        }

        override fun onProgressUpdate(player: AudioPlayer, currentPosition: Long, duration: Long) {
            showProgress(currentPosition, duration)
        }

        override fun onCompletion(player: AudioPlayer) {
            // Completion pins the bar to full length, e.g. duration 5000 shows 5000 of 5000
            // instead of the last reported position.
            showProgress(player.duration, player.duration)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPreviewAudioBinding =
        ActivityPreviewAudioBinding.inflate(layoutInflater)

    override fun updateUI(savedInstanceState: Bundle?) {
        track("preview_audio_view")
        lifecycle.addObserver(audioPlayer)
        audioPlayer.setListener(playerListener)
        binding.audioViewPager.adapter = previewAudioAdapter
        // Opened from save success, the file is shown as saved before the list catches up.
        if (isFromSaveSuccess) audioSelected?.let { viewModel.setCurrentAudio(it.path) }
        initListener()
        initObserver()
        // The helper is created lazily on this first use, after binding exists, because it
        // attaches to binding.frAds.
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    private fun initBannerAds(): BannerAdHelper {
        val config = BannerAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            remoteAds.showCollapPreview,
            true
        )
        return BannerAdHelper(this, this, config).apply { setBannerContentView(binding.frAds) }
    }

    private fun initListener() {
        with(binding) {
            ivLeftNavIcon.setOnClickListener { finish() }
            ivPlayPause.setOnClickListener { audioPlayer.toggleAction() }
            ivNextAudio.setOnClickListener { viewModel.nextAudio() }
            ivPreviousAudio.setOnClickListener { viewModel.prevAudio() }
            ivAudioRename.setOnClickListener { showRenameDialog() }
            ivRightNavIcon.setOnClickListener { showDeleteDialog() }
            ivCut.setOnClickListener { openCutFile() }
            ivCutAudio.setOnClickListener { openCutFile() }
            sbPreview.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; progress set by showProgress arrives with fromUser
                    // false and is ignored.
                    if (fromUser) audioPlayer.seekTo(progress.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            audioViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A swipe moves one page; pages set from the model already match the index.
                    if (position > viewModel.currentSelectedAudioIndex && viewModel.currentSelectedAudioIndex != -1) viewModel.nextAudio()
                    // With index 2, a swipe to page 3 calls nextAudio and one to page 1 calls
                    // prevAudio, while setCurrentItem(2) from the observer calls neither. No
                    // position is below -1, so an unset index triggers nothing.
                    if (position < viewModel.currentSelectedAudioIndex) viewModel.prevAudio()
                }
            })
        }
    }

    private fun initObserver() {
        viewModel.audioList.onEach { list ->
            previewAudioAdapter.setAudioListSize(list.size)
            // The list arrives after the screen opens; the index follows the selected file once it
            // is in the list.
            if (viewModel.currentSelectedAudioIndex == -1) {
                // The model's current audio is preferred over the intent extra. When
                // getAudioInList yields nothing, the index stays -1 and the next emission tries
                // again.
                val path = viewModel.getCurrentAudioValue()?.path ?: audioSelected?.path
                path?.let { viewModel.getAudioInList(it) }?.let { viewModel.setCurrentAudio(it) }
            }
            // Runs on every list change because the list size alone decides whether next is
            // enabled.
            updateNavigation()
        }.launchIn(lifecycleScope)

        viewModel.currentAudio.filterNotNull().onEach { audio ->
            showAudio(audio)
            // After a rename, or when the path is already loaded, only loadedPath is updated and
            // playback goes on; any other file is loaded, started and marked heard.
            if (viewModel.currentAudioChangeBy != CURRENT_AUDIO_CHANGE_BY_RENAME && audio.path != loadedPath) {
                loadedPath = audio.path
                audioPlayer.setDataSource(audio.path)
                audioPlayer.play()
                viewModel.markAudioAsHeard(audio.path)
            } else {
                // Recorded even on rename, so the renamed path counts as loaded and a later
                // emission of it does not restart the player.
                loadedPath = audio.path
            }
            if (viewModel.currentSelectedAudioIndex >= 0) {
                // Without smooth scroll the pager jumps to the page, and onPageSelected then sees
                // the position equal to the index and does nothing.
                binding.audioViewPager.setCurrentItem(viewModel.currentSelectedAudioIndex, false)
            }
            updateNavigation()
        }.launchIn(lifecycleScope)

        viewModel.renameResult.filterNotNull().onEach { code ->
            if (code == 1) {
                renameAudioDialog?.dismiss()
            } else {
                toast(R.string.rename_not_success)
            }
        }.launchIn(lifecycleScope)

        viewModel.deleteResult.filterNotNull().onEach { isDeleted ->
            if (isDeleted) finish() else toast(R.string.delete_audio_not_success)
        }.launchIn(lifecycleScope)
    }

    private fun showAudio(audio: AudioRecord) {
        with(binding) {
            toolbarTitle.text = audio.name
            tvAudioName.text = audio.name
            tvTime.text = audio.lastTimeModified.getTimeWithFormat(TimeFormat.MM_DD_HH_MM_A)
            tvDuration.text = audio.duration.toDurationString()
            // The bundled sample is not in the media store, so it cannot be renamed or deleted.
            ivAudioRename.beGoneIf(audio.isSample)
            ivRightNavIcon.beGoneIf(audio.isSample)
        }
    }

    /**
     * Max and the total label are skipped while duration is 0 or less, e.g. position 1500 with
     * duration 0 still moves the thumb and the current-time label.
     */
    private fun showProgress(position: Long, duration: Long) {
        with(binding) {
            if (duration > 0) {
                sbPreview.max = duration.toInt()
                tvDuration.text = duration.toDurationString()
            }
            sbPreview.progress = position.toInt()
            tvTimeCurrent.text = position.toDurationString()
        }
    }

    private fun updateNavigation() {
        val index = viewModel.currentSelectedAudioIndex
        // Previous needs an index above 0 and next one below size - 1, e.g. 3 items at index 2
        // disables next, and disabled buttons are dimmed to 0.4 alpha.
        binding.ivPreviousAudio.isEnabled = index > 0
        binding.ivNextAudio.isEnabled = index < viewModel.sizeOfAudioList - 1
        binding.ivPreviousAudio.alpha = if (binding.ivPreviousAudio.isEnabled) 1f else 0.4f
        binding.ivNextAudio.alpha = if (binding.ivNextAudio.isEnabled) 1f else 0.4f
    }

    private fun openCutFile() {
        viewModel.getCurrentAudioValue()?.let {
            // Only the path is passed; the cut screen reads it under AUDIO_PATH_KEY.
            startActivity(CutFileActivity::class.java, bundleOf("AUDIO_PATH_KEY" to it.path))
        }
    }

    private fun showRenameDialog() {
        val audio = viewModel.getCurrentAudioValue() ?: return
        val dialog = RenameAudioDialog()
        dialog.onSaveClick { newName ->
            viewModel.renameCurrentAudioName(newName)
        }
        dialog.show(supportFragmentManager, bundleOf(RenameAudioDialog.AUDIO_RECORD_NAME to audio.name))
        // Kept so the rename result observer can dismiss it on success.
        renameAudioDialog = dialog
    }

    private fun showDeleteDialog() {
        if (viewModel.getCurrentAudioValue() == null) return
        CustomAlertDialogFragment.Builder()
            .setTitle(R.string.delete_recording)
            .setMessage(R.string.dialog_message_delete)
            .setNegativeButtonText(getString(R.string.cancel))
            .setPositiveButtonText(getString(R.string.delete))
            .setPositiveClickListener {
                // The player stops before the model deletes, so the file is not playing while it
                // is removed.
                audioPlayer.stop()
                viewModel.deleteCurrentAudio()
            }
            .build()
            .show(supportFragmentManager)
    }
}
