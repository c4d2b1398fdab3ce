/*
 * Builds the remote podcast stack in Koin: one OkHttpClient with the NetworkConfig timeouts, one
 * Json, one Retrofit using both, and the PodcastService and PodcastRepository created from it.
 * Each single is built once on first request.
 */
package com.elrino.audio.di

import com.elrino.audio.R
import com.elrino.audio.data.remote.NetworkConfig
import com.elrino.audio.data.remote.repository.PodcastRepository
import com.elrino.audio.data.remote.repository.impl.PodcastRepositoryImpl
import com.elrino.audio.data.remote.service.PodcastService
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

val networkModule = module {
    single {
        OkHttpClient.Builder()
            .connectTimeout(NetworkConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(NetworkConfig.READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(NetworkConfig.WRITE_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }
    // Keys the DTOs do not declare are skipped instead of failing the decode.
    single { Json { ignoreUnknownKeys = true } }
    // The base URL is the podcast_base_url string resource.
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.podcast_base_url))
            .client(get())
            .addConverterFactory(get<Json>().asConverterFactory(MediaType.get("application/json")))
            .build()
    }
    single { get<Retrofit>().create(PodcastService::class.java) }
    single<PodcastRepository> { PodcastRepositoryImpl(get()) }
}
