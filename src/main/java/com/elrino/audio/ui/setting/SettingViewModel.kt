/*
 * Holds the settings rows and exposes them as a StateFlow that the activity collects. settingItems
 * is the fixed base list, and updateRecordFormat rebuilds the list from it, changing only the
 * recording format row.
 */
package com.elrino.audio.ui.setting

import androidx.lifecycle.ViewModel
import com.elrino.audio.R
import com.elrino.audio.domain.model.Setting
import com.elrino.audio.enums.SettingType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SettingViewModel : ViewModel() {
    /**
     * The order of this list sets the order of the rows on screen; only ABOUT starts with a value,
     * and only ABOUT sets isExpand to false.
     */
    var settingItems: List<Setting> = listOf(
        Setting(
            id = SettingType.RECORDING_FORMAT,
            title = R.string.recoding_format,
        ),
        Setting(
            id = SettingType.SHARE_APP,
            title = R.string.share_app
        ),
        Setting(
            id = SettingType.POLICY,
            title = R.string.policy
        ),
        Setting(
            id = SettingType.FEEDBACK,
            title = R.string.feedback
        ),
        Setting(
            id = SettingType.ABOUT,
            title = R.string.about,
            value = "1.7.3",
            isExpand = false
        )
    )
        private set

    /**
     * Starts from the same list, so the first collected value matches what the activity has
     * already submitted.
     */
    private val _uiState = MutableStateFlow(settingItems)
    val uiState: StateFlow<List<Setting>> = _uiState.asStateFlow()

    /**
     * Maps over settingItems rather than the current state, so each call replaces only the format
     * row's value; for example, "m4a" gives that row the value "m4a" and leaves every other row as
     * it was.
     */
    fun updateRecordFormat(value: String) {
        _uiState.update {
            settingItems.map { item ->
                if (item.id == SettingType.RECORDING_FORMAT) {
                    item.copy(value = value)
                } else item
            }
        }
    }
}
