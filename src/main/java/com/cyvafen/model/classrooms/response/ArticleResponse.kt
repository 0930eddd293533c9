/*
 * One item of ArticleBaseResponse's plan article collections, with separate image and photo
 * strings.
 */
package com.cyvafen.model.classrooms.response

data class ArticleResponse(
    val id: Int,
    val title: String,
    val image: String,
    val photo: String,
)
