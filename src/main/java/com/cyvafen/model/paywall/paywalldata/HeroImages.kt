/*
 * Gson reads JSON key android_image_url into the androidImg property.
 */
package com.cyvafen.model.paywall.paywalldata

import com.google.gson.annotations.SerializedName

data class HeroImages (

    @SerializedName("android_image_url") val androidImg : String

)
