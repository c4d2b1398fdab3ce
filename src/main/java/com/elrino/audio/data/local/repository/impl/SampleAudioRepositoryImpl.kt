package com.elrino.audio.data.local.repository.impl

import android.content.Context
import android.content.SharedPreferences
import com.elrino.audio.data.local.repository.SampleAudioRepository
import com.elrino.audio.task.LoadAndSaveAudioTask
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Implementation of the [SampleAudioRepository] interface.
 */
class SampleAudioRepositoryImpl(
    private val context: Context,
    private val locationSampleAudioDir: File,
    private val saveAudioTask: LoadAndSaveAudioTask
) : SampleAudioRepository {

    /**
     * Checks for an update to the version of the sample audio files.
     *
     * @param newVersion The new version of the sample audio files.
     *
     * @throws IllegalAccessException If the new version is not valid.
     */
    override suspend fun checkForUpdateVersion(newVersion: Int) {
        // Stored as -1 until the first update, so any version of 0 or more triggers the first
        // copy.
        val currentVersion = currentVersion
        // For example, with 2 stored, 1 throws, 2 returns at once and 3 wipes and re-copies the
        // samples.
        if (newVersion < currentVersion) {
            throw IllegalAccessException(
                "New version($newVersion) invalid " +
                        "because old version is:$currentVersion " +
                        "and new version not bigger old version"
            )
        } else if (newVersion == currentVersion) {
            return
        } else {
            if (locationSampleAudioDir.isDirectory) {
                val children: Array<String> = locationSampleAudioDir.list() ?: emptyArray()
                for (i in children.indices) {
                    File(locationSampleAudioDir, children[i]).delete()
                }
            }
            deleteFile(locationSampleAudioDir)
            if (null in writeSampleToFile()) return
            saveAudioTask.loadSampleFile()
            // Written only after the copy and load steps, so a failed copy or an exception there
            // leaves the old version and the next call repeats the update.
            versionSample = newVersion
        }
    }

    /**
     * Writes the contents of a list of sample files to separate audio files.
     * @return A list of the created audio files.
     */
    private suspend fun writeSampleToFile(): List<File?> {
        val listRef: MutableList<Deferred<File?>> = ArrayList()
        return withContext(Dispatchers.IO) {
            listFileNameFromAsset.map {
                listRef.add(
                    async {
                        copyFileSample(it)
                    }
                )
            }

            // Results come back in asset-list order, with null for each copy that failed.
            listRef.awaitAll()
        }
    }

    /**
     * Returns a list of the names of the sample files.
     */
    private val listFileNameFromAsset: List<String>
        get() = listOf(
            "Sample_Audio_Recorder.mp3"
        )

    /**
     * Copies the asset [nameFile] into the sample directory.
     *
     * @return The copied file, or null when nothing was copied.
     */
    internal suspend fun copyFileSample(nameFile: String): File? {
        return withContext(Dispatchers.IO) {
            try {
                val file = File(locationSampleAudioDir, nameFile)
                // Copies when the file is new or already has content; an existing empty file is
                // left as is and yields null. A missing sample directory makes this throw, which
                // is caught below.
                if (file.createNewFile() || file.length() != 0L) {
                    val inputStream = context.assets.open(nameFile)
                    val outputStream = FileOutputStream(file)
                    val bufferSize = 2048
                    val readByte = ByteArray(bufferSize)
                    var len: Int = 0
                    // `also` stores the count just read; -1 marks end of stream, and only `len`
                    // bytes of the buffer are valid.
                    while (inputStream.read(readByte).also { len = it } != -1) {
                        outputStream.write(readByte, 0, len)
                    }
                    inputStream.close()
                    outputStream.flush()
                    outputStream.close()
                    return@withContext file
                }
            } catch (e: Exception) {
                // Any failure is only logged and reported as null, so callers never see the
                // exception.
                e.printStackTrace()
            }
            null
        }
    }

    /**
     * Deletes all files in the given directory.
     *
     * @param fileRootFolder The root folder of the files to delete.
     */
    private fun deleteFile(fileRootFolder: File) {
        if (fileRootFolder.isDirectory) {
            val children: Array<String> = fileRootFolder.list() ?: emptyArray()
            for (i in children.indices) {
                // Only direct children are removed; the folder itself is kept, and a non-empty
                // subfolder fails to delete.
                File(fileRootFolder, children[i]).delete()
            }
        }
    }

    /**
     * Gets the current version of the sample audio files.
     *
     * @return The current version of the sample audio files.
     */
    private val currentVersion: Int
        get() = versionSample

    /**
     * Gets the [SharedPreferences] instance for the sample audio files.
     *
     * @return The [SharedPreferences] instance for the sample audio files.
     */
    private val prefsSample: SharedPreferences
        get() {
            return context.getSharedPreferences("prefs_sample_data", Context.MODE_PRIVATE)
        }

    /**
     * Gets the version of the sample audio files.
     *
     * @return The version of the sample audio files.
     */
    private var versionSample: Int
        set(value) {
            val editor = prefsSample.edit()
            editor.putInt(KEY_VERSION_SAMPLE, value)
            // `apply()` updates the in-memory value at once and writes to disk in the background.
            editor.apply()
        }
        get() {
            return prefsSample.getInt(
                KEY_VERSION_SAMPLE,
                DEFAULT_VALUE_VERSION_SAMPLE
            )
        }

    companion object {
        private const val DEFAULT_VALUE_VERSION_SAMPLE = -1
        private const val KEY_VERSION_SAMPLE = "KEY_VERSION_SAMPLE"
    }
}
