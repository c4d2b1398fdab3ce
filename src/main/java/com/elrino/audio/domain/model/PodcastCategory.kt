/*
 * Models a podcast category tied to a topic and makes it Parcelable. writeToParcel and the Parcel
 * constructor mirror each other field by field, so adding or reordering a property means updating
 * both in the same position.
 */
package com.elrino.audio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PodcastCategory(
    val id : Int,
    val documentId: String,
    val name: String,
    val author: String,
    val imageUrl: String?,
    val topicId: Int,
    val topicName: String
) : Parcelable {
    /**
     * Reads values in write order; every string except imageUrl is forced non-null, so a missing
     * one throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(documentId)
        parcel.writeString(name)
        parcel.writeString(author)
        // imageUrl is the only nullable string, written directly and read back without a null
        // check.
        parcel.writeString(imageUrl)
        parcel.writeInt(topicId)
        parcel.writeString(topicName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastCategory> = object : Parcelable.Creator<PodcastCategory> {
            override fun createFromParcel(parcel: Parcel): PodcastCategory = PodcastCategory(parcel)

            override fun newArray(size: Int): Array<PodcastCategory?> = arrayOfNulls(size)
        }
    }
}
