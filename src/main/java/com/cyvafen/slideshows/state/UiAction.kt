package com.cyvafen.slideshows.state

import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.model.tap.SubcategoryContent

/**
 * The user actions that the slideshow screens send to the fragment's dispatchUiAction.
 */
sealed interface UiAction {
    data class OnShareClick(val data: Slideshows) : UiAction

    data class OnFavoriteClick(val data: Slideshows) : UiAction

    data class OnDoneClick(val data: Slideshows) : UiAction

    data object OnBackClick : UiAction

    data class OnLinkClick(val url: String) : UiAction

    /**
     * answer is 1 when the milestone is checked, 0 when it is unchecked.
     */
    data class OnMilestoneItemClicked(val milestoneId: Int, val answer: Int) : UiAction

    data object OnBottomSheetDismissed : UiAction

    data object OnMilestoneSave : UiAction

    data class OnRecommendedContentClick(val subcategoryContent: SubcategoryContent) : UiAction
}
