/*
 * Sealed effect type for the category screen, with no subclasses declared.
 */
package com.elrino.audio.ui.podcast.category

import com.elrino.audio.ui.base.mvi.MviEffect

sealed class CategoryPodcastEffect : MviEffect
