package com.elrino.audio.preferences

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigPreferencesTest {
    @Test
    fun valuesSurviveANewInstanceAndDefaultsApplyUntilSet() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val first = ConfigPreferences(context)
        assertEquals(true, first.isFirstOpen)
        assertEquals("", first.languageCode)

        first.isFirstOpen = false
        first.languageCode = "fr"
        first.wasUnlockEffect = true

        val second = ConfigPreferences(context)
        assertEquals(false, second.isFirstOpen)
        assertEquals("fr", second.languageCode)
        assertEquals(true, second.wasUnlockEffect)
        assertTrue(context.getSharedPreferences("ConfigPreferences", 0).contains("SHOW_PREMIUM_EFFECT"))
        assertFalse(context.getSharedPreferences("ConfigPreferences", 0).contains("wasUnlockEffect"))
    }
}
