/*
 * Stand-in for the phone's media store (authority "media"), which Robolectric lacks: Audio and
 * Video rows in an in-memory database with their files under the external storage folder. Insert
 * reserves the file (a taken name gets " (n)"), query refreshes size, date and WAV duration from
 * each file like the media scanner, update of DISPLAY_NAME renames the file, delete removes it.
 */
package com.elrino.audio.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import java.io.File
import java.io.FileNotFoundException

class FakeMediaProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // Only Audio and Video collections exist here, and the volume segment picks no separate
        // store, so every volume shares one table; an Images, Files or Downloads Uri fails on a
        // missing table, while the real media store serves those collections and keeps each volume
        // apart.
        for (table in listOf("audio", "video")) {
            // Only these columns exist, so a projection or selection naming any other media
            // column, such as title or artist, throws here, while the real media store has those
            // columns.
            db.execSQL(
                "CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, " +
                    "_data TEXT, mime_type TEXT, relative_path TEXT, is_pending INTEGER DEFAULT 0, " +
                    "is_music INTEGER DEFAULT 1, duration INTEGER, _size INTEGER, " +
                    "date_added INTEGER, date_modified INTEGER)"
            )
        }
        return true
    }

    // content://media/<volume>/<audio|video>/media[/<id>]
    private fun table(uri: Uri) = uri.pathSegments[1]

    private fun collection(uri: Uri): Uri =
        uri.buildUpon().path(uri.pathSegments.take(3).joinToString("/")).build()

    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<String>?> {
        if (uri.pathSegments.size < 4) return selection to args?.map { it }?.toTypedArray()
        val sel = "_id = ?" + (selection?.let { " AND ($it)" } ?: "")
        return sel to (arrayOf(uri.lastPathSegment!!) + (args ?: emptyArray()))
    }

    // id and file path of each row the uri and selection name.
    private fun rows(uri: Uri, selection: String?, args: Array<out String>?): List<Pair<Long, String?>> {
        val (sel, selArgs) = where(uri, selection, args)
        return db.query(table(uri), arrayOf("_id", "_data"), sel, selArgs, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        if (row.getAsString(MediaColumns.DATA) == null) {
            val folder = row.getAsString(MediaColumns.RELATIVE_PATH)
                ?: if (table(uri) == "audio") Environment.DIRECTORY_MUSIC else Environment.DIRECTORY_MOVIES
            val dir = File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }
            val name = row.getAsString(MediaColumns.DISPLAY_NAME) ?: "media"
            var file = File(dir, name)
            var n = 1
            while (file.exists()) file = File(dir, "${name.substringBeforeLast('.')} (${n++})" +
                (if (name.contains('.')) ".${name.substringAfterLast('.')}" else ""))
            file.createNewFile()
            row.put(MediaColumns.DATA, file.absolutePath)
        }
        row.put(MediaColumns.DISPLAY_NAME, File(row.getAsString(MediaColumns.DATA)).name)
        row.put(MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        val id = db.insertOrThrow(table(uri), null, row)
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(collection(uri), id)
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        // Re-reads every file, as the media scanner would after a write.
        for ((id, data) in rows(collection(uri), null, null)) {
            val file = File(data ?: continue)
            if (!file.exists()) continue
            db.update(table(uri), ContentValues().apply {
                put(MediaColumns.SIZE, file.length())
                put(MediaColumns.DATE_MODIFIED, file.lastModified() / 1000)
                put(MediaColumns.DURATION, FakeDevice.wavDurationMs(file))
            }, "_id = ?", arrayOf("$id"))
            FakeDevice.registerDuration(context!!, file, ContentUris.withAppendedId(collection(uri), id))
        }
        val (sel, args) = where(uri, selection, selectionArgs)
        return db.query(table(uri), projection, sel, args, null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        var count = 0
        for ((id, data) in rows(uri, selection, selectionArgs)) {
            val row = ContentValues(values ?: ContentValues())
            val name = row.getAsString(MediaColumns.DISPLAY_NAME)
            if (name != null && data != null && !row.containsKey(MediaColumns.DATA)) {
                val target = File(File(data).parentFile, name)
                if (target.path != data) {
                    if (target.exists() || !File(data).renameTo(target)) continue
                    row.put(MediaColumns.DATA, target.path)
                }
            }
            count += db.update(table(uri), row, "_id = ?", arrayOf("$id"))
        }
        if (count > 0) context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        var count = 0
        for ((id, data) in rows(uri, selection, selectionArgs)) {
            data?.let { File(it).delete() }
            count += db.delete(table(uri), "_id = ?", arrayOf("$id"))
        }
        if (count > 0) context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val data = rows(uri, null, null).firstOrNull()?.second ?: throw FileNotFoundException("$uri")
        val file = File(data).apply { parentFile?.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Every Uri reports no MIME type here, while the real media store gives the type of the item
     * or collection.
     */
    override fun getType(uri: Uri): String? = null
}
