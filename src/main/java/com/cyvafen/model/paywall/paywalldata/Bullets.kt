/*
 * Four non-null bullet strings read from keys bullet_1 through bullet_4, unlike the nullable texts
 * in Bullet.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class Bullets(
    @SerializedName("bullet_1")
    val bullet1: String,
    @SerializedName("bullet_2")
    val bullet2: String,
    @SerializedName("bullet_3")
    val bullet3: String,
    @SerializedName("bullet_4")
    val bullet4: String
)
