/*
 * Stand-in for the first-open library's native ad config
 * com.elrino.firstopen.core.ads.config.NativeConfig, which no registry serves.
 */
package com.elrino.firstopen.core.ads.config

import com.elrino.firstopen.core.ads.AdUnitId

open class NativeConfig(
    val adUnitId: AdUnitId,
    val layoutId: Int,
    val layoutIdMeta: Int?,
    val key: String
)
