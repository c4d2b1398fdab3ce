/*
 * Stand-in for Google Mobile Ads' native ad media view
 * com.google.android.gms.ads.nativead.MediaView, which no registry serves here. A plain
 * FrameLayout.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * No setMediaContent, unlike the real MediaView.
 */
class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
