package com.elrino.audio.extension

/**
 * The value is in seconds; for example 65 gives "01:05" and 3725 gives "01:02:05".
 */
fun Int.getFormattedDuration(): String = (this * 1000L).toDurationString()
