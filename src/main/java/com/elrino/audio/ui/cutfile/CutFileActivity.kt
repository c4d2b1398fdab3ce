/*
 * Shows the audio cut screen. inflateBinding hands the activity's layout binding to
 * BaseBindingActivity, and updateUI wires the screen: it records a view event, reads the incoming
 * path extra, turns off scrolling on the visual player and attaches the toolbar and playback click
 * handlers.
 */
package com.elrino.audio.ui.cutfile

import android.os.Bundle
import android.view.LayoutInflater
import com.elrino.audio.R
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.databinding.ActivityCutfileBinding
import com.elrino.audio.ui.base.BaseBindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CutFileActivity : BaseBindingActivity<ActivityCutfileBinding>() {
    /**
     * Koin's viewModel delegate resolves this lazily on first access and keeps it tied to this
     * activity's lifecycle.
     */
    private val vm: CutFileViewModel by viewModel()

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityCutfileBinding =
        ActivityCutfileBinding.inflate(layoutInflater)

    override fun updateUI(savedInstanceState: Bundle?) {
        Analytics.track("cut_file_view")
        getOriginalFile()
        binding.cutVisualAudioPlayer.setScrollable(false)
        handleToolbarAction()
        handleControlAudioAction()
    }

    private fun handleControlAudioAction() {
        binding.apply {
            imgPlayPause.setOnClickListener {
            }
            imgNextAudio.setOnClickListener {
            }
            imgPreviousAudio.setOnClickListener {
            }
        }
    }

    private fun updateProcess(process: Int) {

    }

    private fun updatePlayingState(isPlaying: Boolean) {
        binding.imgPlayPause.setImageResource(if (isPlaying) R.drawable.img_pause_audio else R.drawable.img_play_audio)
    }


    private fun getOriginalFile() {
        intent.getStringExtra("AUDIO_PATH_KEY")
    }

    /**
     * Back and Save each record their own analytics event before finish() closes the screen, so
     * the two taps can be told apart in analytics even though both close it.
     */
    private fun handleToolbarAction() {
        binding.apply {
            imgBack.setOnClickListener {
                Analytics.track("cut_file_back")
                finish()
            }
            txtSave.setOnClickListener {
                Analytics.track("cut_file_save")
                finish()
            }
        }
    }

}
