/*
 * Carries a speech result with its timestamp and optional Uri as a Parcelable, read back in the
 * same order it is written.
 */
package com.elrino.audio.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AudioSpeech(
    val date: Long,
    val result: String,
    val uri: Uri?
): Parcelable {
    constructor(parcel: Parcel) : this(
        date = parcel.readLong(),
        result = parcel.readString()!!,
        uri = parcel.readParcelable(AudioSpeech::class.java.classLoader)
     )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(result)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR exposes the static CREATOR field that Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AudioSpeech> {
        override fun createFromParcel(parcel: Parcel): AudioSpeech = AudioSpeech(parcel)

        override fun newArray(size: Int): Array<AudioSpeech?> = arrayOfNulls(size)
    }
}
