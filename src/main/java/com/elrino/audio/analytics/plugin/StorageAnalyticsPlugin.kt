/*
 * Appends the text form of analytics events to a daily text file in a Logs folder under the app's
 * internal files directory. Each entry starts with a blank line and the current date-time.
 */
package com.elrino.audio.analytics.plugin

import android.content.Context
import android.util.Log
import com.elrino.audio.analytics.AnalyticsEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StorageAnalyticsPlugin(private val context: Context) : AnalyticsPlugin{
    override fun execute(event: AnalyticsEvent) {
        log(event.toString())
    }

    fun log(data: String?) {
        val logsDir = File(context.filesDir, "Logs")
        if(!logsDir.exists()){
            logsDir.mkdirs()
        }
        // The file name follows the calendar day, so entries from different days go to separate
        // files.
        val time = SimpleDateFormat("dd_MM_yyyy", Locale.ROOT).format(Date())
        val logFile = File(logsDir, "analytics_$time.txt")
        // Null data is dropped only after the Logs folder has been created, so the folder exists
        // even when nothing is written.
        data ?: return
        try {
            if (!logFile.exists()) logFile.createNewFile()
            val fileOutputStream = FileOutputStream(logFile, true)
            val outputStreamWriter = OutputStreamWriter(fileOutputStream)
            outputStreamWriter.use { it.append("\n\n" + Date() + "\n" + data) }
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }
}
