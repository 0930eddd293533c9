/*
 * Holds one area's content items as the API returns them, each with its type, ids, optional skill
 * link and per-user flags.
 */
package com.cyvafen.model.tap

import com.cyvafen.dto.plan.ContentItemType

/**
 * The content items of one area.
 */
data class AreaContentDetailsResponse(
    val contents: List<Content>
) {
    /**
     * purpose, skillId and skillName may be null, so an item need not belong to a skill.
     */
    data class Content(
        val contentType: ContentItemType,
        val id: Int,
        val title: String,
        val purpose: String?,
        val skillId: Int?,
        val skillName: String?,
        val thumbnail: String,
        val completed: Boolean,
        val locked: Boolean,
        val favorite: Boolean,
        val viewed: Boolean
    )
}
