/*
 * Stand-in for the first-open library's ad unit ids com.elrino.firstopen.core.ads.AdUnitId, which
 * no registry serves.
 */
package com.elrino.firstopen.core.ads

sealed class AdUnitId {
    class AdUnitIdDouble(val adUnitId1: String, val adUnitId2: String) : AdUnitId()

    class AdUnitIdTriple(val adUnitId1: String, val adUnitId2: String, val adUnitId3: String) :
        AdUnitId()
}
