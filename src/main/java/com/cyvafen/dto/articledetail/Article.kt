/*
 * Holds one article's details, combining prenatal tags and collections from ArticleDetailResponse
 * with milestones and a skill from ActivityDetail.
 */
package com.cyvafen.dto.articledetail

import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.article.ArticleDetailResponse

data class Article(
    val id: Int,
    val title: String,
    val picture: String,
    val areaId: Int,
    private val shortDescription: String?,
    val body: String,
    val faved: Boolean,
    val completed: Boolean,
    private var interest: String,
    var liked: Boolean?,
    val prenatalTags: List<ArticleDetailResponse.Article.PrenatalTag>,
    private val prenatalCollections: List<ArticleDetailResponse.Article.PrenatalCollection>,
    val milestones: List<ActivityDetail.Activity.Milestone>?,
    val skill: ActivityDetail.Activity.Skill?,
    val subcategoryId: Int?,
    val subcategoryName: String?
)
