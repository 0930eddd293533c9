package com.cyvafen.dto.plan

/**
 * A recommended item under its recommendation title (stripeTitle, shown above the card when
 * present); contentTitle is the item's own title.
 */
data class RecommendedContent(
    val areaId: Int?,
    val contentType: ContentType,
    val id: Int,
    val image: String,
    val interest: Int?,
    val isDone: Boolean?,
    val isFavorite: Boolean?,
    val locked: Boolean,
    val masterClassId: Int?,
    val masterClassModuleId: Int?,
    val stripeTitle: String?,
    val contentTitle: String,
    val videoLength: String?,
    val viewed: Boolean?
) : BaseContent
