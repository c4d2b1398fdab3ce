package com.elrino.audio.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.elrino.audio.analytics.Analytics
import com.google.android.material.color.MaterialColors

/**
 * Subclasses supply the binding and set up their views in updateUI, which runs in onCreate once
 * the binding is the content view.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
        private set

    abstract fun inflateBinding(layoutInflater: LayoutInflater): VB

    abstract fun updateUI(savedInstanceState: Bundle?)

    open val statusBarColor: Int
        /**
         * A color resource id, not a color int.
         */
        @ColorRes get() = android.R.color.white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(ContextCompat.getColor(this, statusBarColor))
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        updateUI(savedInstanceState)
    }

    fun isViewInitialized(): Boolean = ::binding.isInitialized

    /**
     * Draws the content behind a transparent status bar; isLightStatusBar picks dark icons.
     */
    fun setTransparentStatusBar(isLightStatusBar: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            isLightStatusBar
    }

    fun track(event: String, vararg params: Pair<String, Any?>) {
        Analytics.track(event, *params)
    }

    fun trackAdImpression() {
        track("ad_impression", "screen" to javaClass.simpleName)
    }

    @Suppress("DEPRECATION")
    private fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
        // A light bar color gets dark icons so they stay readable.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            MaterialColors.isColorLight(color)
    }
}
