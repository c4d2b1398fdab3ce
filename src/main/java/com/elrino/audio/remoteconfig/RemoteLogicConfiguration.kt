/*
 * Holds logic settings that come from Firebase Remote Config, copies them into their own
 * preferences file, and reads them back through typed getters. Each private key object pairs a
 * remote key name with a default value. sync passes every key to saveToLocal; the getters then
 * read stored values through get, or through getPrefs for the two enum keys, so they show what the
 * last sync saved. The single instance comes from getInstance, and the two comma-separated string
 * keys are split into pairs of integers.
 */
package com.elrino.audio.remoteconfig

import com.elrino.audio.remoteconfig.params.RemoteDefaultValue
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Các config logic
 */
class RemoteLogicConfiguration private constructor() : BaseRemoteConfiguration() {
    companion object {
        /**
         * Name of the preferences file for this class, returned by getPrefsName.
         */
        private const val PREFS_NAME = "remote_config_logic_prefs"

        @Volatile
        private var _instance: RemoteLogicConfiguration? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RemoteLogicConfiguration {
            return synchronized(this) {
                // Both @Synchronized and synchronized(this) lock the companion object, so the
                // instance is built once on the first call and every later call returns that same
                // object.
                _instance ?: RemoteLogicConfiguration().also { _instance = it }
            }
        }
    }

    /**
     * The default "2,2" is split on commas: the first field feeds timesStartShowInterFunction and
     * the second feeds frequencyShowInterFunction.
     */
    private data object JumpInterFunction :
        BaseRemoteConfiguration.RemoteKeys.StringKey("jump_inter_function", "2,2")

    /**
     * Uses the same two-field format as JumpInterFunction, read by the NativeFullPreview getters.
     */
    private data object JumpNativeFullPreview :
        BaseRemoteConfiguration.RemoteKeys.StringKey("jump_native_full_preview", "2,2")

    private data object NotifyDownloadFile :
        BaseRemoteConfiguration.RemoteKeys.BooleanKey("noti_download_file", true)

    private data object ShouldShowUnlockEffectNotification :
        BaseRemoteConfiguration.RemoteKeys.BooleanKey("noti_lock_scr", true)

    /**
     * Long keys like this one are narrowed with toInt() in their Int getters.
     */
    private data object TimeToShowUnlockEffectNotification :
        BaseRemoteConfiguration.RemoteKeys.LongKey("timep_push_noti", 19)

    private data object NotiLockHallowen :
        BaseRemoteConfiguration.RemoteKeys.BooleanKey("noti_lock_hallowen", true)

    private data object TimeNotiHallowen :
        BaseRemoteConfiguration.RemoteKeys.LongKey("time_noti_hallowen", 20)

    private data object NotiLockDiwali :
        BaseRemoteConfiguration.RemoteKeys.BooleanKey("noti_lock_diwali", true)

    private data object TimeNotiDiwali :
        BaseRemoteConfiguration.RemoteKeys.LongKey("time_noti_diwali", 8)

    private data object CountdownOnNativeFull : BaseRemoteConfiguration.RemoteKeys.LongKey(
        "countdown_on_native_full", RemoteDefaultValue.DEFAULT_NATIVE_FULL_COUNTDOWN_SECONDS
    )

    /**
     * The stored string is matched to an AdNavigateType entry by backNavigationAdType, not by get.
     */
    private data object AdBackType : BaseRemoteConfiguration.RemoteKeys.StringEnumKey<RemoteValue.AdNavigateType>(
        "ad_back", RemoteDefaultValue.DEFAULT_BACK_NAVIGATION_AD_TYPE
    )

    private data object AdToolType : BaseRemoteConfiguration.RemoteKeys.StringEnumKey<RemoteValue.AdNavigateType>(
        "ad_tool", RemoteDefaultValue.DEFAULT_TOOL_NAVIGATION_AD_TYPE
    )

    private data object FullScreenNotification : BaseRemoteConfiguration.RemoteKeys.BooleanKey(
        "notification_lock_scr",
        true
    )

    private data object TimePushNotificationFullScreen : BaseRemoteConfiguration.RemoteKeys.StringKey(
        "time_push_noti_lock",
        "19:05"
    )

    override fun getPrefsName(): String {
        return PREFS_NAME
    }


