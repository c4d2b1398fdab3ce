/*
 * A row of effected_audio. Leaving id at 0 lets Room assign a new key on insert. createdAt holds
 * the time the object was built, and getAll sorts on it with the newest first.
 */
package com.elrino.audio.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "effected_audio")
data class EffectedAudioEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "path") val path: String,
    @ColumnInfo(name = "effect_id") val effectId: Int,
    @ColumnInfo(name = "state") val state: Int = 0,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis()
)
