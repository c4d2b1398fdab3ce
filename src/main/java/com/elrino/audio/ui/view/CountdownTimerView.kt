/*
 * Shows a countdown badge. Construction inflates the layout, reads the duration attribute (5
 * seconds when it is absent), hides the close icon and shows the full count. startCountdown runs a
 * one-second CountDownTimer that rewrites the label on each tick and swaps it for the icon at the
 * end. Clicks on the icon go to the listener set later. The timer is cancelled when it is
 * restarted and when the view is detached.
 */
package com.elrino.audio.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.elrino.audio.R
import com.elrino.audio.extension.beGone
import com.elrino.audio.extension.beVisible

/**
 * Counts down a number of seconds (attr duration), then swaps the count for a close icon.
 */
class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvCountdown: TextView
    private val ivClose: ImageView
    private var durationSeconds: Long
    private var timer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_countdown_timer, this, true)
        tvCountdown = ViewCompat.requireViewById(this, R.id.tvCountdown)
        ivClose = ViewCompat.requireViewById(this, R.id.ivClose)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownTimerView)
        durationSeconds = typedArray.getInt(R.styleable.CountdownTimerView_duration, 5).toLong()
        typedArray.recycle()
        ivClose.beGone()
        showRemaining(durationSeconds)
    }

    /**
     * Shows the new count at once; a timer that is already running keeps its old length until the
     * next startCountdown.
     */
    fun setCountdownDuration(seconds: Long) {
        durationSeconds = seconds
        showRemaining(seconds)
    }

    fun startCountdown() {
        timer?.cancel()
        timer = object : CountDownTimer(durationSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 4200 ms left shows 5 and 800 ms shows 1, so any time that remains
                // reads at least 1.
                showRemaining((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                tvCountdown.beGone()
                ivClose.beVisible()
            }
        }.start()
    }

    fun setOnCompletedIconClickListener(listener: () -> Unit) {
        ivClose.setOnClickListener { listener() }
    }

    override fun onDetachedFromWindow() {
        // Stops the timer's callbacks from updating a view that has left the window.
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    private fun showRemaining(seconds: Long) {
        tvCountdown.text = resources.getQuantityString(R.plurals.seconds_remaining, seconds.toInt(), seconds.toInt())
    }
}
