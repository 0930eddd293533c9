/*
 * The states the activity detail player screen can be in. Each state is a separate subclass, and
 * only some of them carry data. A `when` over the sealed base type can therefore cover every case.
 */
package com.cyvafen.activitydetail.activitydetailplayer.state

import com.cyvafen.activitydetail.activitydetailplayer.ActivityDetailPlayerUiModel
import com.cyvafen.model.dap.suggestion.Activity
import com.cyvafen.utilitiesandroid.ui.changeactivity.ChangeActivityViewModel

sealed class ActivityDetailPlayerState {
    /**
     * One state both shows and hides the loading indicator; show tells which of the two.
     */
    data class Loading(val show: Boolean) : ActivityDetailPlayerState()
    data class DisplayDetail(val activityUiModel: ActivityDetailPlayerUiModel) :
        ActivityDetailPlayerState()

    /**
     * Carries only the new favourite flag, so the favourite status can change without sending a
     * whole DisplayDetail.
     */
    data class RefreshFavorite(val isFavorite: Boolean) : ActivityDetailPlayerState()
    /**
     * The error is a plain string, not an exception.
     */
    data class Error(val error: String) : ActivityDetailPlayerState()

    /** The activities offered in place of the current one, and how the backend picked them. */
    data class DisplaySuggestion(
        val activities: List<Activity>,
        val lookupResult: ChangeActivityViewModel.Companion.SuggestionLookupResult,
        val thumbnailFlowId: Int?
    ) : ActivityDetailPlayerState()
}
