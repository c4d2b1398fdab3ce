/*
 * Lists the user's video recordings, with the same search, popup, rename and delete flow as the
 * audio tab, backed by MyVideosViewModel. The video list and the trimmed search text are combined,
 * filtered by name and submitted to MyVideosAdapter. Opening an item's popup stores it as the view
 * model's selectedVideo, and rename and delete then act on that stored video. Their outcomes
 * return through the renameResult and deleteResult flows.
 */
package com.elrino.audio.ui.myrecording.myvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.audio.R
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.databinding.FragmentMyAudiosBinding
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.extension.beGoneIf
import com.elrino.audio.extension.beVisibleIf
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.toast
import com.elrino.audio.ui.base.BaseFragmentBinding
import com.elrino.audio.ui.cutfile.CutFileActivity
import com.elrino.audio.ui.dialog.AudioRecordPopup
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.dialog.RenameAudioDialog
import com.elrino.audio.ui.previewvideo.PreviewVideoActivity
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.utils.FileUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The video tab; it shares the audio tab's list layout.
 */
class MyVideosFragment : BaseFragmentBinding<FragmentMyAudiosBinding>() {
    private val viewModel by viewModel<MyVideosViewModel>()
    /**
     * Holds the trimmed search text. It starts empty, so every video matches until the user types.
     */
    private val searchQuery = MutableStateFlow("")
    /**
     * Keeps the last rename dialog, so a successful rename result can close it.
     */
    private var renameVideoDialog: RenameAudioDialog? = null

    /**
     * Built on first access in updateUI. Tapping an item logs an analytics event and opens the
     * video preview with the record under the literal key "video_data_key".
     */
    private val videoAdapter by lazy {
        MyVideosAdapter(
            isShowMoreAction = true,
            onMoreClick = { video, anchor -> showMoreAction(video, anchor) },
            onItemClick = { video ->
                Analytics.track("my_recording_video_item")
                requireContext().startActivity(
                    PreviewVideoActivity::class.java,
                    bundleOf("video_data_key" to video)
                )
            }
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentMyAudiosBinding {
        return FragmentMyAudiosBinding.inflate(inflater)
    }

    /**
     * Unlike the audio tab, the events are wired inline here and no refresh call follows. The list
     * comes only from getVideoFlow.
     */
    override fun updateUI(view: View, savedInstanceState: Bundle?) {
        binding.rcvMyCording.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = videoAdapter
        }
        binding.edtSearch.doAfterTextChanged {
            // Null text becomes an empty string, and surrounding spaces are trimmed before
            // filtering.
            searchQuery.value = it?.toString().orEmpty().trim()
            // The clear icon follows the untrimmed text, so a field of only spaces still shows it.
            binding.imvClearQuery.beVisibleIf(!it.isNullOrEmpty())
        }
        binding.imvClearQuery.setOnClickListener {
            // Clearing the field triggers doAfterTextChanged, which resets the query and hides the
            // icon.
            binding.edtSearch.setText("")
        }
        binding.btnStartRecord.setOnClickListener {
            requireContext().startActivity(AudioRecordingActivity::class.java)
        }
        initObserver()
    }

    private fun initObserver() {
        // The empty-state and search-bar visibility depend on the full video list, so a search
        // with no matches shows an empty list, not the empty state.
        combine(viewModel.getVideoFlow(), searchQuery) { videoList, query ->
            binding.llNoRecording.beVisibleIf(videoList.isEmpty())
            binding.llSearchBar.beGoneIf(videoList.isEmpty())
            // The match ignores case, so the query "clip" keeps a video named "Holiday Clip".
            videoList.filter { it.name.contains(query, ignoreCase = true) }
        }.onEach {
            videoAdapter.submitList(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A result code of 1 closes the rename dialog. Any other code leaves it open and shows a
        // toast.
        viewModel.renameResult.filterNotNull().onEach { code ->
            if (code == 1) {
                renameVideoDialog?.dismiss()
            } else {
                requireContext().toast(R.string.rename_not_success)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only a failed delete shows a toast; a successful one shows nothing here.
        viewModel.deleteResult.filterNotNull().onEach { isDeleted ->
            if (!isDeleted) requireContext().toast(R.string.delete_audio_not_success)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showMoreAction(video: VideoRecord, anchor: View) {
        // Set before the popup opens, so a later rename or delete acts on this video.
        viewModel.selectedVideo = video
        // The trailing false is passed for every video, whereas the audio tab passes each record's
        // isSample.
        AudioRecordPopup().show(layoutInflater, anchor, object : AudioRecordPopup.IAudioPopup {
            override fun onActionPopupSelected(actionPopupType: AudioRecordPopup.ActionPopupType) {
                when (actionPopupType) {
                    AudioRecordPopup.ActionPopupType.RENAME -> showRenameDialog(video)
                    // The cut screen receives the video's path under the same "AUDIO_PATH_KEY" key
                    // the audio tab uses.
                    AudioRecordPopup.ActionPopupType.CUT_FILE -> requireContext().startActivity(
                        CutFileActivity::class.java, bundleOf("AUDIO_PATH_KEY" to video.path)
                    )

                    // Sharing goes through FileUtils.shareAudioFile with the video's path.
                    AudioRecordPopup.ActionPopupType.SHARE -> FileUtils.shareAudioFile(requireActivity(), video.path)
                    AudioRecordPopup.ActionPopupType.DELETE -> showDeleteDialog()
                }
            }
        }, false)
    }

    /**
     * Each rename makes a new dialog and overwrites the stored reference, so only the latest
     * dialog can be closed by the result.
     */
    private fun showRenameDialog(video: VideoRecord) {
        val dialog = RenameAudioDialog()
        // Only the new name is passed on. The target is whichever video showMoreAction stored.
        dialog.onSaveClick { newName ->
            viewModel.renameSelectedVideoName(newName)
        }
        // The dialog is prefilled with the video's current name.
        dialog.show(childFragmentManager, bundleOf(RenameAudioDialog.AUDIO_RECORD_NAME to video.name))
        renameVideoDialog = dialog
    }

    private fun showDeleteDialog() {
        CustomAlertDialogFragment.Builder()
            .setTitle(R.string.delete_recording)
            .setMessage(R.string.dialog_message_delete)
            .setNegativeButtonText(getString(R.string.cancel))
            .setPositiveButtonText(getString(R.string.delete))
            .setPositiveClickListener {
                // Confirming deletes the currently selected video; cancel does nothing.
                viewModel.deleteSelectedVideo()
            }
            .build()
            .show(childFragmentManager)
    }
}
