/*
 * Renders Setting rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * using Diff. Each ViewHolder binds one Setting and reports taps to the onClick callback as the
 * row's SettingType.
 */
package com.elrino.audio.ui.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elrino.audio.databinding.ItemSettingBinding
import com.elrino.audio.domain.model.Setting
import com.elrino.audio.enums.SettingType
import com.elrino.audio.extension.beVisibleIf

class SettingItemAdapter(
    private val onClick: (SettingType) -> Unit
) : ListAdapter<Setting, SettingItemAdapter.ViewHolder>(Diff()) {

    inner class ViewHolder(private val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set again on every bind, so a recycled view reports the item it shows
         * now.
         */
        fun bind(item: Setting) {
            binding.apply {
                root.setOnClickListener {
                    onClick(item.id)
                }
                // title holds a string resource id, and it is resolved with the row's own context.
                tvTitle.text = root.context.getString(item.title)
                ivDetail.beVisibleIf(item.isExpand)
                // Only the ABOUT row hides its bottom bar.
                bottomBarView.beVisibleIf(item.id != SettingType.ABOUT)
                // A null value is shown as empty text, so a recycled row never keeps an old value.
                tvValue.text = item.value ?: ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemSettingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
