/*
 * Checks the time formatting extensions with the default time zone set to Asia/Kolkata, which is
 * UTC+05:30. Durations must not shift with that offset, while clock times must.
 */
package com.elrino.audio.extension

import com.elrino.audio.enums.TimeFormat
import com.elrino.audio.enums.TimePattern
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

class TimeExtTest {
    /**
     * Read when the test instance is created, before setUp changes it, so tearDown can restore the
     * real default.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun durationsIgnoreTheDeviceTimeZone() {
        // 65_000 ms is 1 minute 5 seconds. A zone-dependent formatter would add the 5:30 offset
        // here.
        assertEquals("01:05", 65_000L.getTimeWithFormat(TimeFormat.MM_SS))
        assertEquals("01:05", 65_000L.format(TimePattern.MINUTE_SECOND))
        assertEquals("01:05", 65_000L.toDurationString(Locale.US))
        // 3_725_000 ms is 1 h 2 min 5 s, so the hour field appears only once the duration reaches
        // an hour.
        assertEquals("01:02:05", 3_725_000L.toDurationString(Locale.US))
    }

    @Test
    fun clockTimesUseTheDeviceTimeZone() {
        // 00:00 UTC is 05:30 in Kolkata.
        assertEquals("05:30", 0L.getTimeWithFormat(TimeFormat.HH_MM))
    }
}
