package com.cyvafen.activitydetail.activitydetailplayer.state

import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerUiModel

/**
 * Loading holds show so one state can both show and hide the indicator; Error carries a message
 * string.
 */
sealed class ActivityDetailPlayerState {
    data class Loading(val show: Boolean) : ActivityDetailPlayerState()
    data class DisplayDetail(val activityUiModel: ActivityDetailPlayerUiModel) :
        ActivityDetailPlayerState()

    data class RefreshFavorite(val isFavorite: Boolean) : ActivityDetailPlayerState()
    data class Error(val error: String) : ActivityDetailPlayerState()
}
