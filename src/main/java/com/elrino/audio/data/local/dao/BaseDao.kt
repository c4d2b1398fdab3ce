/*
 * Write operations shared by the entity DAOs, which Room implements for each entity type T.
 */
package com.elrino.audio.data.local.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Delete
    fun delete(obj: T)

    /**
     * A row whose primary key already exists is skipped silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg obj: T)

    @Update
    fun update(obj: T)
}
