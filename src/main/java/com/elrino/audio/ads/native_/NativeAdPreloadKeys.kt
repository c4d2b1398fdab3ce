/*
 * Shared string keys that name preloaded full-screen native ads.
 */
package com.elrino.audio.ads.native_

object NativeAdPreloadKeys {
    const val KEY_NATIVE_BACK_FULL_SCREEN_PRELOAD = "key_native_back_full_screen_preload"
    const val KEY_NATIVE_TOOL_FULL_SCREEN_PRELOAD = "key_native_tool_full_screen_preload"
}
