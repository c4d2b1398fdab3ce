/*
 * Turns millisecond Long values into text. Enum formats map to patterns for SimpleDateFormat,
 * while toDurationString builds hours, minutes and seconds by integer arithmetic.
 */
package com.elrino.audio.extension

import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.enums.TimePattern
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * With no else branch, the when must cover every TimeFormat constant, so adding a constant without
 * a branch here stops compilation.
 */
fun TimeFormat.toPattern(): TimePattern = when (this) {
    TimeFormat.MM_SS -> TimePattern.MINUTE_SECOND
    TimeFormat.HH_MM -> TimePattern.HOUR_MINUTE
    TimeFormat.HH_MM_SS -> TimePattern.HOUR_MINUTE_SECOND
    TimeFormat.DD_MM_YY -> TimePattern.DAY_MONTH_YEAR
    TimeFormat.MM_DD_HH_MM_A -> TimePattern.MONTH_DAY_HOUR_MINUTE_AM_PM
    TimeFormat.DD_MM_YYYY_HH_MM -> TimePattern.DAY_MONTH_YEAR_HOUR_MINUTE
    TimeFormat.DD_MM_YY_HH_MM_SS -> TimePattern.DAY_MONTH_YEAR_HOUR_MINUTE_SECOND
    TimeFormat.MMM_D_H_MM_A -> TimePattern.MONTH_DAY_HOUR_MINUTE_A
}

fun Long.getTimeWithFormat(format: TimeFormat): String {
    // Uses the device's default time zone, so this shows local wall-clock time. MM_SS formats
    // durations, which UTC keeps from being shifted by the zone offset.
    return SimpleDateFormat(format.toPattern().pattern, Locale.getDefault()).apply {
        if (format == TimeFormat.MM_SS) timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date(this))
}

fun Long.format(
    pattern: TimePattern,
    locale: Locale = Locale.getDefault()
): String {
    return SimpleDateFormat(pattern.pattern, locale).apply {
        // Using UTC means the value is formatted as a plain offset from the epoch, without the
        // device zone shifting it.
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date(this))
}

fun Long.toDurationString(locale: Locale = Locale.getDefault()): String {
    // For example, 3,725,000 ms gives 1, 2 and 5, so "01:02:05". For 65,000 ms the hours are zero
    // and left out, so "01:05".
    val hours = this / (60 * 60 * 1000)
    val minutes = (this % (60 * 60 * 1000)) / (60 * 1000)
    val seconds = (this % (60 * 1000)) / 1000
    return StringBuilder().apply {
        // Hours are not capped, so 100 hours prints "100:".
        if (hours > 0) append(String.format(locale, "%02d:", hours))
        append(String.format(locale, "%02d:", minutes))
        append(String.format(locale, "%02d", seconds))
    }.toString().removeSuffix(":")
}
