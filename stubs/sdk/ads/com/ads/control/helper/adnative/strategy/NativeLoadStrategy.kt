/*
 * Stand-in for the ad SDK's native load strategies (com.ads.control.helper.adnative.strategy),
 * which no registry serves. They only name the ad units.
 */
package com.ads.control.helper.adnative.strategy

import com.ads.control.ads.AdUnit

sealed class NativeLoadStrategy

class NativeLoadSingleStrategy(val adUnitId: String, val layoutId: Int) : NativeLoadStrategy()

class NativeLoadHighFloorAlternateStrategy(
    val adUnitHighFloor: AdUnit,
    val adUnitAllPrice: AdUnit,
    val layoutId: Int = 0
) : NativeLoadStrategy() {
    constructor(adUnitIdHighFloor: String, adUnitIdAllPrice: String, layoutId: Int) :
        this(AdUnit.from(adUnitIdHighFloor), AdUnit.from(adUnitIdAllPrice), layoutId)
}
