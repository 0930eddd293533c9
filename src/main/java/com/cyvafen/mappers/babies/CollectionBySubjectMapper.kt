package com.cyvafen.mappers.babies

import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.model.catalog.v2.CollectionBySubject

/**
 * The subject's photo becomes the background. Only id, title and background are carried over.
 */
fun CollectionBySubject.toSubjectCollection(): SubjectCollection {
    return SubjectCollection(
        id = id,
        title = title,
        background = photo
    )
}
