/*
 * Turns the single Initial intent into state updates. It records the topic and sets loading, then
 * launches a coroutine that collects the repository's category flow for that topic id. Each
 * emitted Result either fills the categories and clears loading, or goes through handleError,
 * which clears loading and stores a message.
 */
package com.elrino.audio.ui.podcast.category

import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.remote.repository.PodcastRepository
import com.elrino.audio.ui.base.mvi.MviViewModel
import java.io.IOException
import kotlinx.coroutines.launch

class CategoryPodcastViewModel(
    private val podcastRepository: PodcastRepository
) : MviViewModel<
        CategoryPodcastIntent,
        CategoryPodcastViewState,
        CategoryPodcastEffect>() {

    override val initialState = CategoryPodcastViewState()

    override fun processIntent(intent: CategoryPodcastIntent) {
        when(intent) {
            is CategoryPodcastIntent.Initial -> {
                setState { copy(
                    isLoading = true,
                    topic = intent.topic
                ) }
                viewModelScope.launch {
                    // Collection runs in viewModelScope, so it stops when the ViewModel is
                    // cleared.
                    loadCategoryPodcasts(intent.topic.id)
                }
            }
        }
    }

    private suspend fun loadCategoryPodcasts(topicId: Int) {
        try {
            setState { copy(isLoading = true) }

            podcastRepository.getCategoriesByTopic(topicId)
                .collect { result ->
                    result
                        .onSuccess { categories ->
                            setState { copy(
                                isLoading = false,
                                categories = categories
                            ) }
                        }
                        .onFailure { error ->
                            handleError(error)
                        }
                }
        } catch (e: NumberFormatException) {
            // A NumberFormatException thrown during collection is reported with this fixed message
            // instead of its own.
            handleError(Exception("Invalid topic ID format"))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun handleError(error: Throwable) {
        setState {
            copy(
                isLoading = false,
                error = error.message ?: when (error) {
                    is IOException -> "No Internet connection"
                    else -> "An error occurred"
                }
            )
        }
    }
}
