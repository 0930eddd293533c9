/*
 * Checks that TrackerTimerRepository.updateTrackingState replaces the whole timer map instead of
 * merging it: timer 1, absent from the second map, reads inactive, and timer 3, present but false,
 * reads inactive as well.
 */
package com.cyvafen.babytracker.data.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TrackerTimerRepositoryTest {

    @Test
    fun aNewStateReplacesTheOldOneAndUnknownTimersAreStopped() = runBlocking {
        val timers = TrackerTimerRepository()
        assertFalse(timers.isTimerActive(1))

        timers.updateTrackingState(mapOf(1 to true, 2 to true))
        assertTrue(timers.isTimerActive(1))

        timers.updateTrackingState(mapOf(2 to true, 3 to false))
        assertFalse(timers.isTimerActive(1))
        assertTrue(timers.isTimerActive(2))
        assertFalse(timers.isTimerActive(3))
    }
}
