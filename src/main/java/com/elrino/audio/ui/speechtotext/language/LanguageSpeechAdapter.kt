/*
 * Binds a fixed list of languages to rows showing an icon, a name and a tick for the entry flagged
 * isSelected, and passes a tap on any row to onItemClick with that row's entry.
 */
package com.elrino.audio.ui.speechtotext.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.databinding.ItemSpeechLanguageBinding
import com.elrino.audio.domain.model.LanguageSpeech
import com.elrino.audio.extension.beVisibleIf

class LanguageSpeechAdapter(
    private val items: List<LanguageSpeech>,
    private val onItemClick: (LanguageSpeech) -> Unit
) : RecyclerView.Adapter<LanguageSpeechAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemSpeechLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageSpeech) {
            binding.apply {
                ivIconLanguage.setImageResource(item.iconRes)
                tvName.text = item.name
                ivSelect.beVisibleIf(item.isSelected)
                // A tap on the row already ticked still calls back, so picking the current
                // language returns it again.
                root.setOnClickListener { onItemClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSpeechLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
