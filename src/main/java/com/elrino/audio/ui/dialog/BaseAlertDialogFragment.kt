/*
 * Gives alert dialogs one common layout. A subclass supplies optional title, icon and message
 * resource ids, the two button labels and the two click callbacks. updateUI then fills
 * DialogAlertCommonBinding from those values and routes button taps to the callbacks. The abstract
 * properties are read only when updateUI runs, so they must hold their final values before then.
 */
package com.elrino.audio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.elrino.audio.databinding.DialogAlertCommonBinding
import com.elrino.audio.ui.base.BaseDialogFragment

abstract class BaseAlertDialogFragment : BaseDialogFragment<DialogAlertCommonBinding>() {

    abstract val title: Int?
    abstract val icon: Int?
    abstract val message: Int?
    abstract val positiveButtonText: String
    abstract val negativeButtonText: String

    abstract fun onPositiveButtonClick()
    abstract fun onNegativeButtonClick()


    override fun getLayoutBinding(inflater: LayoutInflater): DialogAlertCommonBinding {
        return DialogAlertCommonBinding.inflate(inflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) = with(binding) {
        initView(this)
        initListener(this)
    }

    /**
     * A null title or icon leaves that view as the layout defines it, and a non-null one is filled
     * in and made visible. The message is written only when non-null, with no change to its
     * visibility.
     */
    private fun initView(binding: DialogAlertCommonBinding) {
        title?.let {
            binding.tvTitle.apply {
                setText(it)
                isVisible = true
            }
        }
        icon?.let {
            binding.ivAlertIcon.apply {
                setImageResource(it)
                isVisible = true
            }
        }
        message?.let {
            binding.tvMessage.setText(it)
        }
    }

    /**
     * Labels are taken from positiveButtonText and negativeButtonText each time updateUI runs.
     * Taps go only to the abstract callbacks, so any dismissing is left to the subclass.
     */
    private fun initListener(binding: DialogAlertCommonBinding) {
        binding.btnPositive.apply {
            text = positiveButtonText
            setOnClickListener {
                onPositiveButtonClick()
            }
        }

        binding.btnNegative.apply {
            text = negativeButtonText
            setOnClickListener {
                onNegativeButtonClick()
            }
        }

    }

}
