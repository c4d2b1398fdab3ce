/*
 * A non-cancellable loading dialog whose text is a string resource, set by default to
 * R.string.prepare_data.
 */
package com.elrino.audio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.elrino.audio.R
import com.elrino.audio.databinding.DialogLoadingBinding
import com.elrino.audio.ui.base.BaseDialogFragment

class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {
    private var message = R.string.prepare_data

    override fun getLayoutBinding(inflater: LayoutInflater): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(layoutInflater)
    }

    /**
     * The id is always stored, so updateUI applies it once the view exists. If the binding is
     * already initialized, the visible text changes at once. It returns this so it can be chained
     * before show.
     */
    fun setMessage(message: Int):LoadingDialog{
        this.message = message
        if(isInitialized()) {
            binding.tvApplyEffect.text = getString(message)
        }
        return this
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        binding.tvApplyEffect.text = getString(message)
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }
}
