/*
 * Holds app settings as delegated properties stored in the SharedPreferences file named
 * ConfigPreferences, also for subclasses, because the name is passed explicitly. Each property's
 * key comes from a constant rather than from the property name, so a property can be renamed
 * freely, but changing a constant's text orphans the value already stored.
 */
package com.elrino.audio.preferences

import android.content.Context

@Deprecated("Need move to use DataStore")
open class ConfigPreferences(context: Context) : BasePreferences(context, "ConfigPreferences") {

    companion object {
        private const val FIRST_OPEN = "FIRST_OPEN"
        private const val LANGUAGE_CODE = "LANGUAGE_CODE"
        private const val SHOW_AI_PODCAST_TUTORIAL = "SHOW_AI_PODCAST_TUTORIAL"
        private const val KEY_ENABLE_UMP = "KEY_ENABLE_UMP"
        private const val FIRST_SHOW_INTER_SPLASH = "FIRST_SHOW_INTER_SPLASH"
        private const val SETTING_SPEC = "SETTING_SPEC"
        private const val SHOW_PREMIUM_EFFECT = "SHOW_PREMIUM_EFFECT"
    }

    /**
     * Reads true until something writes false, since the default applies only while the key is
     * absent.
     */
    var isFirstOpen by booleanPref(FIRST_OPEN, true)

    var languageCode by stringPref(LANGUAGE_CODE, "")

    var wasAIPodcastTutorialShown by booleanPref(SHOW_AI_PODCAST_TUTORIAL, false)

    var isEnableUMP by booleanPref(KEY_ENABLE_UMP, true)
    var isFirstShowInterSplash by booleanPref(FIRST_SHOW_INTER_SPLASH, true)

    var settingSpec by stringPref(SETTING_SPEC, "")

    var wasUnlockEffect by booleanPref(SHOW_PREMIUM_EFFECT, false)
}
