/*
 * Shows AudioRecord items as RecyclerView rows, with ListAdapter and AudioFileDiffCallback working
 * out which rows change when a new list is submitted. onBindViewHolder hands each item to the
 * holder's bind, together with the constructor's visibility flags and click callbacks. bind fills
 * in the texts, thumbnail and badges, then moves the name's end constraint to the first trailing
 * view that is shown. Last, it sets the click listeners for that record.
 */
package com.elrino.audio.ui.common.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.R
import com.elrino.audio.databinding.ItemRecordBinding
import com.elrino.audio.domain.model.AudioRecord
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.beVisibleIf
import com.elrino.audio.extension.getTimeWithFormat
import com.elrino.audio.extension.toDurationString
import com.bumptech.glide.Glide

/**
 * Both flags default to false, so the more and play icons stay hidden unless the caller turns them
 * on; each callback defaults to a no-op.
 */
class AudioFileAdapter(
    private val isShowMoreAction: Boolean = false,
    private val isShowBtnPlay: Boolean = false,
    private val onDeleteClick: (AudioRecord) -> Unit = {},
    private val onMoreClick: (AudioRecord, View) -> Unit = { _, _ -> },
    private val onItemClick: (AudioRecord) -> Unit = {}
) : ListAdapter<AudioRecord, AudioFileAdapter.AudioFileViewHolder>(AudioFileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioFileViewHolder {
        val binding = ItemRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AudioFileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AudioFileViewHolder, position: Int) {
        val audioFile = getItem(position)
        holder.bind(audioFile, onDeleteClick, isShowMoreAction, onMoreClick, onItemClick, isShowBtnPlay)
    }

    inner class AudioFileViewHolder(private val binding: ItemRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            audioFile: AudioRecord,
            onDeleteClick: (AudioRecord) -> Unit,
            showMoreAction: Boolean,
            onMoreClick: (AudioRecord, View) -> Unit,
            onItemClick: (AudioRecord) -> Unit,
            showBtnPlay: Boolean
        ) {
            binding.apply {
                tvName.text = audioFile.name
                tvDuration.text = audioFile.duration.toDurationString()
                tvTime.text = audioFile.lastTimeModified.getTimeWithFormat(TimeFormat.MM_DD_HH_MM_A)
                // If the layout sets the name to marquee ellipsizing, it only scrolls while the
                // view is selected.
                tvName.isSelected = true
                // Sample records never show the more icon, even when isShowMoreAction is true.
                ivMoreAction.beVisibleIf(showMoreAction && audioFile.isSample.not())
                ivPlay.beVisibleIf(showBtnPlay)
                // A null or empty thumbnail string falls back to the bundled drawable; otherwise
                // Glide loads the parsed URI into the same view.
                if (audioFile.thumbnailAssets.isNullOrEmpty()) {
                    imvThumbnail.setImageResource(R.drawable.img_normal)
                } else {
                    Glide.with(imvThumbnail)
                        .load(Uri.parse(audioFile.thumbnailAssets))
                        .into(imvThumbnail)
                }
                // A state of 0 shows the New badge and 1 shows Unseen; any other value hides both.
                tvNew.beVisibleIf(audioFile.state == 0)
                tvUnseen.beVisibleIf(audioFile.state == 1)

                // The name's end is anchored to the first trailing view that is shown
                val idConstraint = when (audioFile.state) {
                    0 -> tvNew.id
                    1 -> tvUnseen.id
                    else -> {
                        // This reads the visibility just set by beVisibleIf. For example, a sample
                        // record with state 2 anchors to ivPlay.
                        if (ivMoreAction.isVisible) {
                            ivMoreAction.id
                        } else {
                            ivPlay.id
                        }
                    }
                }
                // Rows are recycled, so the anchor has to be set again on every bind or it keeps
                // the previous item's target. Cloning the root keeps its other constraints, and
                // only the name's END is replaced.
                val constraintSet = ConstraintSet()
                constraintSet.clone(root)
                constraintSet.connect(
                    tvName.id,
                    ConstraintSet.END,
                    idConstraint,
                    ConstraintSet.START
                )
                constraintSet.applyTo(root)

                // The listeners are replaced on each bind so that they capture the record now in
                // this row, not a recycled one.
                root.setOnClickListener {
                    onItemClick(audioFile)
                }
                ivMoreAction.setOnClickListener {
                    onMoreClick(audioFile, ivMoreAction)
                }
            }
        }
    }

}
