/*
 * Sealed root type for the AI podcast screen's MVI effects.
 */
package com.elrino.audio.ui.home.aipodcast

import com.elrino.audio.ui.base.mvi.MviEffect

sealed class AiPodcastEffect : MviEffect
