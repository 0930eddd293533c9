/*
 * Wraps exactly one Toy in its toy property and carries nothing else.
 */
package com.cyvafen.model.babies

data class BabyPhaseToyResponse(
    val toy: Toy
)
