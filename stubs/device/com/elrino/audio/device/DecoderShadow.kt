/*
 * Stands in for the device's audio decoders behind android.media.MediaExtractor and MediaCodec,
 * which know no media under Robolectric: a WAV file opened by path is offered as one audio/raw
 * track holding its PCM, and audio/raw gets a pass-through decoder, so decoding gives back the
 * samples. Registered for every test in src/test/resources/robolectric.properties (shadows=).
 */
package com.elrino.audio.device

import android.media.MediaExtractor
import android.media.MediaFormat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File

@Implements(MediaExtractor::class)
class DecoderShadow : ShadowMediaExtractor() {

    @Implementation
    override fun setDataSource(path: String) {
        WavFile.read(File(path))?.let { wav ->
            val format = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_RAW, wav.sampleRate, wav.channelCount
            ).apply { setLong(MediaFormat.KEY_DURATION, wav.durationMs * 1000) }
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, wav.pcm)
            ShadowMediaCodec.addDecoder(
                MediaFormat.MIMETYPE_AUDIO_RAW,
                ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) }
            )
        }
        // Only WAV files get a track; other files reach Robolectric's extractor, which knows no
        // media, whereas a phone's extractor reads MP4 and other formats.
        super.setDataSource(path)
    }
}
