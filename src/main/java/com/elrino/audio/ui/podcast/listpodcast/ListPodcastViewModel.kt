/*
 * Holds the podcast list screen state for one category. initialize stores the category and starts
 * a load, and the Initial intent reloads only while no podcasts are held. Each load collects the
 * repository flow in viewModelScope, turning each success into the list and each failure or thrown
 * exception into an error message.
 */
package com.elrino.audio.ui.podcast.listpodcast

import androidx.lifecycle.viewModelScope
import com.elrino.audio.data.remote.repository.PodcastRepository
import com.elrino.audio.ui.base.mvi.MviViewModel
import java.io.IOException
import kotlinx.coroutines.launch

class ListPodcastViewModel(
    private val podcastRepository: PodcastRepository
) : MviViewModel<ListPodcastIntent, ListPodcastViewState, ListPodcastSingleEvent>() {

    override val initialState: ListPodcastViewState = ListPodcastViewState()

    /**
     * Until this runs, categoryId stays -1, so loadPodcasts returns at once.
     */
    fun initialize(categoryId: Int, categoryName: String, imageUrl: String?) {
        setState { 
            copy(
                categoryId = categoryId, 
                categoryName = categoryName, 
                categoryImageUrl = imageUrl,
                isLoading = true
            ) 
        }
        loadPodcasts(categoryId)
    }

    override fun processIntent(intent: ListPodcastIntent) {
        when (intent) {
            is ListPodcastIntent.Initial -> {
                // An empty loaded result counts as nothing held, so it fetches again.
                if (uiState.value.podcasts.isEmpty()) {
                    loadPodcasts(uiState.value.categoryId)
                }
            }
            is ListPodcastIntent.SelectEpisode -> Unit
        }
    }

    private fun loadPodcasts(categoryId: Int) {
        // -1 marks a category that was never set
        if (categoryId == -1) return
        
        viewModelScope.launch {
            try {
                setState { copy(isLoading = true, error = null) }
                
                // Failures do not stop collection, so a later success replaces the list and clears
                // the error.
                podcastRepository.getPodcastsByCategory(categoryId).collect { result ->
                    result.onSuccess { podcasts ->
                        setState {
                            copy(
                                isLoading = false,
                                podcasts = podcasts,
                                error = null
                            )
                        }
                    }.onFailure { throwable ->
                        handleError(throwable)
                    }
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    private fun handleError(error: Throwable) {
        // Only a throwable without its own message falls back to the fixed texts.
        val message = error.message
            ?: if (error is IOException) "No Internet connection" else "An error occurred"
        setState { copy(isLoading = false, error = message) }
    }
}
