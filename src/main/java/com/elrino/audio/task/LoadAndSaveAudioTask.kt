/*
 * Schedules background audio loading through WorkManager. Each method builds a one-time request
 * for its worker and enqueues it as unique work under its own name. It uses REPLACE, so a repeated
 * call cancels any pending or running work of that name and runs the new request.
 */
package com.elrino.audio.task

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.elrino.audio.worker.LoadLocalAudioRecordWorker
import com.elrino.audio.worker.LoadSampleAudioRecordWorker

class LoadAndSaveAudioTask(private val workManager: WorkManager) {

    companion object {
        /**
         * Distinct names keep local and sample loads from replacing each other.
         */
        private const val WORK_NAME_LOAD_EXTERNAL_AUDIO = "LoadExternalAudioWorker"
        private const val WORK_NAME_LOAD_SAMPLE_AUDIO = "LoadSampleAudioWorker"
    }

    fun loadAudioLocal() {
        val taskRequest = OneTimeWorkRequest.Builder(LoadLocalAudioRecordWorker::class.java).build()
        workManager
            .beginUniqueWork(
                WORK_NAME_LOAD_EXTERNAL_AUDIO,
                ExistingWorkPolicy.REPLACE,
                taskRequest
            )
            .enqueue()
    }

    fun loadSampleFile() {
        val taskRequest =
            OneTimeWorkRequest.Builder(LoadSampleAudioRecordWorker::class.java).build()

        workManager.beginUniqueWork(
            WORK_NAME_LOAD_SAMPLE_AUDIO,
            ExistingWorkPolicy.REPLACE,
            taskRequest,
        ).enqueue()

    }
}
