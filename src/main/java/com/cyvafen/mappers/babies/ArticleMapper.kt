package com.cyvafen.mappers.babies

import com.cyvafen.dto.catalog.Article
import com.cyvafen.model.catalog.v2.CollectionArticle
import com.cyvafen.model.catalog.v2.PrenatalArticleResponse

/**
 * Both overloads rename title to name and fill duration from dapLifesChecked. They differ only in
 * where picture and description come from.
 */
fun CollectionArticle.toArticle(): Article {
    return Article(
        id = id,
        name = title,
        picture = image,
        shortDescription = description,
        duration = dapLifesChecked,
        locked = locked,
        completed = completed,
        faved = faved,
        view = view
    )
}

/**
 * Here picture and shortDescription are copied under the same names.
 */
fun PrenatalArticleResponse.toArticle(): Article {
    return Article(
        id = id,
        name = title,
        picture = picture,
        shortDescription = shortDescription,
        duration = dapLifesChecked,
        locked = locked,
        completed = completed,
        faved = faved,
        view = view
    )
}
