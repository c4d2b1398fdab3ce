/*
 * Shows a fixed list of recording formats, one row each with a localized name and a line of bit
 * rate and sample rate, and checks every row whose extension equals selectedExtension. A tap on a
 * row or on its check box writes that row's extension into selectedExtension, whose setter redraws
 * all rows, so the old choice is unchecked in the same pass.
 */
package com.elrino.audio.ui.setting.settingproperty

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.R
import com.elrino.audio.databinding.ItemSettingSpecPropertyItemBinding

class SettingSpecPropertyAdapter(
    private val items: List<SpecProperty>
) : RecyclerView.Adapter<SettingSpecPropertyAdapter.ViewHolder>() {

    /**
     * The setter refreshes every row even when the value is unchanged, so a tap on the row already
     * chosen rebinds it and isChecked is set again from this value.
     */
    var selectedExtension: String = ""
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(private val binding: ItemSettingSpecPropertyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpecProperty) {
            binding.apply {
                val context = root.context
                tvItemName.text = context.getString(item.name)
                tvAudioSpecification.text = context.getString(R.string.bit_rate, item.bitRate) +
                    "  " + context.getString(R.string.sample_rate, item.sampleRate)
                cbButtonItem.isChecked = item.extension == selectedExtension
                cbButtonItem.setOnClickListener { selectedExtension = item.extension }
                root.setOnClickListener { selectedExtension = item.extension }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemSettingSpecPropertyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
