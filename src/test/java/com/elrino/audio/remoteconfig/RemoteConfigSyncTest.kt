/*
 * Writes a remote_config.json into the app's files directory, initializes Firebase and
 * RemoteInitializer, fetches and activates, then syncs the active config into the typed holders
 * remoteAds, remoteLogic and remoteUI. The first group of assertions checks that each console
 * value arrives converted: booleans stay booleans, the string "3,4" becomes two ints, a number
 * becomes a Long, strings map to enum constants, and the string "false" reads as false. The second
 * group covers keys absent from the JSON, which must keep their defaults.
 */
package com.elrino.audio.remoteconfig

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.remoteconfig.extension.remoteLogic
import com.elrino.audio.remoteconfig.extension.remoteUI
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RemoteConfigSyncTest {
    @Test
    fun consoleValuesLandInTypedReadsAndMissingKeysKeepDefaults() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Written before Firebase is initialized, so this JSON is in place when this test fetches.
        File(app.filesDir, "remote_config.json").writeText(
            """{"inter_back_all": false, "jump_inter_function": "3,4", "countdown_on_native_full": 8,
               "ad_back": "native_full", "ui_effect": "done_&_save", "noti_hide_app": "false",
               "native_lading_gift_2": false}"""
        )
        FirebaseApp.initializeApp(app)
        RemoteInitializer.initWithApplication(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The result is read through isSuccessful right away, and sync runs only after activation
        // so it reads the new values.
        assertTrue(remoteConfig.fetchAndActivate().isSuccessful)
        RemoteInitializer.sync(remoteConfig)

        assertFalse(remoteAds.showInterBackAll)
        // "3,4" is split: the first number becomes the start count and the second the frequency.
        assertEquals(3, remoteLogic.timesStartShowInterFunction)
        assertEquals(4, remoteLogic.frequencyShowInterFunction)
        assertEquals(8L, remoteLogic.nativeFullCountdownSeconds)
        assertEquals(RemoteValue.AdNavigateType.NATIVE_FULL, remoteLogic.backNavigationAdType)
        assertEquals(RemoteValue.UIEffect.DONE_AND_SAVE, remoteUI.uiEffect)
        assertFalse(remoteUI.uiNotificationHideApp)
        assertFalse(remoteAds.showNativeLanding)

        // None of the keys from here on are in the JSON, so each assertion checks a default.
        assertTrue(remoteAds.showBannerAll)
        assertFalse(remoteAds.enableNativeAdToolHigh)
        assertEquals(RemoteValue.AdNavigateType.INTER, remoteLogic.toolNavigationAdType)
        assertEquals(19, remoteLogic.timeToShowUnlockEffectNotification)
        assertEquals(RemoteValue.UiResistMeta.META_ONLY, remoteUI.uiLFOResistMeta)
    }
}
