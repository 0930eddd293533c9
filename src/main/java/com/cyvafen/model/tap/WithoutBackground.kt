/*
 * Three size strings, all required, with no defaults and no nulls allowed.
 */
package com.cyvafen.model.tap

data class WithoutBackground(
    val size1: String,
    val size2: String,
    val size3: String
)
