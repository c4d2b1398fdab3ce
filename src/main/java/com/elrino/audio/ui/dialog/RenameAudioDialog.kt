package com.elrino.audio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.elrino.audio.databinding.DialogRenameAudioBinding
import com.elrino.audio.ui.base.BaseDialogFragment

/**
 * Save hands the typed name to the listener and leaves dismissing to the caller, which first
 * checks the name.
 */
class RenameAudioDialog : BaseDialogFragment<DialogRenameAudioBinding>() {

    private var onSaveClick: ((String) -> Unit)? = null

    fun onSaveClick(listener: (String) -> Unit) {
        onSaveClick = listener
    }

    override fun getLayoutBinding(inflater: LayoutInflater): DialogRenameAudioBinding {
        return DialogRenameAudioBinding.inflate(inflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        binding.edtName.setText(arguments?.getCharSequence(AUDIO_RECORD_NAME))
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSave.setOnClickListener {
            onSaveClick?.invoke(binding.edtName.text.toString())
        }
    }

    companion object {
        const val AUDIO_RECORD_NAME = "RenameAudioDialog_AUDIO_RECORD_NAME"
    }
}
