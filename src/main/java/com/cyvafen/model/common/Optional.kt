package com.cyvafen.model.common

/**
 * Representation for a value that may or may not be present
 */
data class Optional<out M>(
    val value: M?
)
