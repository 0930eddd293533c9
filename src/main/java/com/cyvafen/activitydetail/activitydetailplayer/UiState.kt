/*
 * Holds, as one immutable value, what the activity detail player works from: loading and error
 * flags, the activity data and its comments, favorite and done status, the carousel content and
 * its loading flag, and the user's name and relationship.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.comments.Comment
import com.cyvafen.model.common.Member
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse
import com.cyvafen.utilities.ActivityType

/**
 * Every field has a default, so UiState() yields an empty starting state: no activity or carousel,
 * no comments, null ids, Source.UNDEFINED and Member.Dad. As a data class, copy() changes only the
 * named fields.
 */
data class UiState(
    val progressBarVisible: Boolean = false,
    val occurredError: Boolean = false,
    val activityDetail: ActivityDetailPlayerData? = null,
    val comments: List<Comment> = emptyList(),
    val isPrenatal: Boolean = false,
    val canMarkAsFavorite: Boolean = false,
    val openFromPlan: Boolean = false,
    val isDone: Boolean = false,
    val isFavorite: Boolean = false,
    val source: Source = Source.UNDEFINED,
    val hasRecommendedActivities: Boolean = false,
    val activityType: ActivityType = ActivityType.Cyvafen,
    val thumbnailFlowId: Int? = null,
    val subCategoryId: Int? = null,
    val userName: String = "",
    val userRelationship: Member = Member.Dad,
    val showNextTitle: Boolean = false,
    val noMoreVideos: Boolean = false,
    val isCarouselLoading: Boolean = false,
    val carouselContent: SubcategoryCarouselContentResponse? = null,
)
