/*
 * Base activity that connects an MVI view model to Compose. In onCreate it sets the status bar
 * colour, hides the navigation bar, and sets content that renders the view model's state through
 * RenderView, with processIntent as the intent callback. A LaunchedEffect passes one-off effects
 * to handleEffect, but only while the lifecycle is at least STARTED. The navigation bar is hidden
 * again on each resume and each window focus change.
 */
package com.elrino.audio.ui.base.mvi

import android.os.Bundle
import android.view.Window
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.flow.collectLatest

abstract class BaseMviActivity<I : MviIntent, S : MviViewState, E : MviEffect, VM : MviViewModel<I, S, E>> :
    AppCompatActivity() {

    /**
     * This is read inside setContent, so it must be usable by the time onCreate runs.
     */
    protected abstract val viewModel: VM

    /**
     * By default every effect is dropped.
     */
    open fun handleEffect(effect: E) = Unit

    @Composable
    abstract fun RenderView(state: S, onIntent: (I) -> Unit)

    /**
     * This is a colour resource id, not a colour value. onCreate resolves it through
     * ContextCompat, and the default is white.
     */
    open val statusBarColor: Int
        @ColorRes get() = android.R.color.white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(ContextCompat.getColor(this, statusBarColor))
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.navigationBars())
        }
        setContent {
            val state = viewModel.uiState.collectAsState()
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            val currentState = lifecycle.currentState
            // Effects are only delivered while the screen is at least started
            LaunchedEffect(currentState) {
                viewModel.uiEffect.collectLatest {
                    // An effect that arrives below STARTED is consumed here and discarded, not
                    // kept for later.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        handleEffect(it)
                    }
                }
            }
            // Reading state.value here makes RenderView recompose on each new state.
            RenderView(state = state.value, viewModel::processIntent)
        }
    }

    private fun setStatusBarColor(@ColorInt color: Int) {
        // Returns early, skipping the window and inset updates, when the colour is unchanged.
        if (window.statusBarColor == color) return
        window.statusBarColor = color
        // Light colours get dark status bar icons, so the default white gives dark icons.
        WindowCompat.getInsetsController(window, window.decorView)
            ?.isAppearanceLightStatusBars = MaterialColors.isColorLight(color)
    }

    // function to setup the edge-to-edge behavior for an activity
    protected fun setupEdgeToEdge() {
        // Hides all system bars, and a swipe shows them only transiently.
        enableEdgeToEdge()
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsControllerCompat.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * This is declared as a member, so it is callable only from this class and its subclasses.
     */
    fun Window.hideNavigationBar() {
        val windowInsetsController = WindowCompat.getInsetsController(this, decorView)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.hideNavigationBar()
    }

    override fun onResume() {
        super.onResume()
        window.hideNavigationBar()
    }

}
