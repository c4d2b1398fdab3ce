/*
 * Immutable screen state that AiPodcastViewModel replaces through copy; the defaults start in
 * loading, with empty lists and no error.
 */
package com.elrino.audio.ui.home.aipodcast

import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.domain.model.PodcastTopic
import com.elrino.audio.ui.base.mvi.MviViewState

data class AiPodcastViewState(
    val isLoading: Boolean = true,
    val hasInternetConnected: Boolean = true,
    val topPodcasts: List<PodcastRecord> = emptyList(),
    val podcastTopics: List<PodcastTopic> = emptyList(),
    val error: String? = null
) : MviViewState
