/*
 * Intents for the category screen; Initial carries the launch topic, sent from onCreate.
 */
package com.elrino.audio.ui.podcast.category

import com.elrino.audio.domain.model.PodcastTopic
import com.elrino.audio.ui.base.mvi.MviIntent

sealed class CategoryPodcastIntent : MviIntent {
    data class Initial(val topic: PodcastTopic) : CategoryPodcastIntent()
}
