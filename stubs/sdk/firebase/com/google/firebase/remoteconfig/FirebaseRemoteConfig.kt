/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
 * which no registry serves here. The console is a local JSON object of key to value,
 * remote_config.json in the app's files dir, or else in its assets. fetchAndActivate reads it; a
 * missing file or key reads as Firebase's empty value ("", false, 0.0, 0).
 */
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.io.File

/**
 * fetchAndActivate rereads the file on every call, with none of the minimum fetch interval that
 * real Remote Config applies, and gives true only when the key-to-string map differs from the
 * active one.
 */
class FirebaseRemoteConfig private constructor(private val context: Context) {
    @Volatile
    private var activeValues: Map<String, String> = emptyMap()

    fun fetchAndActivate(): Task<Boolean> = try {
        val json = readConsole()?.let { JSONObject(it) }
        val values = json?.keys()?.asSequence()?.associateWith { json.get(it).toString() }.orEmpty()
        val changed = values != activeValues
        activeValues = values
        Tasks.forResult(changed)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun readConsole(): String? {
        val file = File(context.filesDir, CONSOLE_FILE)
        if (file.exists()) return file.readText()
        return runCatching { context.assets.open(CONSOLE_FILE).bufferedReader().use { it.readText() } }
            .getOrNull()
    }

    fun getString(key: String): String = activeValues[key] ?: ""

    fun getBoolean(key: String): Boolean =
        getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        const val CONSOLE_FILE = "remote_config.json"
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val context = FirebaseApp.getInstance().applicationContext
            return instance?.takeIf { it.context === context }
                ?: FirebaseRemoteConfig(context).also { instance = it }
        }
    }
}
