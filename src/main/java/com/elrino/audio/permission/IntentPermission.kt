/*
 * Asks for a permission granted on another screen reached through an intent, and reports the
 * result once. Subclasses give the intent and the check; requestPermission opens the screen and
 * starts polling, and the lifecycle observer added at construction hands isGranted to the callback
 * on the next resume.
 */
package com.elrino.audio.permission

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ads.control.admob.AppOpenManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class IntentPermission(
    private val activity: AppCompatActivity,
    private val resultCallback: (Boolean) -> Unit
) :
    LifecycleEventObserver {

    /**
     * Set only by requestPermission, so resumes before any request invoke no callback.
     */
    private var shouldNotifyPermission = false
    private var requestPermissionJob: Job? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    abstract fun isGranted(): Boolean
    abstract val intent: Intent

    fun requestPermission() {
        AppOpenManager.getInstance().disableAdResumeByClickAction()
        activity.startActivity(intent)
        shouldNotifyPermission = true
        // Poll every second; once granted, bring this activity back to the front.
        requestPermissionJob = activity.lifecycleScope.launch {
            while (true) {
                if (isActive) {
                    if (isGranted()) {
                        activity.startActivity(Intent(activity, activity::class.java))
                        // Cancelling makes the following delay throw CancellationException, so the
                        // loop ends and relaunches no more.
                        this.cancel()
                    }
                    delay(1000L)
                } else {
                    break
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && shouldNotifyPermission) {
            // Clears the flag first, so later resumes do not repeat the callback.
            cancelRequestPermissionJob()
            resultCallback(isGranted())
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            // Stops polling even if no resume came, and unregistering drops this observer from the
            // lifecycle.
            requestPermissionJob?.cancel()
            activity.lifecycle.removeObserver(this)
        }
    }

    private fun cancelRequestPermissionJob() {
        shouldNotifyPermission = false
        requestPermissionJob?.cancel()
    }
}
