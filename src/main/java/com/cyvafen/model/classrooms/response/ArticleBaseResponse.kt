package com.cyvafen.model.classrooms.response

import com.google.gson.annotations.SerializedName

/**
 * Respuesta con las colecciones de artículos de un plan
 */
data class ArticleBaseResponse(
    @SerializedName("plan_article_collections")
    val articles: List<ArticleResponse>
)
