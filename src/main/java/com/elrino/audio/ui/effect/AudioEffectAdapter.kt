package com.elrino.audio.ui.effect

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrino.audio.databinding.ItemViewEffectBinding
import com.elrino.audio.domain.model.AudioEffect
import com.elrino.audio.extension.beVisibleIf

/**
 * A tap only reports the effect; the screen marks it selected through notifyEffectItemChanged
 * once it is played. The first effect of a new list starts selected, as the screen shows it.
 */
class AudioEffectAdapter(
    private val onEffectClick: (AudioEffect) -> Unit
) : RecyclerView.Adapter<AudioEffectAdapter.EffectViewHolder>() {

    private var effects: List<AudioEffect> = emptyList()

    var effectSelected: AudioEffect? = null
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setEffectList(list: List<AudioEffect>) {
        effects = list
        effectSelected = list.firstOrNull()
        notifyDataSetChanged()
    }

    fun notifyEffectItemChanged(effect: AudioEffect) {
        val previous = effects.indexOfFirst { it === effectSelected }
        effectSelected = effect
        if (previous >= 0) notifyItemChanged(previous)
        val current = effects.indexOfFirst { it === effect }
        if (current >= 0) notifyItemChanged(current)
    }

    override fun getItemCount(): Int = effects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        return EffectViewHolder(ItemViewEffectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.bind(effects[position])
    }

    inner class EffectViewHolder(private val binding: ItemViewEffectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(effect: AudioEffect) {
            binding.apply {
                txtEffect.text = effect.title.ifEmpty { root.context.getString(effect.titleId) }
                Glide.with(imgEffect)
                    .load(Uri.parse("file:///android_asset/effect_icons/${effect.icon}.png"))
                    .into(imgEffect)
                ivLock.beVisibleIf(effect.isLocked)
                val isSelected = effect === effectSelected
                imgSelect.beVisibleIf(isSelected)
                ivSelect.beVisibleIf(isSelected)
                root.setOnClickListener { onEffectClick(effect) }
            }
        }
    }
}
