package com.cyvafen.utilities

import com.cyvafen.model.common.ActivityContentType

/**
 * The content types that catalog requests filter by; each id is the backend's content type id,
 * the same as ActivityContentType's.
 */
enum class TypeOfContent(val id: Int) {
    Activities(ActivityContentType.ACTIVITIES.id),
    Articles(ActivityContentType.ARTICLES.id),
    Slideshows(ActivityContentType.SLIDESHOWS.id),
    Classes(ActivityContentType.CLASSES.id)
}
