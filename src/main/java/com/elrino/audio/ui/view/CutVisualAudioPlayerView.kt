/*
 * Wraps a HorizontalScrollView so that one flag gates touch scrolling. When the flag is off, the
 * view neither intercepts its children's touches nor handles its own, so drags do nothing while
 * scrolling driven from code still works.
 */
package com.elrino.audio.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * The cut screen's audio track; user scrolling can be switched off.
 */
class CutVisualAudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var isScrollable = true

    fun setScrollable(scrollable: Boolean) {
        isScrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isScrollable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isScrollable && super.onTouchEvent(ev)
}
