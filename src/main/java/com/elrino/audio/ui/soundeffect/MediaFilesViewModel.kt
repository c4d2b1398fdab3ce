/*
 * Holds the media picker's selected tab across activity recreation; a StateFlow emits only on a
 * change, so setting the same tab again reaches no collector.
 */
package com.elrino.audio.ui.soundeffect

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MediaFilesViewModel : ViewModel() {

    /**
     * 0 is the audio tab, 1 the video tab.
     */
    private val _currentTab = MutableStateFlow(0)
    val currentTab: StateFlow<Int> = _currentTab.asStateFlow()

    fun setCurrentTab(position: Int) {
        _currentTab.value = position
    }
}
