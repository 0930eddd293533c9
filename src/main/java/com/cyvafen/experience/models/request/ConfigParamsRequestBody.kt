/*
 * Carries user, baby, plan, locale, region and paywall details as a request body that Gson
 * serialises for a config call.
 */
package com.cyvafen.experience.models.request

import com.google.gson.annotations.SerializedName

data class ConfigParamsRequestBody(
    val userId: Int,
    val babyId: Int,
    @SerializedName("os")
    val OS: String,
    val planStatus: String,
    val country: String,
    val locale: String,
    val babyBirthday: String,
    val subParameter: String? = null,
    val activePaywall: Int? = null,
    val createdAt: String
) {
    /**
     * Lists every field, and a null optional value such as activePaywall prints as 'null' inside
     * quotes.
     */
    override fun toString(): String {
        return "ConfigParamsRequestBody(userId=$userId, babyId=$babyId, OS='$OS', planStatus='$planStatus', " +
            "country='$country', locale='$locale', babyBirthday='$babyBirthday' subParameter='$subParameter' " +
            "activePaywall='$activePaywall' createdAt='$createdAt')"
    }
}
