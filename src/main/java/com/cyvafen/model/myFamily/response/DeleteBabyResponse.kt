/*
 * Holds a message and a code, both as non-null strings that @Keep preserves.
 */
package com.cyvafen.model.myFamily.response

import androidx.annotation.Keep

@Keep
data class DeleteBabyResponse(val message: String,
                              val code: String)
