package com.cyvafen.dto.plan

import com.google.gson.annotations.SerializedName

/**
 * Kind of an item in an area's content list.
 */
enum class ContentItemType {
    @SerializedName(value = "activity", alternate = ["Activity"])
    Activity,
    @SerializedName(value = "article", alternate = ["Article", "PlanArticle"])
    Article,
    @SerializedName(value = "slideshow", alternate = ["Slideshow"])
    Slideshow
}
