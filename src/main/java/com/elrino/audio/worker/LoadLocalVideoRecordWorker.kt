/*
 * Runs as a one-shot WorkManager job that reads every video the media store lists, through the
 * injected helper, and passes the whole list to VideoDataRepository.
 */
package com.elrino.audio.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elrino.audio.data.local.repository.VideoDataRepository
import com.elrino.audio.helper.MediaStoreHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Lists the device's videos from the media store as the video list.
class LoadLocalVideoRecordWorker(context: Context, params: WorkerParameters) :
    Worker(context, params), KoinComponent {

    private val mediaStoreHelper: MediaStoreHelper by inject()

    override fun doWork(): Result {
        // A null result fails the work without touching the repository.
        val files = mediaStoreHelper.getAllVideoFiles(applicationContext) ?: return Result.failure()
        VideoDataRepository.updateVideoFiles(files)
        return Result.success()
    }
}
