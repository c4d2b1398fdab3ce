/*
 * Shows a full-screen card over the lock screen. It clears the posted notification, picks text and
 * image by type, and keeps a live clock running. Claim and gift taps lead to the landing page,
 * dismissing the keyguard first when the device is locked. Later and close simply finish the
 * screen.
 */
package com.elrino.audio.ui.notification

import android.app.KeyguardManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivityLockScreenNotificationBinding
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.beVisibleIf
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.startActivity
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.landingpage.LandingPage1Activity
import com.elrino.audio.utils.SdkVersionUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Full-screen intent target of LockScreenNotificationReceiver; the TYPE_NOTIFICATION extra
 * (NORMAL, HALLOWEN or DIWALI) picks the variant shown.
 */
class LockScreenNotificationActivity :
    BaseBindingActivity<ActivityLockScreenNotificationBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityLockScreenNotificationBinding {
        return ActivityLockScreenNotificationBinding.inflate(layoutInflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The screen replaces the notification the receiver posted.
        NotificationManagerCompat.from(this).cancel(99999)
        // A missing extra gives null, which takes the default NORMAL branch in initContent.
        initContent(intent.getStringExtra("TYPE_NOTIFICATION"))
        setupDateTime()
        binding.apply {
            bntClaim.setOnClickListener { navigateToLandingPage() }
            btnGiftBox.setOnClickListener { navigateToLandingPage() }
            bntLater.setOnClickListener { finish() }
            imvClose.setOnClickListener { finish() }
        }
    }

    /**
     * NORMAL (and any other value) shows the unlock-effect card with its claim button; the
     * holidays swap in their text and image and show the gift block instead.
     */
    private fun initContent(type: String?) {
        // A null third value marks the normal variant. For example, "DIWALI" gives the Diwali text
        // and image plus the diwali_gift label for the gift button.
        val (contentRes, imageRes, giftRes) = when (type) {
            "HALLOWEN" -> Triple(R.string.noti_lock_halloween_des, R.drawable.img_effect_noti_image_hallowen, R.string.claim_now)
            "DIWALI" -> Triple(R.string.noti_lock_diwali_des, R.drawable.img_effect_noti_image_diwali, R.string.diwali_gift)
            else -> Triple(R.string.effect_noti_content, R.drawable.img_effect_noti_image, null)
        }
        binding.apply {
            tvContent.setText(contentRes)
            imvImage.setImageResource(imageRes)
            // The gift button's label is set only for the holiday variants; the normal variant
            // never touches it.
            giftRes?.let { btnGiftBox.setText(it) }
            // Exactly one of the holiday block and the claim button is visible, both decided by
            // whether a gift label exists.
            llHallowenDiwali.beVisibleIf(giftRes != null)
            bntClaim.beVisibleIf(giftRes == null)
        }
    }

    /**
     * A locked device is asked to dismiss the keyguard first, as the podcast lock-screen screen
     * does; the landing page opens only once that succeeds.
     */
    private fun navigateToLandingPage() {
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // requestDismissKeyguard is used only on Oreo or later while the device is locked. Older
        // devices, or an unlocked device, go straight to the landing page.
        if (SdkVersionUtils.isOreoPlus() && keyguardManager.isKeyguardLocked) {
            // Only onDismissSucceeded is overridden, so if the user backs out of unlocking,
            // nothing opens and this screen stays.
            keyguardManager.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
                override fun onDismissSucceeded() {
                    openLandingPage()
                }
            })
        } else {
            openLandingPage()
        }
    }

    private fun openLandingPage() {
        startActivity(LandingPage1Activity::class.java)
        // Finishing here means going back from the landing page does not return to this card.
        finish()
    }

    private fun setupDateTime() {
        // The loop runs in lifecycleScope, so destroying the activity cancels it during delay.
        lifecycleScope.launch {
            // Refreshes the clock each second until the activity is destroyed.
            while (isActive) {
                val now = System.currentTimeMillis()
                binding.tvTime.text = now.getTimeWithFormat(TimeFormat.HH_MM)
                // Shows the full weekday name, the full month name and a two-digit day in the
                // device locale. A new formatter is made on each tick.
                binding.tvDate.text = SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault()).format(Date(now))
                // With one-second ticks, a change of minute appears in the HH_MM time within about
                // a second.
                delay(1000)
            }
        }
    }
}
