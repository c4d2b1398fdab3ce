/*
 * One settings row: its SettingType, an Int title, an optional changeable value and an expand
 * flag.
 */
package com.elrino.audio.domain.model

import com.elrino.audio.enums.SettingType

data class Setting(
    val id: SettingType,
    val title: Int,
    var value: String? = null,
    val isExpand: Boolean = true
)
