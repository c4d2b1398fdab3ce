/*
 * Shows VideoRecord items as rows inflated from ItemRecordBinding, and ListAdapter diffs each
 * submitted list with VideoFileDiffCallback. The callbacks and the two visibility flags are fixed
 * when the adapter is built, and onBindViewHolder passes them with the current item to bind.
 * Holders are recycled, so bind rewrites each view it touches on every call, including the name's
 * end constraint.
 */
package com.elrino.audio.ui.myrecording.myvideo

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.R
import com.elrino.audio.databinding.ItemRecordBinding
import com.elrino.audio.domain.model.VideoRecord
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.beVisibleIf
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.toDurationString
import com.bumptech.glide.Glide

class MyVideosAdapter(
    private val isShowMoreAction: Boolean = false,
    private val isShowBtnPlay: Boolean = false,
    private val onDeleteClick: (VideoRecord) -> Unit = {},
    private val onMoreClick: (VideoRecord, View) -> Unit = { _, _ -> },
    private val onItemClick: (VideoRecord) -> Unit = {}
) : ListAdapter<VideoRecord, MyVideosAdapter.VideoFileViewHolder>(VideoFileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFileViewHolder {
        val binding = ItemRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoFileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoFileViewHolder, position: Int) {
        val videoFile = getItem(position)
        holder.bind(
            videoFile,
            onDeleteClick,
            isShowMoreAction,
            onMoreClick,
            onItemClick,
            isShowBtnPlay
        )
    }

    inner class VideoFileViewHolder(
        private val binding: ItemRecordBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            videoFile: VideoRecord,
            onDeleteClick: (VideoRecord) -> Unit,
            showMoreAction: Boolean,
            onMoreClick: (VideoRecord, View) -> Unit,
            onItemClick: (VideoRecord) -> Unit,
            showBtnPlay: Boolean
        ) {
            binding.apply {
                tvName.text = videoFile.name
                tvDuration.text = videoFile.duration.toDurationString()
                tvTime.text = videoFile.lastTimeModified.getTimeWithFormat(TimeFormat.MM_DD_HH_MM_A)

                // A TextView must be selected for a marquee ellipsize to scroll, so the name is
                // marked selected on each bind.
                tvName.isSelected = true

                ivMoreAction.beVisibleIf(showMoreAction)
                ivPlay.beVisibleIf(showBtnPlay)

                // A null or empty thumbnail falls back to the bundled drawable. Otherwise Glide
                // loads the string as a Uri into the image view, with the request tied to that
                // view.
                if (videoFile.thumbnail.isNullOrEmpty()) {
                    imvThumbnail.setImageResource(R.drawable.img_normal)
                } else {
                    Glide.with(imvThumbnail)
                        .load(Uri.parse(videoFile.thumbnail))
                        .into(imvThumbnail)
                }

                // Only state 0 shows tvNew and only state 1 shows tvUnseen. Any other state makes
                // neither badge visible.
                tvNew.beVisibleIf(videoFile.state == 0)
                tvUnseen.beVisibleIf(videoFile.state == 1)

                // The name's end follows the state: state 1 anchors it to tvUnseen, and state 2
                // falls through to ivMoreAction even when that icon is not shown.
                val targetStart = when(videoFile.state) {
                    0 -> tvNew.id
                    1 -> tvUnseen.id
                    else -> ivMoreAction.id
                }

                // Anchor the end of the name to the start of whichever badge or action is shown
                val layout = ConstraintSet()
                // Cloning the root's current constraints keeps every other connection intact, so
                // only tvName's END changes before applyTo writes the set back.
                layout.clone(binding.root)
                layout.connect(binding.tvName.id, ConstraintSet.END, targetStart, ConstraintSet.START)
                layout.applyTo(binding.root)

                // The listeners are set again on each bind so they capture this row's videoFile
                // rather than one from an earlier binding of the holder.
                itemView.setOnClickListener {
                    onItemClick(videoFile)
                }

                ivMoreAction.setOnClickListener {
                    onMoreClick(videoFile, binding.ivMoreAction)
                }
            }
        }
    }
}
