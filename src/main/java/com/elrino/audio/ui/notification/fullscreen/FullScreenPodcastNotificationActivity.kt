/*
 * Screen opened by the full-screen notification's intent over the lock screen. On start it cancels
 * the posted notification, logs a view, and shows the title, description and image from the
 * parcelled content. It also starts a clock that refreshes the time and date each second, and
 * wires the close and tap actions. A tap logs a click; on Android Q and later it first asks the
 * system to dismiss the keyguard, then opens SplashActivity with the podcast launch action in a
 * fresh task and finishes. Texts, date names and layout direction follow the device-locale context
 * rather than the activity's own resources.
 */
package com.elrino.audio.ui.notification.fullscreen

import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityFullscreenNotificationBinding
import com.elrino.audio.extension.createContextLocaleDevice
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.language.LanguageData
import com.elrino.audio.ui.notification.fullscreen.FullscreenNotificationManager.FullscreenNotificationContent
import com.elrino.audio.ui.splash.SplashActivity
import com.elrino.audio.ui.view.LauncherNextAction
import com.elrino.audio.utils.SdkVersionUtils
import com.elrino.notification.NotificationSDK
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FullScreenPodcastNotificationActivity :
    BaseBindingActivity<ActivityFullscreenNotificationBinding>() {
    /**
     * Created once, on first use; all strings, the clock locale and the layout direction read from
     * it.
     */
    private val deviceLocaleContext by lazy {
        createContextLocaleDevice()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityFullscreenNotificationBinding {
        return ActivityFullscreenNotificationBinding.inflate(layoutInflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Removes the notification that launched this screen so it does not stay in the shade
        // while the screen is open.
        NotificationSDK.cancelNotification(NotificationConstants.PODCAST_NOTIFICATION_FULLSCREEN_ID)
        track("noti_lock_podcast_view")
        setFullScreenNoDim()
        initContentNotificationView()
        setupDateTime()
        handleAction()
        // Only the first device locale counts; an Arabic locale, for example, gives a
        // right-to-left layout.
        val locale = deviceLocaleContext.resources.configuration.locales[0]
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
        binding.root.layoutDirection = layoutDirection
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window's content extend past the screen insets, under the
     * system bars.
     */
    private fun setFullScreenNoDim() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /**
     * Falls back to built-in podcast defaults when the intent has no content extra; these equal
     * the single entry in FullscreenNotificationManager's list. Only imageRes is shown here;
     * imageSmallRes is not used on this screen.
     */
    private fun initContentNotificationView() {
        val notificationContent =
            intent.getParcelableExtra<FullscreenNotificationContent>(ARG_NOTIFICATION_CONTENT)
                ?: FullscreenNotificationContent(
                    titleRes = R.string.fresh_ai_podcast_just_for_you,
                    contentRes = R.string.curated_daily_content_start_listening_now,
                    imageSmallRes = R.drawable.ic_noti_collapse,
                    imageRes = R.drawable.img_noti_podcast
                )

        binding.apply {
            tvTitle.text = deviceLocaleContext.getString(notificationContent.titleRes)
            tvDescription.text = deviceLocaleContext.getString(notificationContent.contentRes)
            tvClaimNow.text = deviceLocaleContext.getString(R.string.discover_now)
            imvDescription.setImageResource(notificationContent.imageRes)
        }
    }

    /**
     * On Q and later with a locked keyguard, openApp runs only from onDismissSucceeded. If the
     * user cancels or dismissal fails, nothing happens and this screen stays open. Below Q, or
     * when unlocked, the app opens at once.
     */
    private fun navigateToNextScreen() {
        if (SdkVersionUtils.isQPlus()) {
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardLocked) {
                val keyguardDismissCallback =
                    object : KeyguardManager.KeyguardDismissCallback() {
                        override fun onDismissSucceeded() {
                            openApp()
                        }
                    }
                keyguardManager.requestDismissKeyguard(this, keyguardDismissCallback)
            } else {
                openApp()
            }
        } else {
            openApp()
        }
    }

    private fun handleAction() {
        with(binding) {
            // Close only finishes this screen; it neither opens the app nor logs an event.
            imvClose.setOnClickListener {
                finish()
            }
            clNotificationItem.setOnClickListener {
                track("noti_lock_podcast_click")
                navigateToNextScreen()
            }
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK makes the splash screen the root of a fresh task, clearing that
     * task's existing activities. finish then removes this screen. The extra key is the same
     * literal used in FullscreenNotificationManager's tap intent, so both paths hand the splash
     * screen the same action.
     */
    private fun openApp() {
        val intent = Intent(this, SplashActivity::class.java).apply {
            putExtra("ARG_LAUNCHER_NEXT_ACTION", LauncherNextAction.Notification.AiPodcast)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }

    private fun setupDateTime() {
        // The loop runs in lifecycleScope, so destroying the activity cancels the coroutine, and
        // isActive and delay stop it.
        lifecycleScope.launch {
            while (isActive) {
                val cal = Calendar.getInstance()

                // Time
                val currentLocale = deviceLocaleContext.resources.configuration.locales[0]
                // A fixed "HH:mm" pattern gives a 24-hour clock whatever the locale's own habit,
                // e.g. 21:05 rather than 9:05 PM.
                val timeFormat = SimpleDateFormat("HH:mm", currentLocale)
                val time = timeFormat.format(cal.time)
                binding.tvTime.text = time

                // Date
                val supportedLocale = if (isLanguageCodeSupported(currentLocale.language)) {
                    currentLocale
                } else {
                    Locale.ENGLISH
                }
                val dateFormat = SimpleDateFormat("EEEE, MMMM dd", supportedLocale)
                val date = dateFormat.format(Date())
                binding.tvDate.text = date

                // A one-second period means a new minute appears on screen within a second of its
                // start.
                delay(1000) // Update every second
            }
        }
    }

    /**
     * Compares the bare language code (such as "fr", without region) against both lists; a match
     * in either one counts.
     */
    private fun isLanguageCodeSupported(languageCode: String): Boolean {
        return LanguageData.supportLanguageCodeList.contains(languageCode) ||
                LanguageData.languageCodeList.contains(languageCode)
    }

    companion object {
        /**
         * Intent extra key, also used by FullscreenNotificationManager when it puts the content
         * into the full-screen intent.
         */
        const val ARG_NOTIFICATION_CONTENT = "ARG_NOTIFICATION_CONTENT"
    }
}
