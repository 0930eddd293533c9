/*
 * Pairs an interest name with a color kept as a hex string.
 */
package com.cyvafen.model.catalog.v2

data class InterestResponse(
    val name: String,
    val hexColor: String
)
