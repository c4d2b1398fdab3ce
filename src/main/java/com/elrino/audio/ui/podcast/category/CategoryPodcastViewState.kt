/*
 * Holds one topic's category screen state; defaults start loading, with no topic, no categories
 * and no error.
 */
package com.elrino.audio.ui.podcast.category

import com.elrino.audio.domain.model.PodcastCategory
import com.elrino.audio.domain.model.PodcastTopic
import com.elrino.audio.ui.base.mvi.MviViewState

data class CategoryPodcastViewState(
    val isLoading: Boolean = true,
    val topic: PodcastTopic? = null,
    val categories: List<PodcastCategory> = emptyList(),
    val error: String? = null
) : MviViewState
