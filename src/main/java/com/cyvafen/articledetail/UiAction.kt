/*
 * Defines the actions sent through the screen's (UiAction) -> Unit callbacks as a sealed
 * hierarchy, so a when over them can be exhaustive. Singletons carry no data, while data classes
 * carry the ids, flags or links a handler needs.
 */
package com.cyvafen.articledetail

import com.cyvafen.model.tap.SubcategoryContent

sealed class UiAction {
    object OnRetryClick : UiAction()
    object OnReadClick : UiAction()
    object OnBackClick : UiAction()
    data object OnBottomSheetDismissed : UiAction()
    data object OnMilestoneSave : UiAction()
    object OpenPremiumProcess : UiAction()

    /**
     * The comment is nullable, so feedback can be sent with no text, and like picks which side it
     * counts for.
     */
    data class OnSendContentLikes(
        val articleId: Int,
        val like: Boolean,
        val comment: String?
    ) : UiAction()

    data class OnShareClick(
        val articleId: Int,
    ) : UiAction()

    data class OnFavoriteClick(
        val articleId: Int,
        val isFavorite: Boolean,
    ) : UiAction()

    data class OnLinkClick(
        val link: String,
    ) : UiAction()

    data class OnRecommendedContentClick(
        val subcategoryContent: SubcategoryContent,
    ) : UiAction()

    data class OnMilestoneItemClicked(
        val milestoneId: Int,
        val answer: Int
    ) : UiAction()
}
