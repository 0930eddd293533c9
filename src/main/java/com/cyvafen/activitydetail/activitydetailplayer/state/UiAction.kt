/*
 * Defines the closed set of user and playback events a detail player screen can emit, for a
 * handler to branch on. Events with no payload are singletons, and events carrying values are data
 * classes holding only the arguments the handler reads. Because the base type is sealed, a `when`
 * over it can be exhaustive, so adding a subclass forces every such `when` to handle it.
 */
package com.cyvafen.activitydetail.activitydetailplayer.state

import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.activity.v4.SuggestedContent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.tap.SubcategoryContent

sealed class UiAction {

    /**
     * Data objects compare equal only to themselves and print their own name, so matching them
     * with `is` or `==` behaves the same.
     */
    data object OnBackClick : UiAction()
    data object OnVideoFinished : UiAction()
    data object OnExploreMore : UiAction()
    data object OnSkipIntroClick : UiAction()
    data object OnBottomSheetDismissed : UiAction()
    data object OnPauseClick : UiAction()
    data object OnDescriptionTabClick : UiAction()
    data object OnMilestoneSave : UiAction()
    data object OnRetry : UiAction()
    data object OnMaterialsTabClick : UiAction()
    data object OnRateOnDemandActivity : UiAction()
    data class OnFullScreenClick(val currentTime: Long) : UiAction()
    data class OnFavorite(val isFavorite: Boolean) : UiAction()
    data class OnPlayVideoClick(val actType: String) : UiAction()
    data class OnThumbsUpClick(val rate: Boolean) : UiAction()
    data class OnRate(val imageUrl: String) : UiAction()
    data class OnSubmitRating(
        val rate: Boolean,
        val comment: String,
        val openedFromDone: Boolean
    ) : UiAction()
    data class OnToyClick(val toyId: Int, val toyUrl: String) : UiAction()
    data class OnWorksheetClick(val worksheetId: Int, val worksheetUrl: String) : UiAction()
    data class OnDone(
        val activityId: Int,
        val prenatalTagName: String,
        val actType: String,
        val areaId: Int,
        val milestoneListSize: Int
    ) : UiAction()
    /**
     * The property is private, so a caller can set it but code outside this class cannot read it;
     * it still counts toward equals, hashCode and toString, and it defaults to an empty string.
     */
    data class OnLoadMilestonesClick(
        val activityId: Int,
        val areaId: Int,
        val milestoneListSize: Int,
        private val customActivityType: String = ""
    ) : UiAction()
    data class OnOpenResourceClick(val url: String) : UiAction()
    data class OnChangeActivity(
        val activityId: Int,
        val areaId: Int
    ) : UiAction()
    /**
     * Because isMute is private, a handler matching this event cannot read the flag from outside
     * the class.
     */
    data class OnMuteClick(private val isMute: Boolean) : UiAction()
    data class OnShare(val name: String, val purpose: String) : UiAction()
    data class OnMilestoneItemClicked(val milestoneId: Int, val answer: Int) : UiAction()
    data class OnRecommendedContentClick(val subcategoryContent: SubcategoryContent) : UiAction()
    data class LoadSuggestedActivity(val suggestedContent: SuggestedContent) : UiAction()

    // The view-based player (ActivityDetailPlayerFragment, its items and comments).
    data object OnResourcesTabClick : UiAction()
    data object OnToysTabClick : UiAction()
    data object OnYoutubePlayClick : UiAction()
    data object OnAddComment : UiAction()
    data object LoadMoreComments : UiAction()
    data class OnSendComment(val comment: String) : UiAction()
    data class OnActionMenuItemClick(val itemSelected: ActionMenu) : UiAction()
    data class OnChangeVideoVelocity(val playerVelocity: Float) : UiAction()
    data class OnYoutubeFullScreenClick(val url: String) : UiAction()
    /**
     * The data class keeps a reference to onPlayList rather than a copy, so later changes to that
     * list also change this event's equals and hashCode.
     */
    data class OnPlayClick(
        val skipSecond: Int,
        val isSkip: Boolean,
        val onPlayList: MutableList<String>,
        val area: CyvafenArea,
        val activityId: Int
    ) : UiAction()
    data class OnFullScreenPlayClick(
        val skipSecond: Int,
        val isSkip: Boolean,
        val onPlayList: MutableList<String>,
        val area: CyvafenArea,
        val activityId: Int
    ) : UiAction()
    /**
     * customActivityType has a default but prenatalTagName does not, so a caller that skips
     * customActivityType must pass prenatalTagName by name.
     */
    data class OnCompletedClick(
        val activityId: Int,
        val areaId: Int,
        val milestones: List<ActivityDetail.Activity.Milestone>,
        val customActivityType: String = "",
        val prenatalTagName: String?
    ) : UiAction()
    /**
     * The owner name and the tag may be null, so any code that logs them has to handle a missing
     * value.
     */
    data class OnLogActivityViewEvent(
        val type: String,
        val area: CyvafenArea,
        val customActivityOwnerName: String?,
        val prenatalTagName: String?
    ) : UiAction()
}
