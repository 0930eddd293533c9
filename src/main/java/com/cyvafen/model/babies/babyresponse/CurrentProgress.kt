/*
 * Pairs an area id with a fractional progress value, serializable for passing whole.
 */
package com.cyvafen.model.babies.babyresponse

import java.io.Serializable

data class CurrentProgress(
    val areaId: Int,
    val value: Double
) : Serializable
