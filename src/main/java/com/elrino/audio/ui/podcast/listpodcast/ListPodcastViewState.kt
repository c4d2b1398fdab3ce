/*
 * Immutable state for the podcast list screen. categoryId -1 means no category has been set, and
 * the view model skips loading for it.
 */
package com.elrino.audio.ui.podcast.listpodcast

import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.ui.base.mvi.MviViewState

data class ListPodcastViewState(
    val isLoading: Boolean = false,
    val categoryName: String? = null,
    val categoryId: Int = -1,
    val categoryImageUrl: String? = null,
    val podcasts: List<PodcastRecord> = emptyList(),
    val error: String? = null
) : MviViewState