    /**
     * Each key declared above is passed here once; a new key needs its own call here to be copied
     * into local storage.
     */
    override fun sync(remoteConfig: FirebaseRemoteConfig) {
        saveToLocal(remoteConfig, JumpInterFunction)
        saveToLocal(remoteConfig, JumpNativeFullPreview)
        saveToLocal(remoteConfig, NotifyDownloadFile)
        saveToLocal(remoteConfig, ShouldShowUnlockEffectNotification)
        saveToLocal(remoteConfig, TimeToShowUnlockEffectNotification)
        saveToLocal(remoteConfig, NotiLockHallowen)
        saveToLocal(remoteConfig, TimeNotiHallowen)
        saveToLocal(remoteConfig, NotiLockDiwali)
        saveToLocal(remoteConfig, TimeNotiDiwali)
        saveToLocal(remoteConfig, CountdownOnNativeFull)
        saveToLocal(remoteConfig, AdBackType)
        saveToLocal(remoteConfig, AdToolType)
        saveToLocal(remoteConfig, FullScreenNotification)
        saveToLocal(remoteConfig, TimePushNotificationFullScreen)
    }

    private fun getJumpInterFunctionSplit(): List<String> {
        // Splits on commas without trimming, so fields must be bare digits. A value with fewer
        // than two fields makes index 1 throw, and a non-numeric field makes toInt throw; neither
        // error is caught in this class.
        return get(JumpInterFunction).split(",")
    }

    private fun getJumpNativeFullPreviewSplit(): List<String> {
        return get(JumpNativeFullPreview).split(",")
    }

    val timesStartShowInterFunction: Int get() {
        // For example, the stored value "3,5" splits into ["3","5"], so this returns 3 and
        // frequencyShowInterFunction returns 5.
        return getJumpInterFunctionSplit()[0].toInt()
    }

    val frequencyShowInterFunction: Int get() {
        return getJumpInterFunctionSplit()[1].toInt()
    }

    fun getTimesStartShowNativeFullPreview(): Int {
        return getJumpNativeFullPreviewSplit()[0].toInt()
    }

    fun getTimesShowNativeFullPreview(): Int {
        return getJumpNativeFullPreviewSplit()[1].toInt()
    }

    fun getNotifyDownloadFile(): Boolean {
        return get(NotifyDownloadFile)
    }

    val shouldShowUnlockEffectNotification: Boolean get() {
        return get(ShouldShowUnlockEffectNotification)
    }

    val timeToShowUnlockEffectNotification: Int get() {
        // The Long is narrowed by toInt(), which keeps only the low 32 bits of values outside the
        // Int range.
        return get(TimeToShowUnlockEffectNotification).toInt()
    }

    val timeNotiHallowen: Int get() {
        return get(TimeNotiHallowen).toInt()
    }

    val notiLockHallowen: Boolean get() {
        return get(NotiLockHallowen)
    }

    val timeNotiDiwali: Int get() {
        return get(TimeNotiDiwali).toInt()
    }

    val notiLockDiwali: Boolean get() {
        return get(NotiLockDiwali)
    }

    /**
     * Stays a Long, unlike the other numeric getters.
     */
    val nativeFullCountdownSeconds: Long get() {
        return get(CountdownOnNativeFull)
    }

    val backNavigationAdType: RemoteValue.AdNavigateType get() {
        val key = AdBackType
        // Stored value is matched against each entry's remote value; blank, unknown or failing reads fall back to the default
        return runCatching {
            val value = getPrefs().getString(key.remoteKey, key.defaultValue.remoteValue)
                ?.takeIf { it.isNotBlank() } ?: key.defaultValue.remoteValue
            // Entries are scanned in declaration order, so if two entries share a remote value,
            // the earlier one wins.
            RemoteValue.AdNavigateType.values().firstOrNull { it.remoteValue == value } ?: key.defaultValue
        }.getOrDefault(key.defaultValue)
    }

    val toolNavigationAdType: RemoteValue.AdNavigateType get() {
        // Uses the same lookup as backNavigationAdType, but with the AdToolType key and its own
        // default.
        val key = AdToolType
        // Stored value is matched against each entry's remote value; blank, unknown or failing reads fall back to the default
        return runCatching {
            val value = getPrefs().getString(key.remoteKey, key.defaultValue.remoteValue)
                ?.takeIf { it.isNotBlank() } ?: key.defaultValue.remoteValue
            RemoteValue.AdNavigateType.values().firstOrNull { it.remoteValue == value } ?: key.defaultValue
        }.getOrDefault(key.defaultValue)
    }

    fun getEnableFullScreenNotification(): Boolean {
        return get(FullScreenNotification)
    }

    fun getTimePushNotificationFullScreen(): String {
        // Returned as the raw string, for example the default "19:05"; any parsing is left to the
        // caller.
        return get(TimePushNotificationFullScreen)
    }
    
}
