/*
 * Three bullet texts, Gson reading each from a snake_case key like bullet_1_text.
 */
package com.cyvafen.experience.models.paywall

import com.google.gson.annotations.SerializedName

data class Bullet(
    @SerializedName("bullet_1_text")
    val bullet1Text: String,
    @SerializedName("bullet_2_text")
    val bullet2Text: String,
    @SerializedName("bullet_3_text")
    val bullet3Text: String
)
