/*
 * Immutable data classes that hold one article detail result: the article itself, the activities
 * and articles related to it, and optional milestone and skill entries that reuse the types nested
 * in ActivityDetail.Activity. They only carry values, and the data class modifier supplies
 * equality, copy and toString.
 */
package com.cyvafen.model.article

import com.cyvafen.model.activity.v4.ActivityDetail

/**
 * Both milestones and skill are nullable, so callers must handle their absence, and a null list is
 * not the same as an empty one.
 */
data class ArticleDetailResponse(
    val article: Article,
    val relatedItems: RelatedItems,
    val milestones: List<ActivityDetail.Activity.Milestone>?,
    val skill: ActivityDetail.Activity.Skill?
) {
    /**
     * Only subcategoryId, subcategoryName and liked may be null; every other field here must hold
     * a value.
     */
    data class Article(
        val areaId: Int,
        val body: String,
        val completed: Boolean,
        val faved: Boolean,
        val id: Int,
        val interests: String,
        val link: String,
        val subcategoryId: Int?,
        val subcategoryName: String?,
        val picture: String,
        val liked: Boolean?,
        val prenatalCollections: List<PrenatalCollection>,
        val prenatalTags: List<PrenatalTag>,
        val shortDescription: String,
        val title: String
    ) {
        /**
         * minAge and maxAge are both nullable, so either age bound may be missing independently.
         */
        data class PrenatalCollection(
            val active: Boolean,
            val cardColor: String,
            val description: String,
            val id: Int,
            val image: String,
            val isFeatured: Boolean,
            val lock: Boolean,
            val maxAge: Int?,
            val minAge: Int?,
            val photo: String,
            val title: String
        )

        data class PrenatalTag(
            val color: String,
            val cover: String,
            val id: Int,
            val locked: Boolean,
            val logo: String,
            val name: String,
            val nameId: String,
            val prenatalTaggingsCount: Int,
            val titleColor: String
        )
    }

    /**
     * Here articles uses the outer Article type, so each related article carries the same fields
     * as the main one.
     */
    data class RelatedItems(
        val activities: List<Activity>,
        val articles: List<Article>
    ) {
        /**
         * videoId may be null, while the shareable thumbnail and video URLs are always required.
         */
        data class Activity(
            val activityType: String,
            val age: Int,
            val ageGroup: String,
            val areaId: Int,
            val description: String,
            val faved: Boolean,
            val id: Int,
            val locked: Boolean,
            val name: String,
            val picture: String,
            val purpose: String,
            val shareableThumbnailUrl: String,
            val shareableVideoUrl: String,
            val videoId: String?,
            val videoProviderThumbnails: VideoProviderThumbnails
        ) {
            data class VideoProviderThumbnails(
                val size1: String,
                val size2: String,
                val size3: String,
                val size4: String,
                val size5: String,
                val size6: String
            )
        }
    }
}
