/*
 * Declares two Koin modules. workerModule holds one shared WorkManager plus factories for the
 * record-loading workers, and taskModule builds the load-and-save tasks. Each definition takes its
 * constructor arguments from the Koin graph by type, through get().
 */
package com.elrino.audio.di

import com.elrino.audio.task.LoadAndSaveAudioTask
import com.elrino.audio.task.LoadAndSaveVideoTask
import com.elrino.audio.worker.LoadLocalAudioRecordWorker
import com.elrino.audio.worker.LoadLocalVideoRecordWorker
import com.elrino.audio.worker.LoadSampleAudioRecordWorker
import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val workerModule = module {
    // Because this is a single, every resolution gets the same WorkManager, built from the
    // application context.
    single {
        WorkManager.getInstance(androidContext())
    }
    // Because this is a factory, each injection builds a new worker. Nothing is cached between
    // callers.
    factory {
        LoadLocalAudioRecordWorker(
            get(), get()
        )
    }
    factory {
        LoadSampleAudioRecordWorker(
            get(), get()
        )
    }

    factory {
        LoadLocalVideoRecordWorker(
            get(), get()
        )
    }
}

val taskModule = module {
    factory {
        LoadAndSaveAudioTask(
            get()
        )
    }
    factory {
        LoadAndSaveVideoTask(
            get()
        )
    }
}
