/*
 * Describes a video by id, path, thumbnail Uri and duration, and lets it travel through a Parcel.
 */
package com.elrino.audio.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class VideoModel(
    val id: Long,
    val path: String,
    val thumbnailUri: Uri,
    val duration: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(path)
            // The Uri is written as a nested Parcelable, so the reader must pass a class loader to
            // rebuild it.
            writeParcelable(thumbnailUri, flags)
            writeLong(duration)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoModel> {
        /**
         * Reads a long, a string, the Uri and a long in write order. A null path or Uri throws on
         * the !! unwraps.
         */
        override fun createFromParcel(parcel: Parcel): VideoModel {
            return VideoModel(
                id = parcel.readLong(),
                path = parcel.readString()!!,
                thumbnailUri = parcel.readParcelable(VideoModel::class.java.classLoader)!!,
                duration = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VideoModel?> {
            return arrayOfNulls(size)
        }
    }
}
