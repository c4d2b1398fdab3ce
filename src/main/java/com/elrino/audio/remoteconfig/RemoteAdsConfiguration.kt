/*
 * Keeps the app's ad on/off switches as boolean keys, one shared instance per process. The sync
 * method hands each declared key, with the FirebaseRemoteConfig it receives, to the inherited
 * saveToLocal. The public properties then read each key back through the inherited get. The key
 * objects are the only link between the two sides: a key must be passed in sync and exposed by a
 * property to be both stored and readable. getPrefsName gives the base class the store name for
 * this group.
 */
package com.elrino.audio.remoteconfig

import com.elrino.audio.remoteconfig.BaseRemoteConfiguration.RemoteKeys.BooleanKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteAdsConfiguration private constructor() : BaseRemoteConfiguration() {

    companion object {
        @Volatile
        private var _instance: RemoteAdsConfiguration? = null
        /**
         * Storage name returned by getPrefsName, so these ad flags sit apart from any other
         * configuration group that uses a different name.
         */
        private const val PREFS_NAME = "remote_config_ads_prefs"

        @JvmStatic
        @Synchronized
        fun getInstance(): RemoteAdsConfiguration {
            return synchronized(this) {
                _instance ?: RemoteAdsConfiguration().also {
                    _instance = it
                }
            }
        }
    }

    /**
     * Each key pairs a remote parameter name with the fallback passed as defaultValue. Most keys
     * here default to true; NativeAdBackHigh and NativeAdToolHigh default to false. The data
     * object form only adds a generated toString, equals and hashCode, and the plain objects in
     * between work as keys the same way.
     */
    private data object AdResume : BooleanKey("ad_resume", defaultValue = true)

    private data object AdsSeparate : BooleanKey("id_ads_separate", defaultValue = true)
    private object BannerAll : BooleanKey("banner_all", defaultValue = true)
    private object CollapCutFile : BooleanKey("collap_cut_file", defaultValue = true)
    private object CollapEffect : BooleanKey("collap_audio_effect", defaultValue = true)
    private object CollapHome : BooleanKey("collap_home", defaultValue = true)
    private object CollapLanding : BooleanKey("collap_landing", defaultValue = true)
    private object CollapPreRecord : BooleanKey("collap_pre_record", defaultValue = true)
    private object CollapPreview : BooleanKey("collap_preview", defaultValue = true)
    private object CollapSpeech : BooleanKey("collap_speech", defaultValue = true)
    private object CollapMyRecording : BooleanKey("collap_my_recording", defaultValue = true)

    private object InterBackAll : BooleanKey("inter_back_all", defaultValue = true)
    private object InterFunctionHome : BooleanKey("inter_function_home", defaultValue = true)

    private object NativeLanguage1 : BooleanKey("native_language_1", defaultValue = true)
    private object NativeLanguageDup : BooleanKey("native_language_dup", defaultValue = true)
    private object NativeMyRecording : BooleanKey("native_myrecording", defaultValue = true)
    private object NativeOnbFullScr : BooleanKey("native_onb_full_scr", defaultValue = true)
    private object NativePreviewFullScr : BooleanKey("native_preview_full_scr", defaultValue = true)
    private object NativeSaveSuccess : BooleanKey("native_save_success", defaultValue = true)
    private object NativeSmallAll : BooleanKey("native_small_all", defaultValue = true)

    private object RewardEffect : BooleanKey("reward_effect", defaultValue = true)
    private object CollapsibleLanding : BooleanKey("collap_landing_gift", defaultValue = true)
    private object NativeLanding : BooleanKey("native_lading_gift_2", defaultValue = true)

    private data object LogicReloadNativeFullScreen : BooleanKey("logic_reload_native_full", defaultValue = true)

    private data object RewardEffectHighFloor : BooleanKey(
        "reward_effect_2",
        defaultValue = true
    )

    /**
     * One of the two keys that default to false, so the feature it guards stays off unless a true
     * value is supplied.
     */
    private data object NativeAdBackHigh : BooleanKey("ad_back_high", defaultValue = false)
    private data object NativeAdToolHigh : BooleanKey("ad_tool_high", defaultValue = false)

    override fun getPrefsName(): String = PREFS_NAME

    /**
     * Copies every key declared above, one call per key, from the given remote config through
     * saveToLocal. A new key must get its own call here as well as a property below, or its value
     * is never copied.
     */
    override fun sync(remoteConfig: FirebaseRemoteConfig) {
        saveToLocal(remoteConfig, AdResume)

        saveToLocal(remoteConfig, BannerAll)
        saveToLocal(remoteConfig, CollapCutFile)
        saveToLocal(remoteConfig, CollapEffect)
        saveToLocal(remoteConfig, CollapHome)
        saveToLocal(remoteConfig, CollapLanding)
        saveToLocal(remoteConfig, CollapPreRecord)
        saveToLocal(remoteConfig, CollapPreview)
        saveToLocal(remoteConfig, CollapSpeech)
        saveToLocal(remoteConfig, CollapMyRecording)

        saveToLocal(remoteConfig, InterBackAll)
        saveToLocal(remoteConfig, InterFunctionHome)

        saveToLocal(remoteConfig, NativeLanguage1)
        saveToLocal(remoteConfig, NativeLanguageDup)
        saveToLocal(remoteConfig, NativeMyRecording)
        saveToLocal(remoteConfig, NativeOnbFullScr)
        saveToLocal(remoteConfig, NativePreviewFullScr)
        saveToLocal(remoteConfig, NativeSaveSuccess)
        saveToLocal(remoteConfig, NativeSmallAll)
        saveToLocal(remoteConfig, RewardEffect)

        saveToLocal(remoteConfig, CollapsibleLanding)
        saveToLocal(remoteConfig, NativeLanding)
        saveToLocal(remoteConfig, LogicReloadNativeFullScreen)
        saveToLocal(remoteConfig, RewardEffectHighFloor)
        saveToLocal(remoteConfig, NativeAdBackHigh)
        saveToLocal(remoteConfig, NativeAdToolHigh)
        // Declared near the top but saved last; each call handles one key on its own, so where a
        // key sits in this list changes nothing.
        saveToLocal(remoteConfig, AdsSeparate)
    }

    /**
     * Each property has a custom getter, so get runs again on every access and this class caches
     * nothing. A read after sync goes through get again instead of returning a value held since
     * construction.
     */
    val showAdResume get() = get(AdResume)

    val showBannerAll get() = get(BannerAll)
    val showCollapCutFile get() = get(CollapCutFile)
    val showCollapEffect get() = get(CollapEffect)
    val showCollapHome get() = get(CollapHome)
    val showCollapLanding get() = get(CollapLanding)
    val showCollapPreRecord get() = get(CollapPreRecord)
    val showCollapPreview get() = get(CollapPreview)
    val showCollapSpeech get() = get(CollapSpeech)
    val showCollapMyRecording get() = get(CollapMyRecording)

    val showInterBackAll get() = get(InterBackAll)
    val showInterFunctionHome get() = get(InterFunctionHome)

    val showNativeLanguage1 get() = get(NativeLanguage1)
    val showNativeLanguageDup get() = get(NativeLanguageDup)
    val showNativeMyRecording get() = get(NativeMyRecording)
    val showNativeOnbFullScr get() = get(NativeOnbFullScr)
    val showNativePreviewFullScr get() = get(NativePreviewFullScr)
    val showNativeSaveSuccess get() = get(NativeSaveSuccess)
    val showNativeSmallAll get() = get(NativeSmallAll)

    val showRewardEffect get() = get(RewardEffect)
    val showCollapsibleLanding get() = get(CollapsibleLanding)
    val showNativeLanding get() = get(NativeLanding)

    /**
     * These five properties use the is and enable prefixes rather than show, but they read their
     * keys through get exactly like the properties above.
     */
    val isReloadAdsNativeFullScreen get() = get(LogicReloadNativeFullScreen)
    val isRewardEffectHighFloor get() = get(RewardEffectHighFloor)
    val enableNativeAdBackHigh get() = get(NativeAdBackHigh)
    val enableNativeAdToolHigh get() = get(NativeAdToolHigh)
    val enableAdsSeparate get() = get(AdsSeparate)
}
