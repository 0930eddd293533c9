/*
 * One age group's four bullet texts, keyed bullet_1_text through bullet_4_text; all four are
 * nullable.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class Bullet(
    @SerializedName("bullet_1_text")
    val bullet1: String?,
    @SerializedName("bullet_2_text")
    val bullet2: String?,
    @SerializedName("bullet_3_text")
    val bullet3: String?,
    @SerializedName("bullet_4_text")
    val bullet4: String?
)
