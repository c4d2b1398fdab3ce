/*
 * Context helpers for toasts, checking whether a service or network is up, reading the recording
 * format setting, building a device-locale context and checking full-screen intent and lock state.
 * Each helper reads system services or ConfigPreferences afresh on every call and keeps no state
 * of its own.
 */
package com.elrino.audio.extension

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.elrino.audio.preferences.ConfigPreferences
import com.elrino.audio.utils.SdkVersionUtils

/**
 * Safe from any thread: off the main thread the toast is posted to it.
 */
fun Context.toast(message: String) {
    val show = { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

/**
 * Resolves the string in this context's current language before toasting.
 */
fun Context.toast(@StringRes messageRes: Int) = toast(getString(messageRes))

@Suppress("DEPRECATION")
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Matches by class name; from API 26 the deprecated call lists only this app's own services.
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}

fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, counts as unavailable.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    // INTERNET means the network claims internet access, not that it was validated.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * The recording format setting. extension is stored at once, so a read right after a write
 * reflects it.
 */
class RecordConfig(private val prefs: ConfigPreferences) {
    var extension: String
        get() = prefs.settingSpec.orEmpty()
        set(value) {
            prefs.settingSpec = value
        }
}

/**
 * Builds a new ConfigPreferences on each call.
 */
fun Context.getRecordConfig() = RecordConfig(ConfigPreferences(this))

/**
 * A context whose resources use the device's locale instead of the app's language.
 */
fun Context.createContextLocaleDevice(): Context {
    // Copies the configuration so this context's own resources are left unchanged.
    val configuration = Configuration(resources.configuration)
    // Resources.getSystem() carries the device locales, ignoring any per-app override.
    configuration.setLocales(Resources.getSystem().configuration.locales)
    return createConfigurationContext(configuration)
}

/**
 * Full-screen intents need a grant from API 34; below that they are always allowed.
 */
fun isGrantedFullScreenIntent(context: Context): Boolean {
    if (!SdkVersionUtils.isUpsideDownCakePlus()) return true
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    return manager.canUseFullScreenIntent()
}

/**
 * True while the screen is off or the keyguard is showing.
 */
fun isScreenLocking(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return !powerManager.isInteractive || keyguardManager.isKeyguardLocked
}
