package com.cyvafen.mappers.babies

import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.model.babies.prenatal.response.PrenatalCollection
import com.cyvafen.model.catalog.v2.CollectionArticle
import com.cyvafen.model.classrooms.response.ArticleResponse

/**
 * The thumbnail is photo, not image.
 */
fun PrenatalCollection.toSubjectCollection(): SubjectCollection {
    return SubjectCollection(
        id = id,
        title = title,
        thumbnail = photo
    )
}

/**
 * image fills both photo and image, so both show the same picture.
 */
fun CollectionArticle.toArticleCollection(): ArticleCollection {
    return ArticleCollection(
        id = id,
        title = title,
        photo = image,
        image = image
    )
}

/**
 * The source image becomes photo and the source photo becomes image.
 */
fun PrenatalCollection.toArticleCollection(): ArticleCollection {
    return ArticleCollection(
        id = id,
        title = title,
        photo = image,
        image = photo
    )
}

/**
 * Same field pairing as the PrenatalCollection overload.
 */
fun ArticleResponse.toArticleCollection(): ArticleCollection {
    return ArticleCollection(
        id = id,
        title = title,
        photo = image,
        image = photo
    )
}
