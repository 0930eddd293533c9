/*
 * Growth record with three nullable sizes, each paired with a nullable measurement string; every
 * argument except notes must be passed.
 */
package com.cyvafen.model.track

data class GrowthBody(
    val type: String,
    val measuredAt: String,
    val height: Double?,
    val weight: Double?,
    val headCircumference: Double?,
    val heightMeasurement: String?,
    val weightMeasurement: String?,
    val headCircumferenceMeasurement: String?,
    val notes: String? = null)
