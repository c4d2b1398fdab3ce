package com.elrino.audio.ui.podcast.listpodcast

import com.elrino.audio.ui.base.mvi.MviIntent

/**
 * Intents for the List Podcast screen.
 */
sealed class ListPodcastIntent : MviIntent {
    /**
     * Sent once to start loading the screen.
     */
    data object Initial : ListPodcastIntent()
    /**
     * Identifies the episode by id.
     */
    data class SelectEpisode(val podcastId: String) : ListPodcastIntent()
}
