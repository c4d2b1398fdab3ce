/*
 * Helpers that start activities from an explicit Intent to a given class, copying an optional
 * Bundle into its extras, plus a coroutine launcher that waits for RESUMED. The Activity variants
 * differ only in the flags they add to that Intent.
 */
package com.elrino.audio.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Context.startActivity(clazz: Class<*>, bundle: Bundle? = null) {
    startActivity(Intent(this, clazz).apply { bundle?.let { putExtras(it) } })
}

/**
 * Starts clazz in a new task that replaces the current one.
 */
fun Activity.startActivityAsRoot(clazz: Class<*>, bundle: Bundle? = null) {
    startActivity(Intent(this, clazz).apply {
        bundle?.let { putExtras(it) }
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    })
}

/**
 * Returns to the existing instance of clazz, finishing the activities above it.
 */
fun Activity.backToActivity(clazz: Class<*>) {
    startActivity(Intent(this, clazz).apply {
        // If clazz is already in the task it gets the intent as a new intent instead of being
        // recreated; if absent a new instance starts.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    })
}

fun ActivityResultLauncher<Intent>.launchActivity(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
    launch(Intent(context, clazz).apply { bundle?.let { putExtras(it) } })
}

fun launchActivity(launcher: ActivityResultLauncher<Intent>, context: Context, clazz: Class<*>) {
    launcher.launchActivity(context, clazz)
}

/**
 * Runs block once lifecycle has reached RESUMED.
 */
fun LifecycleCoroutineScope.launchResume(
    lifecycle: Lifecycle,
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    // Only the start waits: block then runs even if the lifecycle later leaves RESUMED.
    lifecycle.withResumed {}
    block()
}
