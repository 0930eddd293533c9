/*
 * Holds two size strings: size2 must be given, and size1 defaults to null.
 */
package com.cyvafen.model.tap

data class Regular(
    val size1: String? = null,
    val size2: String
)
