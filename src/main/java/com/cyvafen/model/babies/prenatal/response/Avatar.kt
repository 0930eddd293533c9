/*
 * Immutable value holding one string, size1, with data-class equality and copy.
 */
package com.cyvafen.model.babies.prenatal.response

data class Avatar(
    val size1: String
)
