/*
 * Video picker tab that lists device videos in a three-column grid and opens the preview for a
 * tapped one. Nothing loads until the host calls handlePermission, which then loads at once, shows
 * an explanation dialog first or requests the permission directly. A refusal at any step shows the
 * empty state. The view model's loading state and list are combined into one collector that drives
 * the grid, the spinner and the empty view.
 */
package com.elrino.audio.ui.selectfileeffect.video

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.elrino.audio.R
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.databinding.FragmentVideoSelectFileBinding
import com.elrino.audio.enums.LoadingType
import com.elrino.audio.extension.beGone
import com.elrino.audio.extension.beGoneIf
import com.elrino.audio.extension.beVisible
import com.elrino.audio.extension.launchResume
import com.elrino.audio.extension.startActivity
import com.elrino.audio.permission.PermissionResultInvoke
import com.elrino.audio.permission.SinglePermissionManager
import com.elrino.audio.ui.base.BaseFragmentBinding
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.previewvideo.PreviewVideoActivity
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.utils.FileUtils
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The video tab of MediaFilesActivity, the twin of AudioSelectFileFragment. A tap opens the video
 * preview.
 */
class VideoSelectFileFragment : BaseFragmentBinding<FragmentVideoSelectFileBinding>() {
    private lateinit var readVideoPermission: SinglePermissionManager
    private var isRequestedPermission: Boolean = false
    private val viewModel by viewModel<VideoSelectFileViewModel>()
    private val videoAdapter by lazy {
        // The tap rebuilds a full record from the file path for the preview, which reads it under
        // video_data_key.
        VideoFileAdapter { video ->
            Analytics.track("choose_file_video")
            requireContext().startActivity(
                PreviewVideoActivity::class.java,
                bundleOf("video_data_key" to FileUtils.getVideoFromPath(video.path))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readVideoPermission = SinglePermissionManager(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_VIDEO
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            },
        )
    }

    /**
     * Grants and refusals both end here: a grant loads the files and a refusal shows the empty
     * state.
     */
    private val readVideoPermissionResult = object : PermissionResultInvoke {
        override fun onPermissionResult(requestCode: Int?, isGranted: Boolean) {
            if (isGranted) {
                handleWhenRequestReadFileGranted()
            } else {
                showEmptyState()
            }
        }
    }

    private val readVideoPermissionDialog by lazy {
        CustomAlertDialogFragment.Builder()
            .setIcon(R.drawable.ic_folder)
            .setMessage(R.string.dialog_message_read_video_permission)
            .setNegativeButtonText(getString(R.string.dont_allow))
            .setPositiveButtonText(getString(R.string.allow))
            .setCancelableDialog(false)
            .setPositiveClickListener {
                // The listener is registered just before the request so the result reaches
                // readVideoPermissionResult.
                readVideoPermission.registerPermissionListener(readVideoPermissionResult)
                readVideoPermission.requestSystemPermission(true)
            }
            .setNegativeClickListener {
                showEmptyState()
            }
            .build()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentVideoSelectFileBinding {
        return FragmentVideoSelectFileBinding.inflate(inflater)
    }

    override fun updateUI(view: View, savedInstanceState: Bundle?) {
        binding.rcVideo.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = videoAdapter
        }
        initObserver()
        binding.btnStartRecord.setOnClickListener {
            requireContext().startActivity(AudioRecordingActivity::class.java)
        }
    }

    private fun initObserver() {
        // While loading, the empty state stays hidden; afterwards it shows only for an empty list.
        combine(viewModel.getLoadingState(), viewModel.videoFiles) { loadingState, videoFiles ->
            videoAdapter.submitList(videoFiles)
            // Loading with 0 files shows only the spinner, None with 0 files only the empty view,
            // and None with 12 files only the grid.
            binding.progressLoading.beGoneIf(loadingState == LoadingType.None)
            if (loadingState == LoadingType.Loading) {
                binding.llNoRecording.beGone()
            } else {
                binding.llNoRecording.beGoneIf(videoFiles.isNotEmpty())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Runs the permission flow once per fragment instance, when the host shows the tab.
     */
    fun handlePermission() {
        // The flag is set before the coroutine starts, so a second call made while the first is
        // still pending is ignored too.
        if (isRequestedPermission) return
        isRequestedPermission = true
        lifecycleScope.launchResume(lifecycle) {
            if (readVideoPermission.isPermissionGranted()) {
                handleWhenRequestReadFileGranted()
            } else if (readVideoPermission.needPopupRequestPermission()) {
                readVideoPermissionDialog.show(childFragmentManager)
            } else {
                readVideoPermission.registerPermissionListener(readVideoPermissionResult)
                readVideoPermission.requestPermission()
            }
        }
    }

    private fun handleWhenRequestReadFileGranted() {
        // Two loads run: the grid's own media store scan and the refresh of the shared video list.
        viewModel.loadVideoFiles()
        viewModel.loadVideo()
    }

    private fun showEmptyState() {
        binding.llNoRecording.beVisible()
        binding.progressLoading.beGone()
        // Clearing the list keeps the grid empty if permission is refused after items had loaded.
        viewModel.clearList()
    }
}
