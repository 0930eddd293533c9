/*
 * Name of one expected baby, with a gender that may be null.
 */
package com.cyvafen.model.babies.prenatal.request

data class ExpectedBabiesAttributes(
    val gender: String?,
    val name: String
)
