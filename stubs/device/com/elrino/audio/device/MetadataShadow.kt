/*
 * Stand-in for the media framework's metadata reader: Robolectric's MediaMetadataRetriever knows
 * only what was registered before, so this registers a WAV file's duration (FakeDevice) whenever
 * the app opens it by path or Uri, as a phone reads it from the file.
 */
package com.elrino.audio.device

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@Implements(MediaMetadataRetriever::class)
class MetadataShadow : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun setDataSource(path: String) {
        FakeDevice.registerDuration(RuntimeEnvironment.getApplication(), File(path))
        super.setDataSource(path)
    }

    @Implementation
    override fun setDataSource(context: Context, uri: Uri) {
        if (uri.scheme == "file") FakeDevice.registerDuration(context, File(uri.path!!))
        super.setDataSource(context, uri)
    }
}
