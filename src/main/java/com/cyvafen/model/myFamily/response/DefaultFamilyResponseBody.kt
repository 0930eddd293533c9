/*
 * Pairs a message string with a MembershipData value; neither field can be null.
 */
package com.cyvafen.model.myFamily.response

import androidx.annotation.Keep

@Keep
data class DefaultFamilyResponseBody(
    val message: String,
    val membership: MembershipData
)
