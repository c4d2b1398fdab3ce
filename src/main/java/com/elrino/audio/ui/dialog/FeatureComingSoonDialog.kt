/*
 * A dialog with a single OK button that dismisses it. It inflates its layout from the fragment's
 * own layoutInflater.
 */
package com.elrino.audio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.elrino.audio.databinding.DialogFeatureComingSoonBinding
import com.elrino.audio.ui.base.BaseDialogFragment

class FeatureComingSoonDialog : BaseDialogFragment<DialogFeatureComingSoonBinding>() {

    override fun getLayoutBinding(inflater: LayoutInflater): DialogFeatureComingSoonBinding {
        return DialogFeatureComingSoonBinding.inflate(layoutInflater)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        binding.btnOk.setOnClickListener { dismiss() }
    }
}
