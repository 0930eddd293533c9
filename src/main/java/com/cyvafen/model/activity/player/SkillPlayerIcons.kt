/*
 * Groups three Image variants of an icon; Gson maps the key without_background to
 * withoutBackground.
 */
package com.cyvafen.model.activity.player

import com.google.gson.annotations.SerializedName

data class SkillPlayerIcons(
    @SerializedName("circle")
    val circle: Image,
    @SerializedName("regular")
    val regular: Image,
    @SerializedName("without_background")
    val withoutBackground: Image
)
