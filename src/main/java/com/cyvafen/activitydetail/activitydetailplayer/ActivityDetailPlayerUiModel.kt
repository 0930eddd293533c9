/*
 * Immutable player-screen state where every field has a default, so ActivityDetailPlayerUiModel()
 * means not favorite, progress bar hidden, no detail and no comments.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.comments.Comment

data class ActivityDetailPlayerUiModel(
    val isFavorite: Boolean = false,
    private val progressBarVisible: Boolean = false,
    val activityDetail: ActivityDetailPlayerData? = null,
    private val comments: List<Comment> = emptyList(),
)
