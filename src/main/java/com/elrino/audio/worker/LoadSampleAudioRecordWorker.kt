/*
 * Runs as a one-shot WorkManager job that turns each plain file in the injected sample folder into
 * an AudioRecord marked as a sample. It passes the list to AudioDataRepository with the flag
 * false.
 */
package com.elrino.audio.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elrino.audio.data.local.repository.AudioDataRepository
import com.elrino.audio.di.AudioLocationType
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.extension.getMediaDuration
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

// Lists the files of the sample folder as the sample audio list.
class LoadSampleAudioRecordWorker(context: Context, params: WorkerParameters) :
    Worker(context, params), KoinComponent {

    private val sampleFolder: File by inject(named(AudioLocationType.SAMPLE_AUDIO))

    override fun doWork(): Result {
        // Subfolders are skipped; a missing or unreadable folder gives an empty list that is still
        // reported as success.
        val samples = sampleFolder.listFiles()?.filter { it.isFile }?.map {
            AudioRecord(
                name = it.name,
                path = it.absolutePath,
                duration = getMediaDuration(it.absolutePath),
                lastTimeModified = it.lastModified(),
                isSample = true,
            )
        } ?: emptyList()
        AudioDataRepository.updateAudioFiles(samples, false)
        return Result.success()
    }
}
