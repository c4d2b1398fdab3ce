/*
 * Sends an explicit broadcast with the given action to a receiver class, named in full, inside the
 * calling app's own package.
 */
package com.elrino.audio.broadcast

import android.content.ComponentName
import android.content.Context
import android.content.Intent

object ActionBroadcastGlobal {
    fun startForUpdateService(context: Context, action: ActionUpdateService) {
        val intent = Intent(action.action)
        intent.component = ComponentName(context.packageName, "com.elrino.vio.broadcast.TriggerServiceActionReceiver")
        context.sendBroadcast(intent)
    }
}
