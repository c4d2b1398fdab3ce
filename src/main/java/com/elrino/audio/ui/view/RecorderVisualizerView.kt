/*
 * Keeps every amplitude given to addData and redraws. onDraw walks the values newest first from
 * the right edge, drawing one rounded vertical line per value around the middle row, and stops
 * once it passes the left edge. clearData empties the list, and setWaveColor recolours the one
 * shared paint.
 */
package com.elrino.audio.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * The recording waveform: one bar per amplitude added, newest at the right edge, older bars
 * scrolling off to the left.
 */
class RecorderVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val amplitudes = mutableListOf<Int>()
    /**
     * A bar and its gap take 5 dp together, so at density 2 a 1080 px wide view fits about 108
     * bars.
     */
    private val barWidth = 3 * resources.displayMetrics.density
    private val barGap = 2 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
    }

    fun addData(amplitude: Int) {
        amplitudes.add(amplitude)
        invalidate()
    }

    fun hasData(): Boolean = amplitudes.isNotEmpty()

    fun clearData() {
        amplitudes.clear()
        invalidate()
    }

    fun setWaveColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        var x = width - barWidth / 2
        for (i in amplitudes.indices.reversed()) {
            if (x < 0) break
            // MediaRecorder amplitudes go up to 32767; a quiet bar keeps a minimum height.
            val half = maxOf(barWidth / 2, amplitudes[i].coerceIn(0, MAX_AMPLITUDE) * centerY / MAX_AMPLITUDE)
            // In a 200 px tall view, centerY is 100 and amplitude 16384 gives a half-length near
            // 50, so the line runs from about 50 to 150; amplitude 0 gives barWidth / 2.
            canvas.drawLine(x, centerY - half, x, centerY + half, paint)
            x -= barWidth + barGap
        }
    }

    companion object {
        private const val MAX_AMPLITUDE = 32767
    }
}
