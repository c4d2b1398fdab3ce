/*
 * Holds one podcast entry and passes it through an Android Parcel field by field in a fixed order.
 * Each nullable number and the category is preceded by an int marker: 1 when present and 0 when
 * absent. The creator reads that marker first to decide whether a value follows.
 */
package com.elrino.audio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PodcastRecord(
    val id: Int,
    val documentId: String,
    val name: String,
    val datetime: String,
    val isTopPodcast: Boolean,
    var duration: Long? = null,
    val createdAt: String,
    val updatedAt: String,
    val publishedAt: String,
    val imageUrl: String?,
    val category: PodcastCategory?,
    val audioUrl: String?,
    val orderId: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format. createFromParcel reads the same fields in the same
     * sequence, so adding, dropping or reordering any write here without matching it there shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(documentId)
            writeString(name)
            writeString(datetime)
            writeInt(if (isTopPodcast) 1 else 0)
            // For example, a duration of 5000 writes 1 then 5000L, while null writes only 0; the
            // reader checks that int before reading a long.
            duration?.let {
                writeInt(1)
                writeLong(it)
            } ?: kotlin.run {
                writeInt(0)
            }
            writeString(createdAt)
            writeString(updatedAt)
            writeString(publishedAt)
            writeString(imageUrl)
            // The category's own fields are written inline into this same parcel, so
            // PodcastCategory.CREATOR must consume exactly what this call wrote before audioUrl is
            // read.
            category?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: kotlin.run {
                writeInt(0)
            }

            writeString(audioUrl)
            orderId?.let {
                writeInt(1)
                writeInt(it)
            } ?: kotlin.run {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PodcastRecord> {
        /**
         * Named arguments are evaluated top to bottom, which keeps the reads in write order. The
         * !! on documentId, name, datetime and the three timestamps makes a null there throw.
         */
        override fun createFromParcel(parcel: Parcel): PodcastRecord {
            return PodcastRecord(
                id = parcel.readInt(),
                documentId = parcel.readString()!!,
                name = parcel.readString()!!,
                datetime = parcel.readString()!!,
                isTopPodcast = parcel.readInt() != 0,
                duration = if (parcel.readInt() == 0) null else parcel.readLong(),
                createdAt = parcel.readString()!!,
                updatedAt = parcel.readString()!!,
                publishedAt = parcel.readString()!!,
                imageUrl = parcel.readString(),
                category = if (parcel.readInt() == 0) null
                else PodcastCategory.CREATOR.createFromParcel(
                    parcel
                ),
                audioUrl = parcel.readString(),
                orderId = if (parcel.readInt() == 0) null
                else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PodcastRecord?> {
            return arrayOfNulls(size)
        }
    }
}
