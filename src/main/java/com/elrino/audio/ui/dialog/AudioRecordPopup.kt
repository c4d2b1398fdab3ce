/*
 * Shows a more-actions popup next to an audio item and reports the chosen row to an IAudioPopup
 * callback. show inflates the menu, measures it before display, decides from the anchor's screen
 * position whether to open it above or below, then attaches click handlers that report one
 * ActionPopupType each. No state outlives a single show call: every call builds its own binding
 * and PopupWindow.
 */
package com.elrino.audio.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.elrino.audio.R
import com.elrino.audio.databinding.PopupMoreActionBinding
import com.elrino.audio.extension.beGoneIf

class AudioRecordPopup {

    interface IAudioPopup {
        fun onActionPopupSelected(actionPopupType: ActionPopupType)
    }

    enum class ActionPopupType {
        RENAME,
        CUT_FILE,
        SHARE,
        DELETE
    }

    fun show(
        layoutInflater: LayoutInflater,
        anchor: View,
        iAudioPopup: IAudioPopup,
        hideRenameDelete: Boolean
    ) {
        // Only the rename and delete rows depend on hideRenameDelete. The cut and share rows are
        // left as the layout defines them.
        val popupBinding = PopupMoreActionBinding.inflate(layoutInflater).apply {
            tvDelete.beGoneIf(hideRenameDelete)
            tvRename.beGoneIf(hideRenameDelete)
        }
        // The last argument makes the window focusable, so it takes key input such as Back while
        // it is showing.
        val popupWindow =
            PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val holder = popupBinding.root

        // Sets immersive-sticky flags on the popup's root view so the popup asks for the
        // navigation bar to stay hidden while it has focus.
        holder.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY


        // The content has not been laid out yet. Measuring with UNSPECIFIED fills measuredHeight
        // and measuredWidth, which the placement maths below needs before the popup is shown.
        holder.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val anchorY = location[1]
        val anchorX = location[0]
        val screenHeight = anchor.context.resources.displayMetrics.heightPixels
        val popupHeight = holder.measuredHeight

        // This is the bottom edge the popup would reach if dropped below the anchor. For example,
        // with anchorY 1800, anchor height 100 and popup height 300, it comes to 2200. On a
        // 2000-pixel screen that exceeds the height, so showUp is true.
        val spaceBelow = anchorY + anchor.height + popupHeight
        val showUp = spaceBelow > screenHeight

        val popupMargin = anchor.context.resources.getDimensionPixelSize(R.dimen.space_8)
        // The horizontal offset dimen depends on whether the anchor's on-screen x is exactly 0.
        val anchorOffset = anchor.context.resources.getDimensionPixelSize(if (anchorX != 0) R.dimen.space_36 else R.dimen.space_52)

        // When opening upward, the y offset of -popupHeight - popupMargin places the popup's
        // bottom edge popupMargin above the anchor's bottom edge. Otherwise the popup drops
        // popupMargin below the anchor. The x offset shifts it left by its own measured width plus
        // anchorOffset.
        popupWindow.showAsDropDown(
            anchor,
            -popupBinding.root.measuredWidth - anchorOffset,
            if (showUp) -popupHeight - popupMargin else popupMargin,
            Gravity.END
        )

        handlePopupAction(
            popupWindow,
            popupBinding,
            iAudioPopup
        )
    }


    /**
     * Rename, cut, share and delete notify the listener before dismissing, so the callback runs
     * while the popup is still showing.
     */
    private fun handlePopupAction(
        popupWindow: PopupWindow,
        popupBinding: PopupMoreActionBinding,
        iAudioPopup: IAudioPopup
    ) {
        popupBinding.apply {
            tvRename.setOnClickListener {
                iAudioPopup.onActionPopupSelected(ActionPopupType.RENAME)
                popupWindow.dismiss()
            }
            tvCutfile.setOnClickListener {
                iAudioPopup.onActionPopupSelected(ActionPopupType.CUT_FILE)
                popupWindow.dismiss()
            }
            tvShare.setOnClickListener {
                iAudioPopup.onActionPopupSelected(ActionPopupType.SHARE)
                popupWindow.dismiss()
            }
            tvDelete.setOnClickListener {
                iAudioPopup.onActionPopupSelected(ActionPopupType.DELETE)
                popupWindow.dismiss()
            }
        }
    }
}
