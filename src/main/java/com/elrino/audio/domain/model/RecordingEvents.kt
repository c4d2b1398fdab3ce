/*
 * Groups the message types for a recording's state, saved path, duration, amplitude and
 * completion.
 */
package com.elrino.audio.domain.model

import com.elrino.audio.enums.RecordingState

class RecordingEvents {
    class RecordingStatus(val status: RecordingState)
    class RecordingSaved(val path: String)
    class RecordingDuration(val duration: Int)
    class RecordingAmplitude(val amplitude: Int)
    class RecordingCompleted
}
