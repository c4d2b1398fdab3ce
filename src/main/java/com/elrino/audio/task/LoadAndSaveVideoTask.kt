/*
 * Schedules background video loading through WorkManager. Each method builds a one-time request
 * and enqueues it as unique work with REPLACE, so a repeated call cancels pending or running work
 * of the same name before the new request runs.
 */
package com.elrino.audio.task

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.elrino.audio.worker.LoadLocalVideoRecordWorker

class LoadAndSaveVideoTask(private val workManager: WorkManager) {

    companion object {
        /**
         * Each method uses its own name, so the two loads never cancel each other.
         */
        private const val WORK_NAME_LOAD_EXTERNAL_VIDEO = "LoadExternalVideoWorker"
        private const val WORK_NAME_LOAD_SAMPLE_VIDEO = "LoadSampleVideoWorker"
    }

    fun loadVideoLocal() {
        val taskRequest = OneTimeWorkRequest.Builder(LoadLocalVideoRecordWorker::class.java).build()
        workManager
            .beginUniqueWork(
                WORK_NAME_LOAD_EXTERNAL_VIDEO,
                ExistingWorkPolicy.REPLACE,
                taskRequest
            )
            .enqueue()
    }

    fun loadSampleFile() {
        val taskRequest =
            OneTimeWorkRequest.Builder(LoadLocalVideoRecordWorker::class.java).build()

        workManager.beginUniqueWork(
            WORK_NAME_LOAD_SAMPLE_VIDEO,
            ExistingWorkPolicy.REPLACE,
            taskRequest,
        ).enqueue()

    }
}
