/*
 * Shows the home tab that lists recent media files and opens the voice tools. onCreateView
 * inflates the binding. onViewCreated then attaches the adapter, wires the click listeners and
 * starts collecting the view model's media flow, and onDestroyView drops the binding. Tapping a
 * list item opens a preview screen chosen by the file's type. Feature tiles navigate through the
 * hosting HomeActivity, and settings and "see all" start their activities directly.
 */
package com.elrino.audio.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.databinding.FragmentVoiceToolBinding
import com.elrino.audio.enums.MediaType
import com.elrino.audio.extension.startActivity
import com.elrino.audio.ui.ad.DestinationScreen
import com.elrino.audio.ui.common.adapter.AudioFileAdapter
import com.elrino.audio.ui.myrecording.MyRecordingActivity
import com.elrino.audio.ui.preview.PreviewAudioActivity
import com.elrino.audio.ui.previewvideo.PreviewVideoActivity
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.ui.setting.SettingActivity
import com.elrino.audio.ui.soundeffect.MediaFilesActivity
import com.elrino.audio.ui.speechtotext.SpeechToTextActivity
import com.elrino.audio.utils.FileUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

/**
 * Fragment displaying voice tool features:
 * - Sound Effect
 * - Speech to Text
 * - Record
 * Also displays recent audio files list
 */
class VoiceToolFragment : Fragment() {

    companion object {
        /**
         * Creates a new instance of VoiceToolFragment
         */
        fun newInstance(): VoiceToolFragment {
            return VoiceToolFragment()
        }
    }

    /**
     * Holds a value only between onCreateView and onDestroyView, so the non-null binding getter
     * throws if it is read outside that window.
     */
    private var _binding: FragmentVoiceToolBinding? = null
    private val binding get() = _binding!!

    /**
     * Koin's inject is a lazy delegate, so the view model is only resolved on first access.
     */
    private val viewModel: HomeViewModel by inject()

    /**
     * The lazy adapter is built once per fragment instance and is reattached to each recreated
     * RecyclerView, so it outlives individual views.
     */
    private val audioAdapter by lazy {
        AudioFileAdapter {
            // The type is nullable, and a null type opens nothing, but the analytics event below
            // is still tracked for every tap.
            when (FileUtils.getFileType(it.path)) {
                MediaType.AUDIO -> {
                    // Audio items are passed unchanged under the recording screen's key.
                    requireActivity().startActivity(
                        PreviewAudioActivity::class.java,
                        bundleOf(MyRecordingActivity.AUDIO_DATA_KEY to it)
                    )
                }

                MediaType.VIDEO -> {
                    // For video, the item's path is converted with getVideoFromPath, and the
                    // result is passed under a literal key instead of the item itself.
                    requireActivity().startActivity(
                        PreviewVideoActivity::class.java,
                        bundleOf("video_data_key" to FileUtils.getVideoFromPath(it.path))
                    )
                }

                null -> {}
            }
            Analytics.track("home_file_audio")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceToolBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs on every view creation, so a recreated view gets fresh listeners and a new
     * collector.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
        observeViewModel()
    }

    private fun setupUI() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rcvAudio.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = audioAdapter
        }
    }

    private fun setupListeners() {
        setupFeatureClickListeners(binding)
        setupNavigationClickListeners(binding)
    }

    /**
     * The binding is passed in explicitly. The safe cast means a tap does nothing unless the host
     * is HomeActivity, although the analytics event is still recorded.
     */
    private fun setupFeatureClickListeners(binding: FragmentVoiceToolBinding) {
        // Sound effect click listener
        binding.layoutFeature.llSoundEffect.setOnClickListener {
            (activity as? HomeActivity)?.navigateWithAds(
                destinationScreen = DestinationScreen.SOUND_EFFECT,
                destinationClass = MediaFilesActivity::class.java
            )
            Analytics.track("home_btn_sound_effect")
        }

        // Speech to text click listener
        binding.layoutFeature.llSpeechToText.setOnClickListener {
            (activity as? HomeActivity)?.navigateWithAds(
                destinationScreen = DestinationScreen.SPEECH_TO_TEXT,
                destinationClass = SpeechToTextActivity::class.java
            )
            Analytics.track("home_btn_speech_to_text")
        }

        // Record click listener
        binding.layoutFeature.llRecord.setOnClickListener {
            (activity as? HomeActivity)?.navigateWithAds(
                destinationScreen = DestinationScreen.RECORD,
                destinationClass = AudioRecordingActivity::class.java
            )
            Analytics.track("home_btn_record")
        }
    }

    private fun setupNavigationClickListeners(binding: FragmentVoiceToolBinding) {
        // Settings click listener
        binding.ivSetting.setOnClickListener {
            // This uses the startActivity extension with the target class only and passes no
            // extras.
            requireActivity().startActivity(SettingActivity::class.java)
            Analytics.track("home_icon_setting")
        }

        // See all audio click listener
        binding.tvSeeAll.setOnClickListener {
            requireActivity().startActivity(MyRecordingActivity::class.java)
            Analytics.track("home_btn_my_recording")
        }
    }

    private fun observeViewModel() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and it
        // restarts collection upstream each time the view is started again. launchIn on
        // viewLifecycleOwner's scope cancels the collector when the view is destroyed.
        viewModel.mediaFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                audioAdapter.submitList(it) {
                    // Scrolling in the submitList commit callback waits until the diff has been
                    // applied, so the list jumps to the first item of the new list rather than the
                    // old one. The view may be gone by the time the diff commits.
                    _binding?.rcvAudio?.scrollToPosition(0)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the destroyed view hierarchy. The submitList callback
        // reads _binding nullably for this reason.
        _binding = null
    }
}
