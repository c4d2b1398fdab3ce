/*
 * Defines a closed, parcelable set of notification kinds; each fixes allowClear, and the two
 * new-file kinds also carry a path.
 */
package com.elrino.audio.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NotificationType(val allowClear: Boolean) : Parcelable {

    @Parcelize
    class Default : NotificationType(true), Parcelable

    @Parcelize
    class HideApp : NotificationType(true), Parcelable

    @Parcelize
    class NotClear : NotificationType(false), Parcelable

    @Parcelize
    data class NewAudioFile(val path: String) : NotificationType(true), Parcelable

    @Parcelize
    data class NewVideoFile(val path: String) : NotificationType(true), Parcelable
}
