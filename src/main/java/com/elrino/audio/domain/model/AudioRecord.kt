/*
 * Holds one audio recording's metadata and lets it cross Android process or bundle boundaries as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * (reached through CREATOR) reads them back in that same order, so both sides must change
 * together.
 */
package com.elrino.audio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AudioRecord(
    val name: String,
    val path: String,
    var thumbnailAssets: String? = null,
    var state: Int = 2,
    var createdAt: Long? = null,
    val duration: Long,
    val lastTimeModified: Long,
    val isSample: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; a null name or path throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(path)
            writeString(thumbnailAssets)
            writeInt(state)
            writeCreatedAtToParcel(this)
            writeLong(duration)
            writeLong(lastTimeModified)
            writeInt(if (isSample) 1 else 0)
        }
    }

    /**
     * Writes a presence flag before createdAt so null survives the round trip, for example null
     * becomes just 0, while 1000 becomes 1 then 1000.
     */
    private fun writeCreatedAtToParcel(parcel: Parcel) {
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioRecord> = object : Parcelable.Creator<AudioRecord> {
            override fun createFromParcel(parcel: Parcel): AudioRecord = AudioRecord(parcel)

            override fun newArray(size: Int): Array<AudioRecord?> = arrayOfNulls(size)
        }
    }
}
