/*
 * Turns AiPodcast intents into state changes. Initial and Reload run loadInitialData on
 * viewModelScope, which fetches topics and top podcasts side by side and writes each result into
 * the shared view state through setState. A failure in either fetch goes through handleError,
 * which turns the throwable into an error message and a connectivity flag.
 */
package com.elrino.audio.ui.home.aipodcast

import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.remote.repository.PodcastRepository
import com.elrino.audio.ui.base.mvi.MviViewModel
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AiPodcastViewModel(private val podcastRepository: PodcastRepository) :
    MviViewModel<AiPodcastIntent, AiPodcastViewState, AiPodcastEffect>() {
    override val initialState: AiPodcastViewState = AiPodcastViewState()

    override fun processIntent(intent: AiPodcastIntent) {
        when (intent) {
            is AiPodcastIntent.Initial -> handleInitialIntent()
            is AiPodcastIntent.SelectPodcast -> handleSelectPodcast()
            is AiPodcastIntent.SelectPodcastTopic -> handleSelectPodcastTopic()
            is AiPodcastIntent.Reload -> {
                setState { copy(isLoading = true) }
                viewModelScope.launch {
                    loadInitialData()
                }
            }
        }
    }

    /**
     * coroutineScope makes this suspend until both child launches finish, and each repository call
     * uses only the first value its flow emits.
     */
    private suspend fun loadInitialData() = coroutineScope {
        // Clears the previous error and connectivity flag before fetching, so a Reload after a
        // failure starts from a clean state.
        setState { copy(isLoading = true, hasInternetConnected = true, error = null) }
        val jobTopics = launch {
            podcastRepository
                .getTopics()
                .first()
                .onSuccess { topics ->
                    setState { copy(isLoading = false, podcastTopics = topics) }
                }.onFailure { error ->
                    handleError(error)
                    setState { copy(isLoading = false) }
                }
        }
        // Only the first five top podcasts are kept, so a list of 8 becomes 5.
        val jobTopPodcasts = launch {
            podcastRepository
                .getTopPodcasts()
                .first()
                .onSuccess { topPodcasts ->
                    setState { copy(isLoading = false, topPodcasts = topPodcasts.take(5)) }
                }.onFailure { error ->
                    handleError(error)
                    setState { copy(isLoading = false) }
                }
        }
        jobTopics.join()
        jobTopPodcasts.join()
    }

    private fun handleInitialIntent() {
        viewModelScope.launch {
            loadInitialData()
        }
    }

    private fun handleSelectPodcastTopic() {
        // TODO: HANDLE WHEN CLICK PODCAST TOPIC ITEM IN HOMEPAGE
    }

    private fun handleSelectPodcast() {
        // TODO: HANDLE WHEN CLICK PODCAST ITEM IN HOMEPAGE
    }

    /**
     * The throwable's own message takes priority over the fallback text. For example, an
     * IOException with no message sets hasInternetConnected to false and error to "No Internet
     * connection", while any other exception with no message gives "An error occurred".
     */
    private fun handleError(error: Throwable) {
        val isNetworkError: Boolean = error is IOException
        setState {
            copy(
                isLoading = false,
                hasInternetConnected = if (isNetworkError) false else true,
                error = error.message ?: if (isNetworkError) "No Internet connection" else "An error occurred",
            )
        }
    }
}
