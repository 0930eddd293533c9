package com.cyvafen.model.track

import java.io.Serializable

/**
 * The unit a value was entered in, e.g. name "Kilograms", symbol "kg".
 */
data class OriginalMeasurement(
    val name: String? = null,
    val symbol: String? = null
) : Serializable
