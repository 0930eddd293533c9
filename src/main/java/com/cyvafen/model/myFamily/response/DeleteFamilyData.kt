/*
 * Pairs a message string with an Account value; neither field can be null.
 */
package com.cyvafen.model.myFamily.response

import androidx.annotation.Keep

@Keep
data class DeleteFamilyData(
        val message: String,
        val account: Account
)
