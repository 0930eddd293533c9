/*
 * Wraps a single nullable Data value, so callers must handle a null data.
 */
package com.cyvafen.model.catalog.response

data class LessonUpdateResponse(
    val data: Data?
)
