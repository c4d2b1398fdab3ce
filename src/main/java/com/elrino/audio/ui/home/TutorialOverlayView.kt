/*
 * Shows a full-screen dimmed layer over an activity with a circular hole around one target view
 * and a rounded message box, and dismisses itself on the first touch. show() adds it to the
 * window's decor view; once attached, a global-layout listener on the target computes the target's
 * bounds and the hole's radius in overlay coordinates, and onDraw paints the dim layer, the hole
 * and the message. Until that computation sets a non-zero radius, nothing is drawn. The dismiss
 * callback removes the view, which detaches it and unregisters the listener.
 */
package com.elrino.audio.ui.home

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elrino.audio.R
import com.elrino.audio.analytics.Analytics
import kotlin.math.hypot

class TutorialOverlayView private constructor(
    context: Context,
    private val targetView: View,
    private val message: String,
    private val highlightRadiusDp: Float?,
    private val onDismiss: (View) -> Unit
) : FrameLayout(context) {

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dialogPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val targetBounds = RectF()
    private var highlightRadius = 0f
    /**
     * Runs on every layout pass of the target's view tree, so the hole follows the target if it
     * moves or resizes.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Calculate target bounds after the layout is ready
        calculateTargetBounds()
    }

    init {
        initPaints()

        // Important: Set to false to allow custom drawing of UI components
        setWillNotDraw(false)
        // Software layer so the PorterDuff CLEAR mode can cut the highlight hole
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Clickable so the overlay takes touches itself instead of letting them reach views
        // underneath.
        isClickable = true
    }

    fun initPaints() {
        overlayPaint.apply {
            color = getColorCompat(context, R.color.tutorial_overlay_background)
            style = Paint.Style.FILL
        }

        clearPaint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        // Message dialog paint
        dialogPaint.apply {
            color = getColorCompat(context, R.color.tutorial_dialog_background)
        }

        // Text paint for message
        textPaint.apply {
            color = Color.WHITE
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                resources.displayMetrics
            )
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered here and removed in onDetachedFromWindow, so the listener only lives while
        // the overlay is in a window.
        targetView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        targetView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun calculateTargetBounds() {
        // Skipping unattached or zero-size targets leaves highlightRadius at its last value, which
        // is 0 before the first valid layout, so onDraw stays blank.
        if (!isAttachedToWindow || targetView.width == 0 || targetView.height == 0) {
            return
        }

        // Get the target view's location on screen
        val targetLocation = IntArray(2)
        targetView.getLocationOnScreen(targetLocation)

        // Get our view's location on screen
        val overlayLocation = IntArray(2)
        getLocationOnScreen(overlayLocation)

        // Calculate relative position
        val left = targetLocation[0] - overlayLocation[0]
        val top = targetLocation[1] - overlayLocation[1]

        // Both locations are screen coordinates, so their difference places the target in this
        // view's own coordinate space.
        targetBounds.set(
            left.toFloat(),
            top.toFloat(),
            (left + targetView.width).toFloat(),
            (top + targetView.height).toFloat()
        )

        // Calculate highlight radius
        highlightRadius = if (highlightRadiusDp != null && highlightRadiusDp > 0) {
            dpToPx(highlightRadiusDp)
        } else {
            // Auto-calculate radius based on target view size with some padding
            val padding = dpToPx(16f)
            // Half the target's diagonal plus 16dp covers its corners. Example: a 100x60 px target
            // gives hypot(50, 30) ≈ 58.3 px; at density 2 the padding is 32 px, so the radius is
            // about 90.3 px.
            val diagonal = hypot(
                (targetBounds.width() / 2).toDouble(),
                (targetBounds.height() / 2).toDouble()
            ).toFloat()
            diagonal + padding
        }

        // Force a redraw
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The dim fill and the CLEAR circle are drawn into an offscreen layer via saveLayer, so
        // the circle erases only the dim fill and not whatever lies beneath the overlay.
        super.onDraw(canvas)

        // Don't draw anything if we don't have valid bounds yet
        if (highlightRadius == 0f) {
            return
        }

        // Create the overlay with a hole for the highlight
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // Draw the overlay background
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        // Clear the highlight circle - this creates the "hole"
        canvas.drawCircle(
            targetBounds.centerX(),
            targetBounds.centerY(),
            highlightRadius,
            clearPaint
        )

        // Restore the canvas
        canvas.restore()

        drawMessageDialog(canvas)
    }

    private fun drawMessageDialog(canvas: Canvas) {
        // Calculate dialog dimensions
        val dialogWidth = width * 0.8f // 80% of the view width
        val padding = dpToPx(16f)
        val cornerRadius = dpToPx(12f)
        // The box sits a fixed 480dp below the status bar, not relative to the target's position.
        val topOffset = dpToPx(480f)
        val lineSpacing = dpToPx(4f)

        // Break text into lines
        val lines = breakTextIntoLines(message, dialogWidth - (padding * 2))
        val textSize = textPaint.textSize
        // Example: 3 lines at a 32 px text size, 8 px spacing and 32 px padding give 3*32 + 2*8 +
        // 64 = 176 px.
        val dialogHeight = lines.size * textSize + (lines.size - 1) * lineSpacing + (padding * 2)

        val left = (width - dialogWidth) / 2f // Center horizontally
        val top = getStatusBarHeight() + topOffset

        // Draw dialog background with rounded corners
        canvas.drawRoundRect(
            left,
            top,
            left + dialogWidth,
            top + dialogHeight,
            cornerRadius,
            cornerRadius,
            dialogPaint
        )

        // Draw text lines
        val startY = top + padding + textSize
        // drawText takes a baseline, so the first line's baseline lies one text height below the
        // top padding; each further line moves down by text size plus spacing.
        lines.forEachIndexed { index, line ->
            canvas.drawText(line, width / 2f, index * (textSize + lineSpacing) + startY, textPaint)
        }
    }

    /**
     * Greedy word wrap on single spaces: words are appended while the measured line fits,
     * otherwise the line is closed and a new one started. A word that alone exceeds maxWidth goes
     * onto a line by itself.
     */
    private fun breakTextIntoLines(text: String, maxWidth: Float): List<String> {
        val lines = mutableListOf<String>()
        val words = text.split(" ")
        var currentLine = ""

        for (word in words) {
            val testLine = if (currentLine.isEmpty()) word else "$currentLine $word"
            val lineWidth = textPaint.measureText(testLine)

            if (lineWidth <= maxWidth) {
                currentLine = testLine
            } else {
                if (currentLine.isNotEmpty()) {
                    lines.add(currentLine)
                    currentLine = word
                } else {
                    // Word is too long, force it onto its own line
                    lines.add(word)
                }
            }
        }

        if (currentLine.isNotEmpty()) {
            lines.add(currentLine)
        }

        // If no line was collected, the whole text is returned as one line, so the dialog always
        // has at least one row.
        return if (lines.isEmpty()) listOf(text) else lines
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            Analytics.track("home_off_tutorial")
            onDismiss(this)
        }
        // Returning true for every event keeps touches, including taps on the highlighted target,
        // from passing through; only ACTION_DOWN dismisses.
        return true // Consume all touch events
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    private fun getColorCompat(context: Context, colorResId: Int): Int {
        return ContextCompat.getColor(context, colorResId)
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the platform's status bar dimension by name; 0 is used when that resource does
        // not exist.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    companion object {
        fun show(
            activity: Activity,
            targetView: View,
            message: String,
            highlightRadiusDp: Float? = null,
            onDismiss: () -> Unit = {}
        ) {
            val rootView = activity.window.decorView as ViewGroup
            rootView.addView(
                TutorialOverlayView(activity, targetView, message, highlightRadiusDp) {
                    // The dismiss callback removes the overlay from the same root before calling
                    // the caller's onDismiss.
                    rootView.removeView(it)
                    onDismiss()
                },
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            Analytics.track("home_dialog_podcast_view")
        }
    }
}
