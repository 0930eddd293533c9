/*
 * Names the catalog item kinds Gson reads, each under two accepted spellings.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

enum class ItemType {
    @SerializedName(value = "activity", alternate = ["Activity"])
    Activity,

    /**
     * JSON calls this planArticle.
     */
    @SerializedName(value = "planArticle", alternate = ["PlanArticle"])
    Article,

    @SerializedName(value = "slideshow", alternate =  ["Slideshow"])
    Slideshow
}
