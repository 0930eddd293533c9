/*
 * Holds one feeding entry as a Java-serializable value; only type is required, and every other
 * field defaults to null.
 */
package com.cyvafen.model.track

import java.io.Serializable

data class Feedable(
    val type: String,
    val leftBreastfed: Boolean? = null,
    val rightBreastfed: Boolean? = null,
    val duration: Int? = null,
    val ozAmount: Double? = null,
    val mlAmount: Double? = null,
    val bottlefeedTypes: List<BottleFeedType>? = null,
    val originalMeasurement: OriginalMeasurement? = null) : Serializable
