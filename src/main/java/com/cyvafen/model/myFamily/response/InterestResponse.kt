/*
 * Holds an interest's name and its color, kept as a hex string.
 */
package com.cyvafen.model.myFamily.response

data class InterestResponse(
    val name: String,
    val hexColor: String
)
