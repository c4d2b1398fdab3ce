/*
 * Holds one video's name, path, optional thumbnail, state, optional creation time, duration and
 * modification time. It also writes these fields to an Android Parcel and reads them back.
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.elrino.audio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class VideoRecord(
    val name: String,
    val path: String,
    var thumbnail: String? = null,
    var state: Int = 2,
    var createdAt: Long? = null,
    val duration: Long,
    val lastTimeModified: Long,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(thumbnail)
        dest.writeInt(state)
        // A Parcel cannot hold a null long, so an int flag of 0 or 1 is written first.
        // createFromParcel reads this flag before it reads createdAt.
        if (createdAt == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(createdAt!!)
        }
        dest.writeLong(duration)
        dest.writeLong(lastTimeModified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoRecord> {
        override fun createFromParcel(parcel: Parcel): VideoRecord {
            return VideoRecord(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<VideoRecord?> {
            return arrayOfNulls(size)
        }
    }
}
