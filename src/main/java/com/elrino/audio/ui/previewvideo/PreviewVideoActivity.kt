/*
 * Video preview screen that plays one recording from the intent in an ExoPlayer owned by the
 * activity, with the PlayerView's built-in controller off and the screen's own buttons and seek
 * bar in its place. The player is built in updateUI, paused in onStop and released in onDestroy.
 * Player.Listener has no position callback, so playerListener runs a 200 ms polling job while
 * playing and cancels it otherwise. Rename and delete go to the view model, whose results dismiss
 * the dialog, leave the screen or show a toast.
 */
package com.elrino.audio.ui.previewvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityPreviewVideoBinding
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.performBackPress
import com.elrino.audio.extension.startActivityAsRoot
import com.elrino.audio.extension.toDurationString
import com.elrino.audio.extension.toast
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.dialog.RenameAudioDialog
import com.elrino.audio.ui.home.HomeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Plays one video in the PlayerView with the screen's own controls. Save success opens it as the
 * root of the task, so back then returns to Home.
 */
class PreviewVideoActivity : BaseBindingActivity<ActivityPreviewVideoBinding>() {
    private val viewModel: PreviewVideoViewModel by viewModel()
    private val bannerAdHelper by lazy { initBannerAds() }
    /**
     * Null until initPlayer and after onDestroy; every use goes through a null check, so calls
     * that come too late do nothing.
     */
    private var player: ExoPlayer? = null
    private var progressJob: Job? = null
    private var renameVideoDialog: RenameAudioDialog? = null

    private val videoSelected: VideoRecord? by lazy {
        intent.getParcelableExtra("video_data_key")
    }

    private val isFromSaveSuccess: Boolean by lazy {
        intent.getBooleanExtra("VIDEO_FROM_SAVE_SUCCCES", false)
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            binding.ivPlayPause.setImageResource(if (isPlaying) R.drawable.img_pause_audio else R.drawable.img_play_audio)
            // Polling runs only while playing; on pause it is cancelled, and one more showProgress
            // records the position where playback stopped.
            if (isPlaying) startProgressUpdates() else progressJob?.cancel()
            showProgress()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // State changes such as reaching READY or ENDED refresh the bar, which is when the
            // duration usually becomes known.
            showProgress()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPreviewVideoBinding =
        ActivityPreviewVideoBinding.inflate(layoutInflater)

    override fun updateUI(savedInstanceState: Bundle?) {
        track("preview_video_view")
        val video = videoSelected
        // Without a record there is nothing to play, so the screen closes right away.
        if (video == null) {
            toast(R.string.file_does_not_exist)
            finish()
            return
        }
        viewModel.setCurrentVideo(video)
        viewModel.markVideoAsHeard(video.path)
        initPlayer(video)
        initListener()
        initObserver()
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

    private fun initPlayer(video: VideoRecord) {
        player = ExoPlayer.Builder(this).build().apply {
            addListener(playerListener)
            setMediaItem(MediaItem.fromUri(video.path))
            prepare()
            // playWhenReady starts playback as soon as prepare has loaded enough, without a tap.
            playWhenReady = true
        }
        // The icon starts as play; onIsPlayingChanged switches it to pause once playback actually
        // begins.
        binding.ivPlayPause.setImageResource(R.drawable.img_play_audio)
        binding.playerView.useController = false
        binding.playerView.player = player
    }

    private fun initListener() {
        onBackButtonPressed {
            if (isFromSaveSuccess) {
                startActivityAsRoot(HomeActivity::class.java)
                true
            } else {
                false
            }
        }
        with(binding) {
            // The toolbar arrow goes through performBackPress so it follows the same save-success
            // rule as system back.
            ivLeftNavIcon.setOnClickListener { performBackPress() }
            ivPlayPause.setOnClickListener {
                player?.let {
                    if (it.isPlaying) {
                        it.pause()
                    } else {
                        // At STATE_ENDED play alone would not restart, so the position goes back
                        // to 0 first.
                        if (it.playbackState == Player.STATE_ENDED) it.seekTo(0)
                        it.play()
                    }
                }
            }
            ivAudioRename.setOnClickListener { showRenameDialog() }
            ivRightNavIcon.setOnClickListener { showDeleteDialog() }
            sbPreview.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; progress set by showProgress arrives with fromUser
                    // false.
                    if (fromUser) player?.seekTo(progress.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    private fun initObserver() {
        viewModel.currentVideo.filterNotNull().onEach { video ->
            binding.toolbarTitle.text = video.name
            binding.tvName.text = video.name
            binding.tvTime.text = video.lastTimeModified.getTimeWithFormat(TimeFormat.MM_DD_HH_MM_A)
            binding.tvDuration.text = video.duration.toDurationString()
        }.launchIn(lifecycleScope)

        viewModel.renameResult.filterNotNull().onEach { code ->
            if (code == 1) {
                renameVideoDialog?.dismiss()
            } else {
                toast(R.string.rename_not_success)
            }
        }.launchIn(lifecycleScope)

        viewModel.deleteResult.filterNotNull().onEach { isDeleted ->
            if (isDeleted) performBackPress() else toast(R.string.delete_audio_not_success)
        }.launchIn(lifecycleScope)
    }

    private fun startProgressUpdates() {
        // Any previous job is cancelled first so two polling loops never run at once.
        progressJob?.cancel()
        // The loop ends when the job is cancelled or the activity's lifecycleScope ends; a 200 ms
        // delay means about five updates a second.
        progressJob = lifecycleScope.launch {
            while (isActive) {
                showProgress()
                delay(200)
            }
        }
    }

    private fun showProgress() {
        val player = player ?: return
        with(binding) {
            // Media3 reports an unknown duration as a negative constant, so max and the total
            // label are set only once it is positive.
            if (player.duration > 0) {
                sbPreview.max = player.duration.toInt()
                tvDuration.text = player.duration.toDurationString()
            }
            sbPreview.progress = player.currentPosition.toInt()
            tvTimeCurrent.text = player.currentPosition.toDurationString()
        }
    }

    private fun showRenameDialog() {
        val video = viewModel.getCurrentVideoValue() ?: return
        val dialog = RenameAudioDialog()
        dialog.onSaveClick { newName ->
            viewModel.renameCurrentVideoName(newName)
        }
        dialog.show(supportFragmentManager, bundleOf(RenameAudioDialog.AUDIO_RECORD_NAME to video.name))
        renameVideoDialog = dialog
    }

    private fun showDeleteDialog() {
        CustomAlertDialogFragment.Builder()
            .setTitle(R.string.delete_recording)
            .setMessage(R.string.dialog_message_delete)
            .setNegativeButtonText(getString(R.string.cancel))
            .setPositiveButtonText(getString(R.string.delete))
            .setPositiveClickListener {
                // Stopped before deleting so the file is no longer played while the model removes
                // it.
                player?.stop()
                viewModel.deleteCurrentVideo()
            }
            .build()
            .show(supportFragmentManager)
    }

    override fun onStop() {
        super.onStop()
        // Pausing on stop keeps sound from going on in the background, and the player is kept so
        // playback can be resumed.
        player?.pause()
    }

    override fun onDestroy() {
        // The polling job is cancelled and the player released before super, and the field is
        // nulled so later showProgress calls return early.
        progressJob?.cancel()
        player?.release()
        player = null
        super.onDestroy()
    }
}
