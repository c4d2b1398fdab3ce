/*
 * Offers named checks of the running API level against Oreo (26), Q (29), Tiramisu (33) and Upside
 * Down Cake (34); each is true on that level or later.
 */
package com.elrino.audio.utils

import android.os.Build

object SdkVersionUtils {
    fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isUpsideDownCakePlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
