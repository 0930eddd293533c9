/*
 * Tests BabyTrackerDuration's rounding. Thirty seconds or more round the minute up, which can
 * carry into the hours: 1 h 59 min 30 s formats as 2 hrs 0 min, and 1 h 2 min 30 s counts as 63
 * minutes. A zero duration formats as the placeholder, and a null field makes toMinutes return 0.
 */
package com.cyvafen.babytracker.utils.extension

import com.cyvafen.model.track.v2.BabyTrackerDuration
import org.junit.Assert.assertEquals
import org.junit.Test

class BabyTrackerDurationTest {

    @Test
    fun formattingRoundsHalfMinutesUpAndCarriesIntoHours() {
        assertEquals("2 hrs 0 min", BabyTrackerDuration(1, 59, 30).toFormattedString())
        assertEquals("45 min", BabyTrackerDuration(0, 44, 40).toFormattedString())
        assertEquals("---", BabyTrackerDuration(0, 0, 0).toFormattedString())
    }

    @Test
    fun minutesNeedEveryFieldAndRoundFromHalfAMinute() {
        assertEquals(63, BabyTrackerDuration(1, 2, 30).toMinutes())
        assertEquals(63, BabyTrackerDuration(1, 2, 31).toMinutes())
        assertEquals(0, BabyTrackerDuration(1, null, 0).toMinutes())
    }
}
