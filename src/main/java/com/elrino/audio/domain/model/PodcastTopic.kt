/*
 * Holds a podcast topic and flattens it into an Android Parcel as one int followed by four
 * strings, which the creator reads back in the same order.
 */
package com.elrino.audio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PodcastTopic(
    val id: Int,
    val documentId: String,
    val name: String,
    val imageUrl: String?,
    val backgroundUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(documentId)
            writeString(name)
            writeString(imageUrl)
            writeString(backgroundUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<PodcastTopic> {
        /**
         * Positional arguments are evaluated left to right, matching the write order. documentId
         * and name are forced non-null with !!, so a null there throws, while either URL may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): PodcastTopic {
            return PodcastTopic(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PodcastTopic?> {
            return arrayOfNulls(size)
        }
    }
}
