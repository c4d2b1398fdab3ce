/*
 * Decodes an audio file's first audio track to 16-bit PCM, saves it as a WAV in the cache folder
 * and publishes that path to the screen through a state flow. The screen also gets from this class
 * its copy of the effect list, the check on an output name, and the call that records a saved
 * effect file. decodeAudioToWAV runs decodeToWav on the IO dispatcher. decodeToWav feeds a
 * MediaExtractor into a MediaCodec, collects the PCM in memory and hands it to writeWav. The
 * effect list is built once in init and again on each call to setEffectList.
 */
package com.elrino.audio.ui.effect

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ads.control.billing.AppPurchase
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.data.local.repository.EffectDataRepository
import com.elrino.audio.domain.model.AudioEffect
import com.elrino.audio.extension.isAValidFileName
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AudioEffectViewModel(
    private val audioRecordRepository: AudioRecordRepository,
    private val context: Context
) : ViewModel() {

    /**
     * The decoded WAV the screen plays; the screen deletes it when it leaves.
     */
    var currentAudioPath: String = ""

    /**
     * Null until decoding ends, then the WAV path, or "" when decoding failed.
     */
    private val _decodeAudio = MutableStateFlow<String?>(null)
    /**
     * Because a StateFlow drops a value equal to the current one, decoding the same source twice
     * in a row emits nothing new the second time.
     */
    val decodeAudio: StateFlow<String?> = _decodeAudio.asStateFlow()

    /**
     * Purchasers see every effect unlocked.
     */
    val isShowLockedEffect: Boolean
        get() = !AppPurchase.getInstance().isPurchased

    /**
     * Replaced only by setEffectList, each time with a new list.
     */
    var effectList: List<AudioEffect> = emptyList()
        private set

    init {
        // isShowLockedEffect is read only here and in later calls to setEffectList, so a purchase
        // made after construction shows only once the list is rebuilt.
        setEffectList()
    }

    /**
     * Copies the loaded effects, so an effect unlocked on this screen stays locked elsewhere.
     * copy() leaves out speed, so it is carried over by hand.
     */
    fun setEffectList() {
        // For example, an effect stored as locked stays locked for a user who has not purchased,
        // and becomes unlocked once isPurchased is true.
        effectList = EffectDataRepository.effectList.map { effect ->
            effect.copy(isLocked = effect.isLocked && isShowLockedEffect).also {
                it.speed = effect.speed
            }
        }
    }

    /**
     * Codes: 1 valid, 0 a file with that name exists, 4 invalid name.
     */
    fun renameValidate(outputPath: String, newName: String): Int {
        // The name is checked before the path, so an invalid name gives 4 even when the file
        // exists. Only outputPath is tested for existence, so the caller must build it from
        // newName.
        return when {
            !newName.isAValidFileName() -> 4
            File(outputPath).exists() -> 0
            else -> 1
        }
    }

    fun insertEffectedAudio(path: String, effectId: Int) {
        // The insert runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            audioRecordRepository.insertEffectAudio(path, effectId)
        }
    }

    fun decodeAudioToWAV(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception, for example from setDataSource or from creating a decoder, is turned
            // into "". A file with no audio track gives "" as well, so observers never stay at
            // null.
            _decodeAudio.value = try {
                decodeToWav(path)
            } catch (e: Exception) {
                Log.e("AudioEffectViewModel", "decodeAudioToWAV: $path", e)
                ""
            }
        }
    }

    /**
     * Decodes the first audio track to 16-bit PCM and writes it as a WAV in the cache folder, named
     * after the source. Returns "" when the source has no audio track.
     */
    private fun decodeToWav(path: String): String {
        val extractor = MediaExtractor()
        extractor.setDataSource(path)
        // Takes the first track whose MIME starts with "audio/"; other tracks are skipped.
        val trackIndex = (0 until extractor.trackCount).firstOrNull {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
        }
        if (trackIndex == null) {
            extractor.release()
            return ""
        }
        extractor.selectTrack(trackIndex)
        val format = extractor.getTrackFormat(trackIndex)
        var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        var channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        // The !! holds because the track was chosen for having a non-null audio MIME.
        val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
        codec.configure(format, null, null, 0)
        codec.start()

        val pcm = ByteArrayOutputStream()
        val info = MediaCodec.BufferInfo()
        var isInputDone = false
        var isOutputDone = false
        // Feeding and draining share one loop. Input stops once end of stream has been queued, and
        // the loop ends only when an output buffer carrying that flag has been drained.
        while (!isOutputDone) {
            if (!isInputDone) {
                // The timeout is in microseconds (10 ms). A negative index means no buffer is
                // free, and the next pass tries again.
                val inputIndex = codec.dequeueInputBuffer(10_000)
                if (inputIndex >= 0) {
                    val size = extractor.readSampleData(codec.getInputBuffer(inputIndex)!!, 0)
                    if (size < 0) {
                        // A negative size from readSampleData means no more samples, so an empty
                        // buffer flagged end of stream is queued instead.
                        codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        isInputDone = true
                    } else {
                        codec.queueInputBuffer(inputIndex, 0, size, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }
            }
            val outputIndex = codec.dequeueOutputBuffer(info, 10_000)
            // The decoder's real output rate and channel count replace the container's values,
            // because these are what the header must describe.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                val outputFormat = codec.outputFormat
                if (outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                    sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                }
                if (outputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                    channelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                }
            } else if (outputIndex >= 0) {
                val buffer = codec.getOutputBuffer(outputIndex)!!
                val chunk = ByteArray(info.size)
                // The valid bytes start at info.offset. get(chunk) then reads exactly info.size
                // bytes.
                buffer.position(info.offset)
                buffer.get(chunk)
                pcm.write(chunk)
                // The buffer is returned before the next dequeue so the codec can reuse it.
                codec.releaseOutputBuffer(outputIndex, false)
                // The last buffer's bytes, which may be none, are written before the loop stops.
                isOutputDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
            }
        }
        codec.stop()
        codec.release()
        extractor.release()

        // The name comes from the source's base name, so "song.mp3" becomes cacheDir/song.wav. Two
        // sources with the same base name share one cache file.
        val wavFile = File(context.cacheDir, "${File(path).nameWithoutExtension}.wav")
        writeWav(wavFile, pcm.toByteArray(), sampleRate, channelCount)
        return wavFile.absolutePath
    }

    /**
     * A 44-byte RIFF header for 16-bit PCM, then the samples.
     */
    private fun writeWav(file: File, pcm: ByteArray, sampleRate: Int, channelCount: Int) {
        // The header always declares 16 bits. For example, 44100 Hz stereo gives 44100 × 2 × 2 =
        // 176400 bytes per second.
        val byteRate = sampleRate * channelCount * 2
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray())
            // The RIFF size is 36 plus the data size: 4 bytes for "WAVE", 24 for the fmt chunk and
            // 8 for the data chunk header. For 1000 PCM bytes it is 1036.
            putInt(36 + pcm.size)
            put("WAVE".toByteArray())
            put("fmt ".toByteArray())
            putInt(16)
            // Format tag 1 means uncompressed PCM.
            putShort(1)
            putShort(channelCount.toShort())
            putInt(sampleRate)
            putInt(byteRate)
            // Block align is the number of bytes per frame, for example 4 for stereo.
            putShort((channelCount * 2).toShort())
            putShort(16)
            put("data".toByteArray())
            putInt(pcm.size)
        }
        // An existing file is overwritten, and use closes the stream even if a write throws.
        file.outputStream().use {
            it.write(header.array())
            it.write(pcm)
        }
    }
}
