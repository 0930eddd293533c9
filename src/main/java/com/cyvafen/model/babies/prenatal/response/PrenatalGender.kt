/*
 * Holds a single gender string, which may be null.
 */
package com.cyvafen.model.babies.prenatal.response

data class PrenatalGender(
    val gender: String?
)
