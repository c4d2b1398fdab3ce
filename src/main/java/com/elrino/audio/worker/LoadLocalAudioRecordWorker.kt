/*
 * Runs as a one-shot WorkManager job. It reads all audio from the media store through the injected
 * helper and keeps only the entries under the recording folder. It then passes them to
 * AudioDataRepository with the flag true, where the sample worker passes false.
 */
package com.elrino.audio.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elrino.audio.data.local.repository.AudioDataRepository
import com.elrino.audio.helper.MediaStoreHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Lists the app's own recordings (the media store's audio in the recording folder) as the local
 * audio list.
 */
class LoadLocalAudioRecordWorker(context: Context, params: WorkerParameters) :
    Worker(context, params), KoinComponent {

    private val mediaStoreHelper: MediaStoreHelper by inject()

    override fun doWork(): Result {
        // A null query result fails the work and leaves the repository untouched.
        val files = mediaStoreHelper.getAllAudioFiles(applicationContext) ?: return Result.failure()
        AudioDataRepository.updateAudioFiles(
            files.filter { it.path.contains("/${MediaStoreHelper.RECORDING_FOLDER}/") },
            true
        )
        return Result.success()
    }
}
