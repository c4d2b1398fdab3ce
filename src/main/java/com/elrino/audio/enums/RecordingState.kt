/*
 * Five recording states; ordinal follows the order IDLE to CANCEL.
 */
package com.elrino.audio.enums

enum class RecordingState {
    IDLE,
    RUNNING,
    PAUSED,
    STOPPED,
    CANCEL
}
