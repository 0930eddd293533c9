/*
 * Enum of content kinds that Gson reads from either a lowercase-first or an uppercase-first JSON
 * name.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

import com.google.gson.annotations.SerializedName

enum class ContentType {
    @SerializedName(alternate = ["Activity"], value = "activity") Activity,
    /**
     * The Kotlin name differs from the JSON name: Article is read from planArticle or PlanArticle.
     */
    @SerializedName(alternate = ["PlanArticle"], value = "planArticle") Article,
    @SerializedName(alternate = ["Slideshow"], value = "slideshow") Slideshow,
}
