/*
 * Adds back-button handling to activities, fragments and dialogs through a callback that returns
 * true when it consumed the press. Activities and fragments register a dispatcher callback. When
 * the callback declines, the dispatcher callback removes itself and dispatches the press again so
 * the next handler runs. Dialogs use a key listener instead.
 */
package com.elrino.audio.extension

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Does nothing if the activity is not a FragmentActivity.
 */
fun Activity.onBackButtonPressed(callback: () -> Boolean) {
    (this as? FragmentActivity)?.onBackPressedDispatcher?.addCallback(
        this as LifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val consumed = callback()
                if (!consumed) {
                    // Removing before re-dispatching keeps this callback from receiving the same
                    // press again.
                    remove()
                    performBackPress()
                }
            }
        })
}

fun Activity.performBackPress() {
    (this as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
}

fun Fragment.onBackButtonPressed(callback: () -> Boolean) {
    // Bound to viewLifecycleOwner, so this needs an existing view and is dropped when the view is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val consumed = callback()
                if (!consumed) {
                    remove()
                    performBackPress()
                }
            }
        })
}

fun Fragment.performBackPress() {
    requireActivity().onBackPressedDispatcher.onBackPressed()
}

fun Dialog.onBackButtonPressed(callback: () -> Boolean) {
    // Only the back key-up is marked handled, and only when callback returns true.
    setOnKeyListener { _, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && callback()
    }
}
