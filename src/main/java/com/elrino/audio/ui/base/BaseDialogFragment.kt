package com.elrino.audio.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * One instance may be shown again and again; show is a no-op while it is already added.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB
        private set

    abstract fun getLayoutBinding(inflater: LayoutInflater): VB

    abstract fun updateUI(savedInstanceState: Bundle?)

    open fun isCancelableDialog(): Boolean = true

    fun isInitialized(): Boolean = ::binding.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isCancelableDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getLayoutBinding(inflater)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Callable from any thread: off the main thread the show is posted to it. The bundle, when
     * given, becomes the arguments.
     */
    fun show(fm: FragmentManager, bundle: Bundle? = null) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(fm, bundle) }
            return
        }
        if (isAdded) return
        bundle?.let { arguments = it }
        showNow(fm, javaClass.simpleName)
    }
}
