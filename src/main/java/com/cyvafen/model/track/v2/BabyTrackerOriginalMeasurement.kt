/*
 * Wraps one required BabyTrackerMeasurement value as the recorded measurement.
 */
package com.cyvafen.model.track.v2

data class BabyTrackerOriginalMeasurement(
    val measurement: BabyTrackerMeasurement,
)
