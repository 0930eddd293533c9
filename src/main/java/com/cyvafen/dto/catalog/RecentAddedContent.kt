/*
 * One recently added item of any ContentType with done, viewed, favorite and locked flags, where
 * areaId may be null.
 */
package com.cyvafen.dto.catalog

import com.cyvafen.dto.plan.ContentType

data class RecentAddedContent(
    val contentType: ContentType,
    val id: Int,
    val title: String,
    val thumbnail: String,
    val done: Boolean,
    val viewed: Boolean,
    val favorite: Boolean,
    val locked: Boolean,
    val areaId: Int?,
)
