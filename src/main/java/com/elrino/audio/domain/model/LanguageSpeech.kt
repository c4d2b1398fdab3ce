/*
 * Describes a selectable speech language with its display name, icon resource and locale string,
 * parcelled field by field. The write and read orders must stay aligned.
 */
package com.elrino.audio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LanguageSpeech(
    val name: String,
    val iconRes: Int,
    val isSelected: Boolean,
    val locale: String
) : Parcelable {
    /**
     * Reads name, icon, selection flag and locale in write order; a null name or locale throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(iconRes)
        // Stores isSelected as 1 or 0, decoded back as true for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(locale)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageSpeech> = object : Parcelable.Creator<LanguageSpeech> {
            override fun createFromParcel(parcel: Parcel): LanguageSpeech = LanguageSpeech(parcel)

            override fun newArray(size: Int): Array<LanguageSpeech?> = arrayOfNulls(size)
        }
    }
}
