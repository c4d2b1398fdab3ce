/*
 * Visibility shortcuts that toggle between VISIBLE and GONE, and a gradient text painter.
 */
package com.elrino.audio.extension

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.math.cos
import kotlin.math.sin

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * GONE also frees the view's layout space, unlike INVISIBLE, which these helpers never use.
 */
fun View.beGoneIf(beGone: Boolean) = if (beGone) beGone() else beVisible()

fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

/**
 * Paints the text with a linear gradient running at angle degrees across the text's width.
 */
fun TextView.setGradient(@ColorRes startColor: Int, @ColorRes endColor: Int, angle: Float) {
    val width = paint.measureText(text.toString())
    val radians = Math.toRadians(angle.toDouble())
    // Angle 0 runs from x 0 to the text width; 90 runs over textSize vertically.
    paint.shader = LinearGradient(
        0f, 0f, (cos(radians) * width).toFloat(), (sin(radians) * textSize).toFloat(),
        ContextCompat.getColor(context, startColor),
        ContextCompat.getColor(context, endColor),
        Shader.TileMode.CLAMP
    )
    // Needed so the new shader is drawn.
    invalidate()
}
