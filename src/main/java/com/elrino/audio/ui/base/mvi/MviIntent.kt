/*
 * Marker type for user intents that views send to view models.
 */
package com.elrino.audio.ui.base.mvi

interface MviIntent
