/*
 * Defines the user actions the AI podcast view model can receive: initial load, reload, and
 * choosing a podcast or topic by id.
 */
package com.elrino.audio.ui.home.aipodcast

import com.elrino.audio.ui.base.mvi.MviIntent

sealed class AiPodcastIntent : MviIntent {
    data object Initial : AiPodcastIntent()
    data class SelectPodcast(val podcastId: String) : AiPodcastIntent()
    data class SelectPodcastTopic(val topicId: String, val topicName: String) : AiPodcastIntent()
    data object Reload : AiPodcastIntent()
}
