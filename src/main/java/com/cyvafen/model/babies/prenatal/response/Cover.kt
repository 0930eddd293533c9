/*
 * Same single-string shape as Avatar, kept as a separate type named Cover.
 */
package com.cyvafen.model.babies.prenatal.response

data class Cover(
    val size1: String
)
