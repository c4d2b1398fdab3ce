/*
 * Gives the next action a sealed, parcelable type so it can travel in intent extras; its only case
 * is the notification's AiPodcast.
 */
package com.elrino.audio.ui.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the launcher opens after the splash, passed as ARG_LAUNCHER_NEXT_ACTION.
 */
sealed class LauncherNextAction : Parcelable {

    sealed class Notification : LauncherNextAction() {
        @Parcelize
        data object AiPodcast : Notification()
    }
}
