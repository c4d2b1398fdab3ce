/*
 * Takes a version 1 database to version 5 by creating effected_video. Existing effected_audio rows
 * stay as they are, and IF NOT EXISTS makes the statement harmless when the table already exists.
 */
package com.elrino.audio.data.local.database

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_1_5_Impl : Migration(1, 5) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `effected_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `effect_id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
  }
}
