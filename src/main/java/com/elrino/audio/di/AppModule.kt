/*
 * Declares the app's core Koin singletons: a shared IO coroutine scope, the Room database and its
 * two DAOs, two app-private folders, media store and preference helpers, and the three local
 * repositories. Koin builds each single lazily on first request and resolves get() by type or
 * named qualifier, so a DAO entry pulls in the database and the sample repository pulls in the
 * SAMPLE_AUDIO folder.
 */
package com.elrino.audio.di

import androidx.room.Room
import com.elrino.audio.data.local.database.AppDatabase
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.data.local.repository.SampleAudioRepository
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.data.local.repository.impl.AudioRecorderRepositoryImpl
import com.elrino.audio.data.local.repository.impl.SampleAudioRepositoryImpl
import com.elrino.audio.data.local.repository.impl.VideoRecorderRepositoryImpl
import com.elrino.audio.helper.MediaStoreHelper
import com.elrino.audio.preferences.ConfigPreferences
import com.elrino.audio.services.audiofocus.AudioFocusManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    // SupervisorJob keeps one failed child coroutine from cancelling the rest of this shared
    // scope.
    single(named(DispatcherType.IO)) { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    single {
        // single makes every caller share this one database instance.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "elrino_audio.db").build()
    }
    single { get<AppDatabase>().effectedAudioDao() }
    single { get<AppDatabase>().effectedVideoDao() }

    // Both folders are created here: a missing one makes every save or sample copy fail.
    single(named(AudioLocationType.LOCAL_AUDIO)) {
        // mkdirs runs on first resolution and leaves an existing folder as it is.
        File(androidContext().filesDir, "recordings").apply { mkdirs() }
    }
    single(named(AudioLocationType.SAMPLE_AUDIO)) {
        File(androidContext().filesDir, "samples").apply { mkdirs() }
    }

    single { MediaStoreHelper(androidContext()) }
    single { ConfigPreferences(androidContext()) }
    // Each user sets its own focus callback.
    factory { AudioFocusManager(androidContext()) }

    // The three get() calls are resolved by Koin from their parameter types.
    single<AudioRecordRepository> { AudioRecorderRepositoryImpl(get(), get(), get()) }
    single<VideoRecordRepository> { VideoRecorderRepositoryImpl(get(), get(), get()) }
    single<SampleAudioRepository> {
        SampleAudioRepositoryImpl(androidContext(), get(named(AudioLocationType.SAMPLE_AUDIO)), get())
    }
}
