/*
 * Implements BaseAlertDialogFragment with settings held in private-set fields that only the nested
 * Builder writes. The Builder creates one fragment at construction, fills its fields through
 * chained setters, and build hands back that same instance. Each button dismisses the dialog and
 * then runs the matching optional listener. Whether the dialog can be cancelled comes from the
 * Builder's setting and defaults to true.
 */
package com.elrino.audio.ui.dialog

import android.os.Bundle

class CustomAlertDialogFragment : BaseAlertDialogFragment() {
    override var title: Int? = null
        private set
    override var icon: Int? = null
        private set
    override var message: Int? = null
        private set
    override var positiveButtonText: String = ""
        private set
    override var negativeButtonText: String = ""
        private set

    private var positiveClickListener: (() -> Unit)? = null
    private var negativeClickListener: (() -> Unit)? = null
    private var tag: String = "CustomAlertDialogFragment"
    private var isCancelableDialog: Boolean = true

    override fun isCancelableDialog(): Boolean {
        return isCancelableDialog
    }

    /**
     * A dialog the system rebuilds after rotation or process restore has lost its Builder settings
     * and listeners, so it closes; the screen shows a new one when it is needed again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * dismiss() is requested before the listener runs. A listener that opens another dialog
     * therefore does so while this one is already going away. A null listener just dismisses.
     */
    override fun onPositiveButtonClick() {
        dismiss()
        positiveClickListener?.invoke()
    }

    override fun onNegativeButtonClick() {
        dismiss()
        negativeClickListener?.invoke()
    }


    /**
     * Every setter writes straight into the single fragment made here and returns the Builder for
     * chaining. A later call to the same setter overwrites the earlier value.
     */
    class Builder() {
        private val fragment = CustomAlertDialogFragment()

        fun setTag(tag: String): Builder {
            fragment.tag = tag
            return this
        }

        fun setTitle(titleRes: Int?): Builder {
            fragment.title = titleRes
            return this
        }

        fun setMessage(messageRes: Int): Builder {
            fragment.message = messageRes
            return this
        }

        fun setIcon(icon: Int): Builder {
            fragment.icon = icon
            return this
        }

        fun setPositiveButtonText(text: String): Builder {
            fragment.positiveButtonText = text
            return this
        }

        fun setNegativeButtonText(text: String): Builder {
            fragment.negativeButtonText = text
            return this
        }

        fun setPositiveClickListener(listener: () -> Unit): Builder {
            fragment.positiveClickListener = listener
            return this
        }

        fun setNegativeClickListener(listener: () -> Unit): Builder {
            fragment.negativeClickListener = listener
            return this
        }

        fun setCancelableDialog(isCancelable: Boolean): Builder {
            fragment.isCancelableDialog = isCancelable
            return this
        }

        /**
         * build returns the same fragment every time. Calling build twice on one Builder yields
         * one shared instance, not two dialogs.
         */
        fun build(): CustomAlertDialogFragment {
            return fragment
        }
    }
}
