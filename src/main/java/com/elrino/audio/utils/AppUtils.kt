/*
 * Opens two screens outside the current one: the rate module's feedback activity and the policy
 * page through ACTION_VIEW.
 */
package com.elrino.audio.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ads.control.admob.AppOpenManager
import com.elrino.rates.ModuleRate

object AppUtils {

    fun openFeedbackScreen(context: Context) {
        val intent = Intent(context, ModuleRate.feedbackClazz).apply {
            // This flag is required when the context is not an activity, such as the application
            // context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun openPolicy(context: Context) {
        // Ad resume is disabled only after a launch that did not throw.
        runCatching {
            // runCatching also swallows the error when no app can handle the link.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home")))
            AppOpenManager.getInstance().disableAdResumeByClickAction()
        }
    }
}
