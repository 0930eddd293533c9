/*
 * Holds a sign-up result; Gson reads its flag key into showSurpriseSale.
 */
package com.cyvafen.model.user

import com.google.gson.annotations.SerializedName

data class FirstSignUp(
    val code: String,
    @SerializedName("flag") val showSurpriseSale: Boolean,
    val message: String,
    val status: Int
)
