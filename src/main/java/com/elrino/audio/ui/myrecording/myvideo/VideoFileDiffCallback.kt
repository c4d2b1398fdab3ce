/*
 * Lets the video list adapter tell which rows moved, appeared or changed, so only those rows
 * update.
 */
package com.elrino.audio.ui.myrecording.myvideo

import androidx.recyclerview.widget.DiffUtil
import com.elrino.audio.domain.model.VideoRecord

/**
 * A record is identified by its path.
 */
class VideoFileDiffCallback : DiffUtil.ItemCallback<VideoRecord>() {
    override fun areItemsTheSame(oldItem: VideoRecord, newItem: VideoRecord): Boolean =
        oldItem.path == newItem.path

    /**
     * Changing the path makes it a different item, removed and inserted; other field changes
     * rebind the existing row.
     */
    override fun areContentsTheSame(oldItem: VideoRecord, newItem: VideoRecord): Boolean =
        oldItem == newItem
}
