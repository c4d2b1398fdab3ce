/*
 * Tests SinglePermissionManager for RECORD_AUDIO on a Robolectric FragmentActivity. Each grant or
 * denial the manager reports through its listener is appended to results. The tests follow two
 * paths. In one, a denial leads to the app settings screen, where the permission is granted. In
 * the other, the system dialog can still be shown and is used again.
 */
package com.elrino.audio.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SinglePermissionManagerTest {
    private val permission = Manifest.permission.RECORD_AUDIO
    /**
     * Each reported isGranted value is added in order, so the list records both how many results
     * there were and what they said.
     */
    private val results = mutableListOf<Boolean>()

    // Built between create and start, as the screens build theirs.
    private fun setUp(): Pair<FragmentActivity, SinglePermissionManager> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val manager = SinglePermissionManager(controller.get(), permission)
        controller.start().resume()
        manager.registerPermissionListener(object : PermissionResultInvoke {
            override fun onPermissionResult(requestCode: Int?, isGranted: Boolean) {
                results += isGranted
            }
        })
        return controller.get() to manager
    }

    @Test
    fun denialThenSettingsGrantAreReportedAndAGrantIsNotAskedAgain() {
        val (activity, manager) = setUp()
        assertFalse(manager.needPopupRequestPermission())
        manager.requestPermission()
        val request = shadowOf(activity).lastRequestedPermission
        // Answering the recorded request with a denial reports false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(false), results)

        // Refused and the system would not ask again: explain first, then the app's settings.
        assertTrue(manager.needPopupRequestPermission())
        // After a denial with no rationale, a repeated request opens the app's details settings
        // screen instead of the system dialog.
        manager.requestSystemPermission(requestAgain = true)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(activity.application).grantPermissions(permission)
        // The settings screen returns RESULT_CANCELED, yet true is reported, because the
        // permission was granted in the meantime.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(false, true), results)

        assertFalse(manager.needPopupRequestPermission())
        // Once granted, requestPermission reports true straight away. The assertSame shows that no
        // new system request was made.
        manager.requestPermission()
        assertEquals(listOf(false, true, true), results)
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun whileTheSystemWouldStillAskItsDialogIsUsedAndDeclineReportsTheState() {
        val (activity, manager) = setUp()
        // With a rationale flagged, the system would still show its dialog, so no explanation
        // popup is needed.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(permission, true)

        assertFalse(manager.needPopupRequestPermission())
        manager.requestSystemPermission(requestAgain = true)
        assertEquals(listOf(permission), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertNotEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Nothing is reported until the system dialog returns.
        assertEquals(emptyList<Boolean>(), results)

        // Reports the current state without a new request: false, since the permission was never
        // granted.
        manager.notifyResultPermission()
        assertEquals(listOf(false), results)
    }
}
