package com.cyvafen.mappers.babies

import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.model.catalog.v2.CollectionBySubject

/**
 * The subject's photo becomes the thumbnail. Only id, title and thumbnail are carried over.
 */
fun CollectionBySubject.toSubjectCollection(): SubjectCollection {
    return SubjectCollection(
        id = id,
        title = title,
        thumbnail = photo
    )
}
