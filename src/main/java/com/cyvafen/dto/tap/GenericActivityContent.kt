/*
 * Describes one activity entry, tagged by a ContentType, with read-only properties.
 */
package com.cyvafen.dto.tap

import com.cyvafen.dto.plan.ContentType

/**
 * done, viewed and favorite may be null, which differs from false, while locked always needs a
 * value.
 */
data class GenericActivityContent(
    val contentType: ContentType,
    val id: Int,
    val title: String,
    val masterClassId: Int?,
    val masterClassModuleId: Int?,
    val duration: String?,
    val thumbnail: String,
    val done: Boolean?,
    val viewed: Boolean?,
    val favorite: Boolean?,
    val locked: Boolean,
    val areaId: Int?
)
