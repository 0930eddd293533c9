/*
 * An article model filled from JSON by Gson, where SerializedName maps snake_case keys.
 */
package com.cyvafen.model.article

import com.cyvafen.model.activity.player.PrenatalCollection
import com.cyvafen.model.activity.player.PrenatalTag
import com.google.gson.annotations.SerializedName

/**
 * Only interest is mutable, and the prenatal lists default to null when absent.
 */
data class Article(
    val id: Int,
    val title: String,
    val picture: String,
    val link: String,
    @SerializedName("area_id")val areaId: Int,
    @SerializedName("short_description") val shortDescription: String?,
    val body: String,
    val faved: Boolean,
    val completed: Boolean,
    var interest: String?,
    val prenatalTags: List<PrenatalTag>? = null,
    val prenatalCollections: List<PrenatalCollection>? = null
)
