/*
 * Wraps a single avatar string, which @Keep protects from renaming during code shrinking.
 */
package com.cyvafen.model.myFamily.response

import androidx.annotation.Keep

@Keep
data class Avatar(
    val size1: String
)
