/*
 * Lists audio files from the device and opens the effect screen for a tapped file, once read-audio
 * permission is in place. handlePermission is the entry point: it checks the permission, then
 * loads files, shows an explanatory dialog, or asks the system directly. The permission result
 * listener and the dialog's buttons either load files or switch to the empty state. updateUI wires
 * the list and collects the view model's loading state and file flows. The permission manager is
 * created in onCreate, so handlePermission and the dialog must not run before it.
 */
package com.elrino.audio.ui.selectfileeffect.audio

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.audio.R
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.databinding.FragmentAudioSelectFileBinding
import com.elrino.audio.enums.LoadingType
import com.elrino.audio.extension.beGone
import com.elrino.audio.extension.beGoneIf
import com.elrino.audio.extension.launchResume
import com.elrino.audio.extension.startActivity
import com.elrino.audio.permission.PermissionResultInvoke
import com.elrino.audio.permission.SinglePermissionManager
import com.elrino.audio.ui.base.BaseFragmentBinding
import com.elrino.audio.ui.common.adapter.AudioFileAdapter
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.effect.AudioEffectActivity
import com.elrino.audio.ui.record.AudioRecordingActivity
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioSelectFileFragment : BaseFragmentBinding<FragmentAudioSelectFileBinding>() {
    private lateinit var readAudioPermission: SinglePermissionManager
    /**
     * Set before any request, and never reset here, so repeated handlePermission calls on this
     * instance do nothing.
     */
    private var isRequestedPermission: Boolean = false
    private val viewModel by viewModel<AudioSelectFileViewModel>()
    /**
     * Built lazily on first use; a tap passes the file path and a source marker to
     * AudioEffectActivity through the bundle.
     */
    private val audioAdapter by lazy {
        AudioFileAdapter(
            isShowBtnPlay = true,
            onItemClick = { audio ->
                Analytics.track("choose_file_audio")
                requireContext().startActivity(
                    AudioEffectActivity::class.java,
                    bundleOf("AUDIO_PATH_KEY" to audio.path, "NAVIGATION_SELECT_FILE" to "NAVIGATION_SELECT_FILE")
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission depends on API level: READ_MEDIA_AUDIO on Android 13 (TIRAMISU) and
        // higher, READ_EXTERNAL_STORAGE below it.
        readAudioPermission = SinglePermissionManager(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_AUDIO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            },
        )
    }

    private val readAudioPermissionResult = object : PermissionResultInvoke {
        override fun onPermissionResult(requestCode: Int?, isGranted: Boolean) {
            if (isGranted) {
                handleWhenRequestReadFileGranted()
                // Below TIRAMISU, a grant through this listener also calls loadVideo; the
                // already-granted path in handlePermission does not.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    viewModel.loadVideo()
                }
            } else {
                // On denial, show the empty view, hide the spinner and clear the list so earlier
                // items do not linger.
                binding.llNoRecording.isVisible = true
                binding.progressLoading.isVisible = false

                viewModel.clearList()
            }
        }
    }

    /**
     * The dialog cannot be dismissed, so the user must pick a button. Allow registers the result
     * listener before requesting, so the answer reaches readAudioPermissionResult. Don't allow
     * does the same as a denial.
     */
    private val readAudioPermissionDialog by lazy {
        CustomAlertDialogFragment.Builder()
            .setIcon(R.drawable.ic_folder)
            .setMessage(R.string.dialog_message_read_audio_permission)
            .setNegativeButtonText(getString(R.string.dont_allow))
            .setPositiveButtonText(getString(R.string.allow))
            .setCancelableDialog(false)
            .setPositiveClickListener {
                readAudioPermission.registerPermissionListener(readAudioPermissionResult)
                readAudioPermission.requestSystemPermission(true)
            }
            .setNegativeClickListener {
                binding.llNoRecording.isVisible = true
                binding.progressLoading.isVisible = false

                viewModel.clearList()
            }
            .build()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentAudioSelectFileBinding {
        return FragmentAudioSelectFileBinding.inflate(inflater)
    }

    override fun updateUI(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        initObserver()
        initEvents()
    }

    private fun initEvents() {
        binding.btnStartRecord.setOnClickListener {
            requireContext().startActivity(AudioRecordingActivity::class.java)
        }
    }

    private fun initObserver() {
        // Runs again whenever either flow emits, re-sorting newest first by lastTimeModified.
        // While Loading, the empty view is always gone; otherwise it is gone only when the list
        // has items.
        combine(viewModel.getLoadingState(), viewModel.audioFiles) { loadingState, audioFiles ->
            val audioList = audioFiles.sortedByDescending { it.lastTimeModified }
            audioAdapter.submitList(audioList)
            if (loadingState == LoadingType.Loading) {
                binding.llNoRecording.beGone()
            } else {
                binding.llNoRecording.beGoneIf(audioList.isNotEmpty())
            }
        }.distinctUntilChanged()
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The spinner is gone only when the state is None; any other state keeps it on screen.
        viewModel.getLoadingState().onEach {
            val isLoading = it == LoadingType.None
            binding.progressLoading.beGoneIf(isLoading)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun loadFileAudio() {
        viewModel.loadAudioFiles(requireContext())
    }

    private fun setupRecyclerView() {
        binding.rcvAudio.apply {
            layoutManager = LinearLayoutManager(this@AudioSelectFileFragment.context)
            adapter = audioAdapter
        }
    }

    fun handlePermission() {
        if (isRequestedPermission) return
        // Request storage permission
        isRequestedPermission = true
        // Wrapped in launchResume on this fragment's lifecycle before it touches the permission
        // manager or shows the dialog.
        lifecycleScope.launchResume(lifecycle) {
            if (readAudioPermission.isPermissionGranted()) {
                handleWhenRequestReadFileGranted()
            } else {
                // When needPopupRequestPermission is true, the in-app dialog explains the request
                // first; otherwise the listener is registered and the system request starts
                // directly.
                if (readAudioPermission.needPopupRequestPermission()) {
                    readAudioPermissionDialog.show(childFragmentManager)
                } else {
                    readAudioPermission.registerPermissionListener(readAudioPermissionResult)
                    readAudioPermission.requestPermission()
                }
            }
        }
    }

    /**
     * Both grant paths end here, so the file loading is started in one place.
     */
    private fun handleWhenRequestReadFileGranted() {
        viewModel.loadAudioFiles(requireContext())
    }
}
