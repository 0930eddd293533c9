/*
 * Wraps exactly one Phase in its phase property and carries nothing else.
 */
package com.cyvafen.model.babies

data class BabyPhaseResponse(
    val phase: Phase
)
