/*
 * Holds three bullet texts that Gson reads from the bullet_1_text, bullet_2_text and bullet_3_text
 * keys of one JSON object.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PlayBullets(
    @SerializedName("bullet_1_text")
    val bullet1: String,
    @SerializedName("bullet_2_text")
    val bullet2: String,
    @SerializedName("bullet_3_text")
    val bullet3: String
)
