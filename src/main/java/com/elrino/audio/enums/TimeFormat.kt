/*
 * Eight time formats, each constant spelling out its fields in order.
 */
package com.elrino.audio.enums

enum class TimeFormat {
    MM_SS,
    HH_MM,
    HH_MM_SS,
    DD_MM_YY,
    MM_DD_HH_MM_A,
    DD_MM_YYYY_HH_MM,
    DD_MM_YY_HH_MM_SS,
    MMM_D_H_MM_A
}
