package com.elrino.audio.ui.base.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * The fragment counterpart of BaseMviActivity: it creates its own ComposeView, renders the state
 * and delivers effects while the view is at least started.
 */
abstract class BaseMviFragment<I : MviIntent, S : MviViewState, E : MviEffect, VM : MviViewModel<I, S, E>> :
    Fragment() {

    protected abstract val viewModel: VM

    open fun handleEffect(effect: E) = Unit

    @Composable
    abstract fun RenderView(state: S, sendIntent: (I) -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = viewModel.uiState.collectAsState()
                LaunchedEffect(Unit) {
                    viewModel.uiEffect.collectLatest {
                        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            handleEffect(it)
                        }
                    }
                }
                RenderView(state = state.value, viewModel::processIntent)
            }
        }
    }
}
