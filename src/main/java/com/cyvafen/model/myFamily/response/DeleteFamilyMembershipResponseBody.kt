/*
 * Has the same shape as DeleteBabyResponse: a message string and a code string.
 */
package com.cyvafen.model.myFamily.response

import androidx.annotation.Keep

@Keep
data class DeleteFamilyMembershipResponseBody(
    val message: String,
    val code: String
)
