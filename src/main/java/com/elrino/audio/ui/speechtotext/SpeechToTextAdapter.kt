/*
 * Renders the phrase list from SpeechToTextViewModel with a ListAdapter, so each submitted list is
 * diffed against the previous one and an appended phrase becomes a single inserted row.
 */
package com.elrino.audio.ui.speechtotext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.databinding.ItemSpeechToTextBinding
import com.elrino.audio.domain.model.AudioSpeech
import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.extension.getTimeWithFormat

/**
 * One recognised phrase a row, with the time it was said.
 */
class SpeechToTextAdapter :
    ListAdapter<AudioSpeech, SpeechToTextAdapter.ViewHolder>(object : DiffUtil.ItemCallback<AudioSpeech>() {
        /**
         * Rows are matched by date, the capture time in milliseconds. Contents are compared with
         * equals, so a row is rebound only when a field of its AudioSpeech changed.
         */
        override fun areItemsTheSame(oldItem: AudioSpeech, newItem: AudioSpeech) = oldItem.date == newItem.date
        override fun areContentsTheSame(oldItem: AudioSpeech, newItem: AudioSpeech) = oldItem == newItem
    }) {

    inner class ViewHolder(private val binding: ItemSpeechToTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AudioSpeech) {
            // Only the clock time of the phrase is shown, in the HH_MM_SS format.
            binding.tvDate.text = item.date.getTimeWithFormat(TimeFormat.HH_MM_SS)
            binding.tvContent.text = item.result
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSpeechToTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
