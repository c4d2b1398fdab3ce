/*
 * Reads and changes effected_video rows by path, and exposes the whole table as a Flow that Room
 * re-queries after each write. Rows at state 2 move to 0 together, and rows at 0 move to 1 one
 * path at a time.
 */
package com.elrino.audio.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.elrino.audio.data.local.entity.EffectedVideoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EffectedVideoDao : BaseDao<EffectedVideoEntity> {
    /**
     * Path is not unique, so every row with this path is removed.
     */
    @Query("DELETE FROM effected_video WHERE path = :path")
    fun deleteByPath(path: String)

    @Query("SELECT * FROM effected_video ORDER BY created_at DESC")
    fun getAll(): Flow<List<EffectedVideoEntity>>

    @Query("UPDATE effected_video SET state = 1 WHERE path = :path AND state = 0")
    fun markVideoAsViewed(path: String)

    @Query("UPDATE effected_video SET state = 0 WHERE state = 2")
    fun updateNewToUnheard()

    @Query("UPDATE effected_video SET path = :newPath WHERE path = :oldPath")
    fun updatePath(oldPath: String, newPath: String)
}
