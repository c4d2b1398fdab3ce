/*
 * Maps EffectedAudioEntity objects to rows of the effected_audio table through the RoomDatabase
 * passed in. Insert, update and delete by entity go through three statement adapters that are
 * built once in init and reused. The path and state methods instead prepare a fresh statement per
 * call and close it in finally. Every write runs through performBlocking as a non-read-only
 * transaction and blocks the calling thread, while getAll returns a Flow whose query re-runs when
 * Room sees effected_audio change.
 */
package com.elrino.audio.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.elrino.audio.data.local.entity.EffectedAudioEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The @Query SQL is kept as declared on the DAO; SQLite numbers the named parameters in order of
 * first appearance, so they are bound by that index.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class EffectedAudioDao_Impl(
  __db: RoomDatabase,
) : EffectedAudioDao {
  private val __db: RoomDatabase

  /**
   * Binds the five columns in list order; effectId and state are Ints written with bindLong and
   * narrowed back with toInt in getAll.
   */
  private val __insertAdapterOfEffectedAudioEntity: EntityInsertAdapter<EffectedAudioEntity>

  private val __deleteAdapterOfEffectedAudioEntity: EntityDeleteOrUpdateAdapter<EffectedAudioEntity>

  private val __updateAdapterOfEffectedAudioEntity: EntityDeleteOrUpdateAdapter<EffectedAudioEntity>
  init {
    this.__db = __db
    // An id of 0 is bound as NULL, so SQLite assigns the next AUTOINCREMENT id.
    this.__insertAdapterOfEffectedAudioEntity = object : EntityInsertAdapter<EffectedAudioEntity>() {
      // OR IGNORE skips a row that breaks a constraint, such as a nonzero id already present,
      // without throwing, so insert returns as if it had succeeded.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `effected_audio` (`id`,`path`,`effect_id`,`state`,`created_at`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EffectedAudioEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.path)
        statement.bindLong(3, entity.effectId.toLong())
        statement.bindLong(4, entity.state.toLong())
        statement.bindLong(5, entity.createdAt)
      }
    }
    // Only id is bound, so the entity's other fields play no part, and an id with no row deletes
    // nothing.
    this.__deleteAdapterOfEffectedAudioEntity = object : EntityDeleteOrUpdateAdapter<EffectedAudioEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `effected_audio` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EffectedAudioEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfEffectedAudioEntity = object : EntityDeleteOrUpdateAdapter<EffectedAudioEntity>() {
      // Parameter 6 repeats the id for the WHERE clause, so the row is found by id and its id is
      // rewritten to the same value. OR ABORT makes a constraint failure undo this statement and
      // throw.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `effected_audio` SET `id` = ?,`path` = ?,`effect_id` = ?,`state` = ?,`created_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EffectedAudioEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.path)
        statement.bindLong(3, entity.effectId.toLong())
        statement.bindLong(4, entity.state.toLong())
        statement.bindLong(5, entity.createdAt)
        statement.bindLong(6, entity.id)
      }
    }
  }

  public override fun delete(obj: EffectedAudioEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfEffectedAudioEntity.handle(_connection, obj)
  }

  /**
   * All the vararg entities go through one transaction, and under OR IGNORE a skipped one does not
   * stop the rest.
   */
  public override fun insert(vararg obj: EffectedAudioEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfEffectedAudioEntity.insert(_connection, obj)
  }

  /**
   * An id that matches no row changes nothing and raises no error.
   */
  public override fun update(obj: EffectedAudioEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfEffectedAudioEntity.handle(_connection, obj)
  }

  public override fun deleteByPath(path: String) {
    // Removes every row at that exact path, duplicates included; unlike delete, it ignores id.
    val _sql: String = "DELETE FROM effected_audio WHERE path = :path"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, path)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): Flow<List<EffectedAudioEntity>> {
    // Rows come newest first by created_at, e.g. a row at 200 comes before one at 100, and an
    // empty table emits an empty list.
    val _sql: String = "SELECT * FROM effected_audio ORDER BY created_at DESC"
    return createFlow(__db, false, arrayOf("effected_audio")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are resolved by name once per run, and a missing one throws rather than reading
        // the wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfEffectId: Int = getColumnIndexOrThrow(_stmt, "effect_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<EffectedAudioEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EffectedAudioEntity
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpPath: String = _stmt.getText(_columnIndexOfPath)
          val _tmpEffectId: Int = _stmt.getLong(_columnIndexOfEffectId).toInt()
          val _tmpState: Int = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = EffectedAudioEntity(_tmpId, _tmpPath, _tmpEffectId, _tmpState, _tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun markAudioAsHeard(path: String) {
    // Touches only state 0, so a row already at 1 or still at 2 stays put, and a second call does
    // nothing.
    val _sql: String = "UPDATE effected_audio SET state = 1 WHERE path = :path AND state = 0"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, path)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateNewToUnheard() {
    // Applies to every row in state 2, whatever its path.
    val _sql: String = "UPDATE effected_audio SET state = 0 WHERE state = 2"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rewrites every row at oldPath; with no match the table is unchanged.
   */
  public override fun updatePath(oldPath: String, newPath: String) {
    // :newPath comes first in the statement, so it is parameter 1.
    val _sql: String = "UPDATE effected_audio SET path = :newPath WHERE path = :oldPath"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, newPath)
        _stmt.bindText(2, oldPath)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, as every column is bound and read as a plain long or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
