package com.elrino.audio.ui.common.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elrino.audio.domain.model.AudioRecord

/**
 * A record is identified by its path.
 */
class AudioFileDiffCallback : DiffUtil.ItemCallback<AudioRecord>() {
    override fun areItemsTheSame(oldItem: AudioRecord, newItem: AudioRecord): Boolean =
        oldItem.path == newItem.path

    override fun areContentsTheSame(oldItem: AudioRecord, newItem: AudioRecord): Boolean =
        oldItem == newItem
}
