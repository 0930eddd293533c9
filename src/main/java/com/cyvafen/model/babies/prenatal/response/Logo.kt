/*
 * Single-string size1 holder, the same shape as Avatar and Cover but a distinct type.
 */
package com.cyvafen.model.babies.prenatal.response

data class Logo(
    val size1: String
)
