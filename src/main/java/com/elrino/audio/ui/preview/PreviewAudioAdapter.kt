/*
 * Shows a given number of identical audio-preview rows that carry no per-row data. Each bound row
 * plays or pauses its ivRecord animation according to one shared flag, and both setters rebind
 * every row through notifyDataSetChanged.
 */
package com.elrino.audio.ui.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.databinding.ItemAudioPreviewBinding

class PreviewAudioAdapter :
    RecyclerView.Adapter<PreviewAudioAdapter.AudioPreviewViewHolder>() {

    /**
     * Only this count drives getItemCount; no list of items is kept.
     */
    private var audioListSize = 0
    private var isAnimating = false

    fun setAudioListSize(size: Int) {
        audioListSize = size
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioPreviewViewHolder {
        val binding = ItemAudioPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AudioPreviewViewHolder(binding)
    }

    override fun getItemCount(): Int = audioListSize


    /**
     * Position is ignored, because binding only syncs the row's animation with isAnimating.
     */
    override fun onBindViewHolder(holder: AudioPreviewViewHolder, position: Int) {
        holder.playAnimation()
    }

    /**
     * Rebinds all rows so each visible holder picks up the new flag in onBindViewHolder.
     */
    fun playAnimation(animating: Boolean) {
        isAnimating = animating
        notifyDataSetChanged()
    }

    inner class AudioPreviewViewHolder(
        private val binding: ItemAudioPreviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun playAnimation() {
            if(isAnimating)
                binding.ivRecord.playAnimation()
            else
                binding.ivRecord.pauseAnimation()
        }
    }

}
