/*
 * Shows video items in a RecyclerView. Each row has a thumbnail loaded with Glide and the duration
 * formatted as MM_SS. Taps are reported through the callback passed to the constructor.
 * ListAdapter diffs each submitted list with DIFF_CALLBACK, so rows are matched by id and rebound
 * only when the models compare unequal.
 */
package com.elrino.audio.ui.selectfileeffect.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.databinding.ItemVideoBinding
import com.elrino.audio.domain.model.VideoModel
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.getTimeWithFormat
import com.bumptech.glide.Glide

class VideoFileAdapter(
    private val onItemClick: (VideoModel) -> Unit = {}
) : ListAdapter<VideoModel, VideoFileAdapter.VideoViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VideoModel>() {
            override fun areItemsTheSame(oldItem: VideoModel, newItem: VideoModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: VideoModel, newItem: VideoModel): Boolean {
                // Uses VideoModel's equals, so a row with the same id is rebound only when that
                // equality reports a change.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ItemVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick)
    }

    class VideoViewHolder(
        private val binding: ItemVideoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(video: VideoModel, onItemClick: (VideoModel) -> Unit) {
            Glide.with(binding.videoThumbnail.context)
                .load(video.thumbnailUri)
                .into(binding.videoThumbnail)

            binding.videoDuration.text = video.duration.getTimeWithFormat(TimeFormat.MM_SS)

            // The listener is replaced on every bind, so a recycled holder reports the video it
            // currently shows, not an earlier one.
            binding.root.setOnClickListener {
                onItemClick(video)
            }
        }
    }
}
