/*
 * Holds three bullet texts for one audience, read by Gson from the keys bullet_1_text to
 * bullet_3_text.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class PlayToLearnBullets(

    @SerializedName("bullet_1_text")
    val bullet1: String,

    @SerializedName("bullet_2_text")
    val bullet2: String,

    @SerializedName("bullet_3_text")
    val bullet3: String
)
