package com.elrino.audio.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.elrino.audio.extension.isGrantedFullScreenIntent

/**
 * Full-screen intents need the user's grant from API 34; below that they are always allowed.
 */
class FullScreenIntentPermission(
    private val activity: AppCompatActivity,
    callback: (Boolean) -> Unit
) : IntentPermission(activity, callback) {

    override fun isGranted(): Boolean = isGrantedFullScreenIntent(activity)

    override val intent: Intent
        get() = Intent(
            Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
            Uri.fromParts("package", activity.packageName, null)
        )
}
