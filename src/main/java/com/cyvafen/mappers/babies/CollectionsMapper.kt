package com.cyvafen.mappers.babies

import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.model.babies.prenatal.response.PrenatalCollection
import com.cyvafen.model.catalog.v2.CollectionArticle
import com.cyvafen.model.classrooms.response.ArticleResponse

/**
 * The background is photo, not image.
 */
fun PrenatalCollection.toSubjectCollection(): SubjectCollection {
    return SubjectCollection(
        id = id,
        title = title,
        background = photo
    )
}

/**
 * image fills both photo and photoHover, so hover shows the same picture.
 */
fun CollectionArticle.toArticleCollection(): ArticleCollection {
    return ArticleCollection(
        id = id,
        title = title,
        photo = image,
        photoHover = image
    )
}

/**
 * image becomes photo and photo becomes photoHover.
 */
fun PrenatalCollection.toArticleCollection(): ArticleCollection {
    return ArticleCollection(
        id = id,
        title = title,
        photo = image,
        photoHover = photo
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
        photoHover = photo
    )
}
