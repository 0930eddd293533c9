package com.cyvafen.mappers.babies

import com.cyvafen.dto.catalog.Article
import com.cyvafen.model.catalog.v2.CollectionArticle
import com.cyvafen.model.catalog.v2.PrenatalArticleResponse

/**
 * Both overloads rename faved to favorite and view to viewed. They differ only in where image and
 * description come from.
 */
fun CollectionArticle.toArticle(): Article {
    return Article(
        id = id,
        title = title,
        image = image,
        description = description,
        dapLifesChecked = dapLifesChecked,
        locked = locked,
        completed = completed,
        favorite = faved,
        viewed = view
    )
}

/**
 * Here image and description come from picture and shortDescription.
 */
fun PrenatalArticleResponse.toArticle(): Article {
    return Article(
        id = id,
        title = title,
        image = picture,
        description = shortDescription,
        dapLifesChecked = dapLifesChecked,
        locked = locked,
        completed = completed,
        favorite = faved,
        viewed = view
    )
}
