/*
 * Response model wrapping an Article, read from the JSON key plan_article, with a completion flag.
 */
package com.cyvafen.model.classrooms.response

import com.google.gson.annotations.SerializedName

data class PlanArticle(
    val id: Int,
    @SerializedName("plan_article")
    val article: Article,
    val complete: Boolean
)
