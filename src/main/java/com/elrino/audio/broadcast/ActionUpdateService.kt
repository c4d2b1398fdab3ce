package com.elrino.audio.broadcast

/**
 * Maps each service update action to the intent action string broadcast for it.
 */
enum class ActionUpdateService(val action: String) {
    UPDATE_AUDIO_PERMISSION("SERVICE.UPDATE.PERMISSION.AUDIO.ACTION"),
}
