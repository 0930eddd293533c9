/*
 * Identifies an expected baby by integer id, with non-null name and gender strings.
 */
package com.cyvafen.model.babies.prenatal.response

data class ExpectedBaby(
    val id: Int,
    val name: String,
    val gender: String
)
