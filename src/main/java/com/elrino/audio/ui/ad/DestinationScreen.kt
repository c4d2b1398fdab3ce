/*
 * Names the screen to open next, and is Serializable so it can be passed as an intent extra.
 */
package com.elrino.audio.ui.ad

import java.io.Serializable

enum class DestinationScreen : Serializable {
    SOUND_EFFECT,
    SPEECH_TO_TEXT,
    RECORD,
    BACK
}
