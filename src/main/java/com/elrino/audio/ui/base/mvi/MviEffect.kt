/*
 * Marker type for one-off effects that a view model emits.
 */
package com.elrino.audio.ui.base.mvi

interface MviEffect
