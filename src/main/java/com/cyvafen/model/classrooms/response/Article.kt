/*
 * Article id, title and thumbnail, linked to an area by areaId.
 */
package com.cyvafen.model.classrooms.response

data class Article(
    val id: Int,
    val title: String,
    val thumbnail: String,
    val areaId: Int,
)
