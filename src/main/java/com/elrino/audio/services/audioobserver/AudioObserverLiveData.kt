package com.elrino.audio.services.audioobserver

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.elrino.audio.helper.MediaStoreHelper

/**
 * LiveData which posts the path of a newly added audio file, only audio files newly created not all
 */
class AudioObserverLiveData(
    private val context: Context
) : MutableLiveData<String>() {

    private lateinit var observer: ContentObserver

    private val supportedMimeTypes = setOf(
        "audio/mpeg",
        "audio/wav",
        "audio/3gp",
        "audio/amr",
        "audio/aac",
        "audio/mp4",
        "audio/x-wav"
    )

    /**
     * Snapshot is taken at construction, on the constructing thread, so files already present then
     * are never posted.
     */
    private var baseAudioList: List<String> = getContentProviderValue()

    override fun onActive() {
        // This handler will allow the observer to run on the same thread as our main UI...
        val handler = Handler(context.mainLooper)

        // Keep this for later when we un-register...
        observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                val newList = getContentProviderValue()
                // Only added paths survive: base [a, b] and new [a, c] give [c]. Deletions give an
                // empty result and post nothing.
                val addedPaths = newList - baseAudioList.toSet()
                // The baseline is not refreshed while inactive, so files added then are reported
                // on the first change after becoming active again.
                baseAudioList = newList
                if (addedPaths.isNotEmpty()) {
                    // If several files arrive in one change, only the first is posted.
                    postValue(addedPaths[0])
                }
            }
        }

        // Add the observer with our content provider (using the Uri for audio files specifically)...
        val contentResolver: ContentResolver = context.contentResolver
        // true also reports changes to individual item URIs under the collection.
        contentResolver.registerContentObserver(uri, true, observer)
    }

    override fun onInactive() {
        // Unregister the content observer, since there's no reason to alert anyone of the changes
        // if no one is looking...
        val contentResolver: ContentResolver = context.contentResolver
        contentResolver.unregisterContentObserver(observer)
    }

    fun getContentProviderValue(): List<String> {
        // retrieve all available audio
        val result = mutableListOf<String>()
        val projection = arrayOf(
            MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.MIME_TYPE
        )
        context.contentResolver.query(
            uri,
            projection,
            "${MediaStore.Audio.AudioColumns.IS_MUSIC}!= 0",
            null,
            null
        )?.use { cursor ->
            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
            val mimeTypeIndex =
                cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE)

            while (cursor.moveToNext()) {
                val path = cursor.getString(dataIndex)
                // A null MIME type is not in the set, so such rows are skipped.
                val mimeType = cursor.getString(mimeTypeIndex)

                if (supportedMimeTypes.contains(mimeType)) {
                    // Skip files under Music/AudioRecorder
                    if (!path.contains(MediaStoreHelper.RECORDING_FOLDER)) {
                        result.add(path)
                    }
                }
            }
        }
        return result
    }

    companion object {
        private val uri: Uri
            get() = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
}
