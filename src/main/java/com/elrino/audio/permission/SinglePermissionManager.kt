package com.elrino.audio.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Requests one runtime permission and reports every result to the registered listeners. It must
 * be built before its host is started, since it registers its result launchers at construction.
 */
class SinglePermissionManager private constructor(
    caller: ActivityResultCaller,
    private val getActivity: () -> Activity,
    private val permission: String
) {
    constructor(activity: FragmentActivity, permission: String) : this(activity, { activity }, permission)

    constructor(fragment: Fragment, permission: String) : this(fragment, { fragment.requireActivity() }, permission)

    private val listeners = mutableListOf<PermissionResultInvoke>()

    private val permissionLauncher =
        caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            prefs().edit().putBoolean(permission, true).apply()
            notifyResult(isGranted)
        }

    private val settingsLauncher =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyResultPermission()
        }

    fun isPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True when the permission was refused before and the system would not show its dialog
     * again, so the app explains first and then sends the user to its settings.
     */
    fun needPopupRequestPermission(): Boolean =
        !isPermissionGranted() && wasRequested() &&
                !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)

    /**
     * Reports a grant at once; otherwise asks the system.
     */
    fun requestPermission() {
        if (isPermissionGranted()) {
            notifyResult(true)
        } else {
            permissionLauncher.launch(permission)
        }
    }

    /**
     * With requestAgain, a permission the system would no longer ask for opens the app's settings
     * page; the result is reported on return.
     */
    fun requestSystemPermission(requestAgain: Boolean) {
        if (requestAgain && needPopupRequestPermission()) {
            val activity = getActivity()
            settingsLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        } else {
            permissionLauncher.launch(permission)
        }
    }

    fun registerPermissionListener(listener: PermissionResultInvoke) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregisterPermissionListener(listener: PermissionResultInvoke) {
        listeners.remove(listener)
    }

    /**
     * Reports the current state without prompting.
     */
    fun notifyResultPermission() {
        notifyResult(isPermissionGranted())
    }

    private fun notifyResult(isGranted: Boolean) {
        listeners.toList().forEach { it.onPermissionResult(null, isGranted) }
    }

    private fun wasRequested(): Boolean = prefs().getBoolean(permission, false)

    private fun prefs() = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "SinglePermissionManager"
    }
}
