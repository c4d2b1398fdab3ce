/*
 * Declares a sample version check and the current sample version constant.
 */
package com.elrino.audio.data.local.repository

interface SampleAudioRepository {

    companion object {
        const val VERSION_SAMPLE = 1
    }

    suspend fun checkForUpdateVersion(newVersion: Int)
}
