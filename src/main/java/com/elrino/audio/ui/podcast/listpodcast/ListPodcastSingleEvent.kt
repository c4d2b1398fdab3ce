/*
 * Groups the podcast list screen's one-time effects under MviEffect.
 */
package com.elrino.audio.ui.podcast.listpodcast

import com.elrino.audio.ui.base.mvi.MviEffect

sealed class ListPodcastSingleEvent: MviEffect
