/*
 * Gives the splash screen one call that loads the shared effect list through EffectDataRepository,
 * handing it the context it receives.
 */
package com.elrino.audio.ui.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import com.elrino.audio.data.local.repository.EffectDataRepository
import com.elrino.audio.preferences.ConfigPreferences

class SplashViewModel(
    private val configPreferences: ConfigPreferences
) : ViewModel() {

    /**
     * Loads the effect list from effects.json; calling it again reloads the same list.
     */
    fun initResource(context: Context) {
        EffectDataRepository.initEffect(context)
    }
}
