/*
 * Declares the Room database at version 5, holding the audio and video tables, and returns a DAO
 * for each. When a database at version 1 is opened, Room runs the listed auto migration, which
 * adds the video table.
 */
package com.elrino.audio.data.local.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.elrino.audio.data.local.dao.EffectedAudioDao
import com.elrino.audio.data.local.dao.EffectedVideoDao
import com.elrino.audio.data.local.entity.EffectedAudioEntity
import com.elrino.audio.data.local.entity.EffectedVideoEntity

@Database(
    entities = [
        EffectedAudioEntity::class,
        EffectedVideoEntity::class
    ],
    version = 5,
    autoMigrations = [
        AutoMigration(from = 1, to = 5)
    ],
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun effectedAudioDao(): EffectedAudioDao
    abstract fun effectedVideoDao(): EffectedVideoDao

    companion object
}
