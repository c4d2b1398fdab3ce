/*
 * Pairs each constant with a date-time format string: mm is minutes, MM is months, and a adds AM
 * or PM.
 */
package com.elrino.audio.enums

enum class TimePattern(val pattern: String) {
    MINUTE_SECOND("mm:ss"),
    HOUR_MINUTE("HH:mm"),

    HOUR_MINUTE_SECOND("HH:mm:ss"),

    DAY_MONTH_YEAR("dd/MM/yy"),

    MONTH_DAY_HOUR_MINUTE_AM_PM("MMM dd, hh:mm a"),

    DAY_MONTH_YEAR_HOUR_MINUTE("dd/MM/yyyy - HH:mm"),

    DAY_MONTH_YEAR_HOUR_MINUTE_SECOND("dd_MM_yy_HH_mm_ss"),

    MONTH_DAY_HOUR_MINUTE_A("MMM d, h:mm a")

}
