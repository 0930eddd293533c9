package com.cyvafen.model.catalog.v2

/**
 * Wraps the activities list returned for new content in one response object.
 */
data class NewContentResponse(
    val activities: List<NewActivityContent>
)
