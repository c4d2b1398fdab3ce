/*
 * A dialog that only inflates its layout. It returns false from isCancelableDialog, so the user
 * cannot cancel it, and updateUI adds no behaviour.
 */
package com.elrino.audio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.elrino.audio.databinding.DialogApplyEffectBinding
import com.elrino.audio.ui.base.BaseDialogFragment

class ApplyEffectDialog : BaseDialogFragment<DialogApplyEffectBinding>() {
    override fun getLayoutBinding(inflater: LayoutInflater): DialogApplyEffectBinding {
        return DialogApplyEffectBinding.inflate(inflater)
    }


    override fun updateUI(savedInstanceState: Bundle?) {
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }
}
