/*
 * Holds three bullet texts, each read by Gson from a snake_case JSON key such as bullet_1_text.
 */
package com.cyvafen.experience.models.paywall.response

import com.google.gson.annotations.SerializedName

data class Bullet(
    @SerializedName("bullet_1_text")
    val bullet1Text: String,
    @SerializedName("bullet_2_text")
    val bullet2Text: String,
    @SerializedName("bullet_3_text")
    val bullet3Text: String
)
