package com.cyvafen.model.catalog

/**
 * The api request body in order to send the lesson information that will be updated
 */
data class LessonUpdateRequest(
    val lessonLocale: String,
    val lastPosition: String,
    val forceCompleted: Boolean
)
