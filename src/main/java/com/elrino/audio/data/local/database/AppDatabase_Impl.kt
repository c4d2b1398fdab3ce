/*
 * Builds the concrete database: it creates, migrates and validates the two tables, and connects
 * the DAO implementations and change tracking to them. On opening, Room uses createOpenDelegate's
 * callbacks: createAllTables for a new file or the migrations from createAutoMigrations for an
 * older one, then onValidateSchema, which must pass before any DAO query runs. onOpen starts the
 * tracker built by createInvalidationTracker, so writes through either DAO make the getAll Flows
 * re-query. Each DAO is built on first access and then reused.
 */
package com.elrino.audio.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.elrino.audio.data.local.dao.EffectedAudioDao
import com.elrino.audio.data.local.dao.EffectedAudioDao_Impl
import com.elrino.audio.data.local.dao.EffectedVideoDao
import com.elrino.audio.data.local.dao.EffectedVideoDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The default lazy is synchronized, so concurrent first callers get one shared instance.
   */
  private val _effectedAudioDao: Lazy<EffectedAudioDao> = lazy {
    EffectedAudioDao_Impl(this)
  }

  private val _effectedVideoDao: Lazy<EffectedVideoDao> = lazy {
    EffectedVideoDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 5 matches AppDatabase. The first string is the identity hash that createAllTables
    // stores in room_master_table, and Room checks it against the file on open.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5,
        "027dbf89baba7a1e4a1ead300addaec3", "93b1f4f2ef29c3d0ba1275789af689a5") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Runs only for a new file. The video DDL matches the 1-to-5 migration, so new and
        // migrated files both pass onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `effected_audio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `effect_id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `effected_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `effect_id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
        // Keeps the identity hash in the file so a later open can tell whether the file matches
        // this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '027dbf89baba7a1e4a1ead300addaec3')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // room_master_table is kept; only the entity tables are dropped.
        connection.execSQL("DROP TABLE IF EXISTS `effected_audio`")
        connection.execSQL("DROP TABLE IF EXISTS `effected_video`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this call, writes would not notify observers and the getAll Flows would not
        // refresh.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before the migration statements run.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each table's real structure with what its entity expects and stops at the first
      // mismatch, returning the expected and found descriptions. effected_video is checked only if
      // effected_audio passes.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsEffectedAudio: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments are name, SQL type, not-null flag, position in the primary key (1 for id,
        // 0 for the other columns) and default value. For example, a nullable path column in the
        // file would fail the comparison.
        _columnsEffectedAudio.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEffectedAudio.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEffectedAudio.put("effect_id", TableInfo.Column("effect_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEffectedAudio.put("state", TableInfo.Column("state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEffectedAudio.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Neither table declares foreign keys or indices, so both expected sets are empty.
        val _foreignKeysEffectedAudio: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEffectedAudio: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEffectedAudio: TableInfo = TableInfo("effected_audio", _columnsEffectedAudio,
            _foreignKeysEffectedAudio, _indicesEffectedAudio)
        // Reads the real column, key and index definitions through the open connection.
        val _existingEffectedAudio: TableInfo = read(connection, "effected_audio")
        if (!_infoEffectedAudio.equals(_existingEffectedAudio)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |effected_audio(com.elrino.audio.data.local.entity.EffectedAudioEntity).
              | Expected:
              |""".trimMargin() + _infoEffectedAudio + """
              |
              | Found:
              |""".trimMargin() + _existingEffectedAudio)
        }
        val _columnsEffectedVideo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsEffectedVideo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEffectedVideo.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEffectedVideo.put("effect_id", TableInfo.Column("effect_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEffectedVideo.put("state", TableInfo.Column("state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEffectedVideo.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEffectedVideo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEffectedVideo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEffectedVideo: TableInfo = TableInfo("effected_video", _columnsEffectedVideo,
            _foreignKeysEffectedVideo, _indicesEffectedVideo)
        // Same comparison as for effected_audio, with the same five columns.
        val _existingEffectedVideo: TableInfo = read(connection, "effected_video")
        if (!_infoEffectedVideo.equals(_existingEffectedVideo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |effected_video(com.elrino.audio.data.local.entity.EffectedVideoEntity).
              | Expected:
              |""".trimMargin() + _infoEffectedVideo + """
              |
              | Found:
              |""".trimMargin() + _existingEffectedVideo)
        }
        // Both tables matched, so no message is needed.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no full-text shadow tables or views, so only the two table names are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "effected_audio",
        "effected_video")
  }

  public override fun clearAllTables() {
    // The false flag holds because no table has foreign keys. Rows are deleted, but the tables
    // stay.
    super.performClear(false, "effected_audio", "effected_video")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // For each DAO interface, lists the type converter classes that its implementation reports
    // needing.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(EffectedAudioDao::class,
        EffectedAudioDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EffectedVideoDao::class,
        EffectedVideoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty because the 1-to-5 auto migration declares no spec class.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Supplies the single 1-to-5 migration, which Room runs when it opens a version 1 file.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(AppDatabase_AutoMigration_1_5_Impl())
    return _autoMigrations
  }

  /**
   * Each call on this database returns the same DAO instance.
   */
  public override fun effectedAudioDao(): EffectedAudioDao = _effectedAudioDao.value

  public override fun effectedVideoDao(): EffectedVideoDao = _effectedVideoDao.value
}
