/*
 * Shows the user's recorded audio in a RecyclerView, with a live search by name and a popup of
 * actions for each item. The view model supplies the audio list, and this fragment combines it
 * with the search text to decide what the adapter shows. Opening an item's popup first stores that
 * item as the view model's selected audio. Rename and delete then act on that selection, and their
 * outcomes come back later through result flows.
 */
package com.elrino.audio.ui.myrecording.myaudio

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
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.extension.beGoneIf
import com.elrino.audio.extension.beVisibleIf
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.toast
import com.elrino.audio.ui.base.BaseFragmentBinding
import com.elrino.audio.ui.common.adapter.AudioFileAdapter
import com.elrino.audio.ui.cutfile.CutFileActivity
import com.elrino.audio.ui.dialog.AudioRecordPopup
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.dialog.RenameAudioDialog
import com.elrino.audio.ui.myrecording.MyRecordingActivity
import com.elrino.audio.ui.myrecording.MyRecordingViewModel
import com.elrino.audio.ui.preview.PreviewAudioActivity
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.utils.FileUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAudiosFragment : BaseFragmentBinding<FragmentMyAudiosBinding>() {
    private val viewModel by viewModel<MyRecordingViewModel>()
    /**
     * Holds the trimmed search text. It starts empty, and every name contains the empty string, so
     * the whole list shows until the user types.
     */
    private val searchQuery = MutableStateFlow("")
    /**
     * Keeps the last rename dialog shown, so a successful rename result can close it.
     */
    private var renameAudioDialog: RenameAudioDialog? = null

    /**
     * Built on first access in updateUI. Tapping an item logs an analytics event and opens the
     * preview screen with the record under AUDIO_DATA_KEY.
     */
    private val audioAdapter by lazy {
        AudioFileAdapter(
            isShowMoreAction = true,
            onMoreClick = { audio, anchor -> showMoreAction(audio, anchor) },
            onItemClick = { audio ->
                Analytics.track("my_recording_audio_item")
                requireContext().startActivity(
                    PreviewAudioActivity::class.java,
                    bundleOf(MyRecordingActivity.AUDIO_DATA_KEY to audio)
                )
            }
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentMyAudiosBinding {
        return FragmentMyAudiosBinding.inflate(inflater)
    }

    /**
     * The adapter is attached before the collectors start submitting lists, and refreshData is
     * called only after initObserver has launched them.
     */
    override fun updateUI(view: View, savedInstanceState: Bundle?) {
        binding.rcvMyCording.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = audioAdapter
        }
        initEvents()
        initObserver()
        viewModel.refreshData()
    }

    private fun initEvents() {
        binding.edtSearch.doAfterTextChanged {
            // Null text becomes an empty string, and trimming means typing "  memo " searches for
            // "memo".
            searchQuery.value = it?.toString().orEmpty().trim()
            // The clear icon follows the untrimmed text, so a field of only spaces still shows the
            // icon while matching every name.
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
    }

    private fun initObserver() {
        // Search narrows the newest-first list by name; the empty state shows only when nothing
        // is recorded at all.
        combine(viewModel.getAudioFlow(), searchQuery) { audioList, query ->
            binding.llNoRecording.beVisibleIf(audioList.isEmpty())
            // Both visibility calls run inside combine, so they update whenever either the list or
            // the query emits, not only when the list changes.
            binding.llSearchBar.beGoneIf(audioList.isEmpty())
            // The match ignores case, so the query "meet" keeps a record named "Team Meeting".
            audioList.filter { it.name.contains(query, ignoreCase = true) }
        }.onEach {
            // submitList hands the filtered list to the adapter to diff against the rows already
            // shown.
            audioAdapter.submitList(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A result code of 1 means the rename succeeded and closes the dialog. Any other code
        // leaves the dialog open and shows a toast.
        viewModel.renameResult.filterNotNull().onEach { code ->
            if (code == 1) {
                // The safe call does nothing if this fragment never opened a rename dialog.
                renameAudioDialog?.dismiss()
            } else {
                requireContext().toast(R.string.rename_not_success)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only a failed delete gets a message here; a successful one shows nothing from this
        // collector.
        viewModel.deleteResult.filterNotNull().onEach { isDeleted ->
            if (!isDeleted) requireContext().toast(R.string.delete_audio_not_success)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showMoreAction(audio: AudioRecord, anchor: View) {
        // The record is stored before the popup opens, so a later rename or delete acts on this
        // record.
        viewModel.setSelectedAudio(audio)
        // The bundled sample is not in the media store, so it can only be cut or shared.
        AudioRecordPopup().show(layoutInflater, anchor, object : AudioRecordPopup.IAudioPopup {
            override fun onActionPopupSelected(actionPopupType: AudioRecordPopup.ActionPopupType) {
                when (actionPopupType) {
                    AudioRecordPopup.ActionPopupType.RENAME -> showRenameDialog(audio)
                    AudioRecordPopup.ActionPopupType.CUT_FILE -> requireContext().startActivity(
                        CutFileActivity::class.java, bundleOf("AUDIO_PATH_KEY" to audio.path)
                    )

                    AudioRecordPopup.ActionPopupType.SHARE -> FileUtils.shareAudioFile(requireActivity(), audio.path)
                    AudioRecordPopup.ActionPopupType.DELETE -> showDeleteDialog()
                }
            }
        }, audio.isSample)
    }

    /**
     * A new dialog is made on every rename, and the field is overwritten, so only the latest
     * dialog can be closed by the rename result.
     */
    private fun showRenameDialog(audio: AudioRecord) {
        val dialog = RenameAudioDialog()
        // The callback passes only the new name. Which record gets renamed depends on the
        // selection stored in showMoreAction.
        dialog.onSaveClick { newName ->
            viewModel.renameSelectedAudioName(newName)
        }
        // The dialog is prefilled with the record's current name, passed under AUDIO_RECORD_NAME.
        dialog.show(childFragmentManager, bundleOf(RenameAudioDialog.AUDIO_RECORD_NAME to audio.name))
        renameAudioDialog = dialog
    }

    private fun showDeleteDialog() {
        CustomAlertDialogFragment.Builder()
            .setTitle(R.string.delete_recording)
            .setMessage(R.string.dialog_message_delete)
            .setNegativeButtonText(getString(R.string.cancel))
            .setPositiveButtonText(getString(R.string.delete))
            .setPositiveClickListener {
                // Confirming deletes the currently selected audio; cancel does nothing. The
                // outcome arrives through deleteResult.
                viewModel.deleteSelectedAudio()
            }
            .build()
            .show(childFragmentManager)
    }
}
