/*
 * Holds one recommended content item with its type string and an optional title, as an immutable
 * data class whose equality compares every field.
 */
package com.cyvafen.model.tap

data class RecommendedContentResponse(
    val content: Content,
    val contentType: String,
    val title: String?
) {
    /**
     * Only id, locked, thumbnail and title are non-nullable, so every other field, including the
     * done, read and viewed flags, may be null.
     */
    data class Content(
        val areaId: Int?,
        val done: Boolean?,
        val expertName: String?,
        val favorite: Boolean?,
        val id: Int,
        val interestId: Int?,
        val locked: Boolean,
        val mainSkill: Int?,
        val masterClassId: Int?,
        val masterClassModuleId: Int?,
        val masterClassModuleTitle: String?,
        val masterClassTitle: String?,
        val read: Boolean?,
        val thumbnail: String,
        val title: String,
        val videoLength: String?,
        val viewed: Boolean?
    )
}
