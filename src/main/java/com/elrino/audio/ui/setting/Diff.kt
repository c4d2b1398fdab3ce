/*
 * Tells the settings list adapter that rows match by id and need rebinding only when the old and
 * new items are not equal.
 */
package com.elrino.audio.ui.setting

import androidx.recyclerview.widget.DiffUtil
import com.elrino.audio.domain.model.Setting

/**
 * One row per setting type; a changed value rebinds that row.
 */
class Diff : DiffUtil.ItemCallback<Setting>() {
    override fun areItemsTheSame(oldItem: Setting, newItem: Setting): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Setting, newItem: Setting): Boolean =
        oldItem == newItem
}
