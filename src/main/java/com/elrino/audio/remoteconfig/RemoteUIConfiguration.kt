/*
 * Copies a fixed set of UI and notification flags from Firebase Remote Config into local storage
 * and reads them back as typed values. The sync method hands every key in its list to saveToLocal.
 * The properties then read those stored values, enum keys through getEnum and Boolean keys through
 * the base class's get. Each key object pairs a remote key string with a default, which getEnum
 * returns whenever the stored value is missing or unusable. A single shared instance is reached
 * through getInstance.
 */
package com.elrino.audio.remoteconfig

import com.elrino.audio.remoteconfig.params.RemoteEnumString
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteUIConfiguration private constructor(
) : BaseRemoteConfiguration() {
    companion object {
        private const val PREFS_NAME = "remote_config_ui_prefs"
        /**
         * Volatile, so that a thread reading the field sees an instance another thread has fully
         * published.
         */
        @Volatile
        private var _instance: RemoteUIConfiguration? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RemoteUIConfiguration = synchronized(this) {
            _instance ?: RemoteUIConfiguration().also {
                _instance = it
            }
        }
    }

    override fun getPrefsName(): String = PREFS_NAME

    override fun sync(remoteConfig: FirebaseRemoteConfig) {
        // A key read by a property below but left out of this list is never written by sync, so an
        // enum getter for it keeps returning its default.
        val keys = listOf(
            UiOBResistMeta,
            UiLFOResistMeta,
            LFONativeSize,
            OnboardingNativeSize,
            FONativeOnboarding2,
            UIEffect,
            UiNotiLockScreen,
            NotificationFileVideoNew,
            NotificationDefault,
            NotificationHideApp
        )
        for (key in keys) {
            saveToLocal(remoteConfig, key)
        }
    }

    // Reads the stored string and maps it to the enum entry with the same remote value;
    // a blank, unknown or unreadable value falls back to the key's default.
    private inline fun <reified T> getEnum(key: BaseRemoteConfiguration.RemoteKeys.StringEnumKey<T>): T
            where T : Enum<T>, T : RemoteEnumString =
        runCatching {
            // If the stored value is blank (for example an empty string), it falls back to the
            // default's remote value, which is then matched below.
            val value = getPrefs().getString(key.remoteKey, key.defaultValue.remoteValue)
                ?.takeIf { !it.isBlank() }
                ?: key.defaultValue.remoteValue
            // A stored string that matches no entry's remoteValue also falls back to the default;
            // any exception in the lookup does too, through getOrDefault.
            enumValues<T>().firstOrNull { it.remoteValue == value } ?: key.defaultValue
        }.getOrDefault(key.defaultValue)

    val uiOBResistMeta: RemoteValue.UiResistMeta
        get() = getEnum(UiOBResistMeta)
    val uiLFOResistMeta: RemoteValue.UiResistMeta
        get() = getEnum(UiLFOResistMeta)

    val usingNativeOBMedium: Boolean
        get() {
            // True only when the stored value maps to MEDIUM; the default BIG and any other entry
            // give false.
            return getEnum(OnboardingNativeSize) == RemoteValue.AdsSize.MEDIUM
        }
    val usingNativeLFOMedium: Boolean
        get() {
            // The same check as above, but for the LFO size key, which also defaults to BIG and so
            // gives false unless MEDIUM is stored.
            return getEnum(LFONativeSize) == RemoteValue.AdsSize.MEDIUM
        }
    val enableNativeOB2: Boolean
        get() {
            // Boolean keys are read through the base class's get; this key defaults to true.
            return get(FONativeOnboarding2)
        }
    val uiEffect: RemoteValue.UIEffect
        get() {
            return getEnum(UIEffect)
        }

    val uiNotiLockScreen: RemoteValue.UINotiLockScreen
        get() {
            return getEnum(UiNotiLockScreen)
        }

    val uiNotificationFileVideoNew: Boolean
        get() {
            return get(NotificationFileVideoNew)
        }

    val uiNotificationDefault: Boolean
        get() {
            return get(NotificationDefault)
        }

    val uiNotificationHideApp: Boolean
        get() {
            return get(NotificationHideApp)
        }

    /**
     * Each key object holds the remote parameter name used as the prefs key, plus the default used
     * for fallback.
     */
    private data object UiOBResistMeta : BaseRemoteConfiguration.RemoteKeys.StringEnumKey<RemoteValue.UiResistMeta>(
        "ui_ad_resit_meta_ob", RemoteValue.UiResistMeta.META_ONLY
    )

    private data object UiLFOResistMeta : BaseRemoteConfiguration.RemoteKeys.StringEnumKey<RemoteValue.UiResistMeta>(
        "ui_ad_resit_meta_lfo", RemoteValue.UiResistMeta.META_ONLY
    )

    private data object OnboardingNativeSize : BaseRemoteConfiguration.RemoteKeys.StringEnumKey<RemoteValue.AdsSize>(
        "ui_ad_ob", RemoteValue.AdsSize.BIG
    )

    private data object LFONativeSize : BaseRemoteConfiguration.RemoteKeys.StringEnumKey<RemoteValue.AdsSize>(
        "ui_ad_lfo", RemoteValue.AdsSize.BIG
    )

    private data object FONativeOnboarding2 : BaseRemoteConfiguration.RemoteKeys.BooleanKey(
        "fo_native_onboarding2", true
    )

    private data object UIEffect : BaseRemoteConfiguration.RemoteKeys.StringEnumKey<RemoteValue.UIEffect>(
        "ui_effect", RemoteValue.UIEffect.DONE
    )

    /**
     * The remote key string is used exactly as spelled, so it must match the Remote Config
     * parameter name character for character.
     */
    private data object UiNotiLockScreen : BaseRemoteConfiguration.RemoteKeys.StringEnumKey<RemoteValue.UINotiLockScreen>(
        "ui_noti_lock_sceen", RemoteValue.UINotiLockScreen.NORMAL
    )

    private data object NotificationFileVideoNew : BaseRemoteConfiguration.RemoteKeys.BooleanKey(
        "noti_file_video_new", true
    )

    private data object NotificationDefault : BaseRemoteConfiguration.RemoteKeys.BooleanKey(
        "noti_default", true
    )

    private data object NotificationHideApp : BaseRemoteConfiguration.RemoteKeys.BooleanKey(
        "noti_hide_app", true
    )
}
