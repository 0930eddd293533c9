package com.cyvafen.mappers.articledetail

import com.cyvafen.dto.articledetail.Article
import com.cyvafen.model.article.ArticleDetailResponse

/**
 * Most fields come from the nested article, but milestones and skill are read from the response
 * itself.
 */
fun ArticleDetailResponse.toArticle(): Article {
    return Article(
        id = article.id,
        title = this.article.title,
        picture = article.picture,
        areaId = article.areaId,
        shortDescription = article.shortDescription,
        body = article.body,
        faved = article.faved,
        completed = article.completed,
        interest = article.interests,
        liked = article.liked,
        prenatalTags = article.prenatalTags,
        prenatalCollections = article.prenatalCollections,
        milestones = milestones,
        skill = skill,
        subcategoryId = article.subcategoryId,
        subcategoryName = article.subcategoryName
    )
}
