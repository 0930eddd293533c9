/*
 * Immutable timer snapshot: numbers default to zero, the tracking flag to false, and identifiers
 * to null.
 */
package com.cyvafen.model.track.v2

data class TimerServiceData(
    val notificationId : Int? = null,
    val timerTypeId : Int? = null,
    val elapsedTime : Long = 0L,
    val isTracking : Boolean = false,
    val startDate : Long = 0L,
)
