/*
 * Lists the entries of specProperties, preselects the one that matches the stored recording
 * config, and on confirm closes itself and passes the adapter's current extension to the listener
 * set through Builder. The dialog never stores the choice itself; that is left to the caller's
 * listener.
 */
package com.elrino.audio.ui.setting.settingproperty

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.audio.R
import com.elrino.audio.databinding.DialogSettingSpecPropertyBinding
import com.elrino.audio.extension.getRecordConfig
import com.elrino.audio.ui.base.BaseDialogFragment

/**
 * Lists the recording formats; confirm hands the chosen format's file extension to the positive
 * listener.
 */
class SettingSpecPropertyDialog : BaseDialogFragment<DialogSettingSpecPropertyBinding>() {

    private var positiveClickListener: ((String) -> Unit)? = null

    private val adapter by lazy { SettingSpecPropertyAdapter(specProperties) }

    override fun getLayoutBinding(inflater: LayoutInflater): DialogSettingSpecPropertyBinding {
        return DialogSettingSpecPropertyBinding.inflate(inflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The stored format is preselected; with none stored yet, the first one is.
        val current = requireContext().getRecordConfig().extension
        // A stored "amr" checks the third row; a stored extension that is not in specProperties
        // falls back to "mp3", the first entry, so one row is always checked when the dialog
        // opens.
        adapter.selectedExtension =
            specProperties.find { it.extension == current }?.extension ?: specProperties.first().extension
        binding.rcvProperty.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvProperty.adapter = adapter
        binding.btnConfirm.setOnClickListener {
            // The listener reads selectedExtension after dismiss, so it gets the row tapped last,
            // not the value preselected on open.
            dismiss()
            positiveClickListener?.invoke(adapter.selectedExtension)
        }
    }

    class Builder {
        private val fragment = SettingSpecPropertyDialog()

        fun setPositiveClickListener(listener: (String) -> Unit): Builder {
            fragment.positiveClickListener = listener
            return this
        }

        fun build(): SettingSpecPropertyDialog {
            return fragment
        }
    }

    companion object {
        /**
         * This order is both the row order and the fallback order; the pcm entry hands out "wav"
         * as its extension.
         */
        val specProperties = listOf(
            SpecProperty(R.string.mp3, "mp3", "128 kbps", "44.1 kHz"),
            SpecProperty(R.string.aac, "aac", "128 kbps", "44.1 kHz"),
            SpecProperty(R.string.amr, "amr", "12.2 kbps", "8 kHz"),
            SpecProperty(R.string.pcm, "wav", "1411 kbps", "44.1 kHz"),
        )
    }
}

data class SpecProperty(
    val name: Int,
    val extension: String,
    val bitRate: String,
    val sampleRate: String
)
