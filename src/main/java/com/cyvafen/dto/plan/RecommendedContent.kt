package com.cyvafen.dto.plan

/**
 * A recommended item under its recommendation title; contentTitle is the item's own title.
 */
data class RecommendedContent(
    val areaId: Int?,
    val contentType: ContentType,
    val id: Int,
    val thumbnail: String,
    val interest: Int?,
    val done: Boolean?,
    val favorite: Boolean?,
    val locked: Boolean,
    val masterClassId: Int?,
    val masterClassModuleId: Int?,
    val title: String?,
    val contentTitle: String,
    val duration: String?,
    val viewed: Boolean?
) : BaseContent
