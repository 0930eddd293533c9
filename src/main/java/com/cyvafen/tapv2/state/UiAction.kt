/*
 * Models each plan-screen gesture as a small immutable value: data classes carry what the handler
 * needs, and data objects stand for gestures with no payload. Both give value equality and a
 * readable toString, so two actions built with the same fields are equal. Because the interface
 * isn't sealed, a when over UiAction is never exhaustive and needs an else branch, and new actions
 * can be declared outside this file.
 */
package com.cyvafen.tapv2.state

import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.cyvafen.dto.catalog.Article
import com.cyvafen.model.babies.Toy
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.healtCheck.HealthCheckCategory
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.model.plan.DapDisplayMode
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.tap.Item
import com.cyvafen.model.widget.StreakWidgetResponse
import java.util.Date

/**
 * What the user did on the plan screen (TAP) and its sheets: the composables send these, the
 * fragments route them to the view model or to navigation. Not sealed: each host handles the
 * actions of its own screen and ignores the rest.
 */
interface UiAction {

    // region plan and its content
    data class OnContentClick(
        val content: PlansData.Content,
        val source: Source,
        val dapDisplayMode: DapDisplayMode? = null,
    ) : UiAction

    /**
     * Only locked, activityId and areaId must be given. OnActivityDetailsClick(false, 12, 3) ends
     * up with instanceId -1, source Source.TAP and fromPlan false, so a handler can't tell an
     * omitted instance from one sent as -1.
     */
    data class OnActivityDetailsClick(
        val locked: Boolean,
        val activityId: Int,
        val areaId: Int,
        val instanceId: Int = -1,
        val source: Source = Source.TAP,
        val fromPlan: Boolean = false,
    ) : UiAction

    /**
     * Both trailing ids are nullable yet default to -1. A handler may therefore see a real id, -1
     * when the sender left the id out, or null when the sender passed null.
     */
    data class OnDemandActivityDetailsClick(
        val locked: Boolean,
        val classId: Int,
        val areaId: Int,
        val source: Source = Source.TAP,
        val cyvafenClassProgrammeId: Int? = -1,
        val subcategoryId: Int? = -1,
    ) : UiAction

    data class OnDemandClassDetailsClick(
        val instanceId: Int,
        val id: Int,
        val areaId: Int,
        val activityType: String,
    ) : UiAction

    /**
     * Here locked defaults to false, while OnActivityDetailsClick and OnMasterClassLessonClick
     * give it no default, so every sender of those must set it.
     */
    data class OnArticleCardClick(
        val id: Int,
        val isOnDemand: Boolean,
        val locked: Boolean = false,
        val source: Source = Source.TAP,
    ) : UiAction

    /**
     * locked comes first and has a default, so a sender that omits it must name slideshowId.
     * OnSlideshowClick(5) doesn't compile, while OnSlideshowClick(slideshowId = 5) does.
     */
    data class OnSlideshowClick(
        val locked: Boolean = false,
        val slideshowId: Int,
        val source: Source = Source.TAP,
    ) : UiAction

    data class OnMasterClassLessonClick(
        val locked: Boolean,
        val masterClassId: Int,
        val lessonId: Int,
        val source: Source = Source.TAP,
    ) : UiAction

    data class OnMasterClassClick(val masterClassId: Int) : UiAction
    data class OnChangeDapDisplayMode(val mode: DapDisplayMode) : UiAction
    data class OnFavoriteActivity(val favorite: Boolean, val item: Item) : UiAction
    data class OnMenuActivityMarkAsCompleted(val item: Item) : UiAction
    data class OnMenuChangeActivityClick(val item: Item) : UiAction
    data class OnMenuRateActivityClick(val item: Item) : UiAction
    data class OnMenuShareActivityClick(val item: Item) : UiAction
    data object OnActivityCardOptions : UiAction
    data object OnTooltipClick : UiAction
    data object OnViewProgressClick : UiAction
    data object OnViewProgressIA : UiAction
    data object OnMilestonesClick : UiAction
    /**
     * java.util.Date is mutable, so changing the instance after sending also changes the day this
     * action holds and what it compares equal to.
     */
    data class OnSelectDay(val day: Date) : UiAction
    // endregion

    // region materials and past plans
    data object OnOpenPlanMaterials : UiAction
    data object OnClosePlanMaterials : UiAction
    data object OnOpenPastPlans : UiAction
    data object OnClosePastPlans : UiAction
    /**
     * Previous and next carry no page or plan id, so the receiver must keep track of which past
     * plan is shown.
     */
    data object OnPreviousPlan : UiAction
    data object OnNextPlan : UiAction
    data object OnOpenCatalog : UiAction
    /**
     * Unlike OnActivityDetailsClick, every field here is required, so the sender always supplies
     * the instance id.
     */
    data class OnPastPlanActivityDetailsClick(
        val id: Int,
        val areaId: Int,
        val instanceId: Int,
    ) : UiAction
    // endregion

    // region premium
    data class OnOpenPremiumProcess(val source: Source) : UiAction
    /**
     * forceDesign defaults to false, so only senders that pass true set it.
     */
    data class OnOpenPremiumFlow(val source: Source, val forceDesign: Boolean = false) : UiAction
    data class OnLockClick(val source: Source) : UiAction
    data object OnPersonalizeDialogClosed : UiAction
    // endregion

    // region live classes
    data class OnLiveEventClick(val event: Event, val source: Source) : UiAction
    data class OnJoinLiveEventClick(val event: Event) : UiAction
    data class OnEventDetailsClick(val event: Event) : UiAction
    data class FavButtonClicked(val event: Event) : UiAction
    data class UnFavButtonClicked(val event: Event) : UiAction
    data object OnViewAllTodayLiveClassesClick : UiAction
    // endregion

    // region catalog
    data object OnViewAllOnDemandClassesClick : UiAction
    data object OnViewAllOnDemandClassesCardClick : UiAction
    /**
     * isEmptyState defaults to false, so only a sender that passes true marks the click as coming
     * from an empty state.
     */
    data class OnViewAllCatalogCardClick(val isEmptyState: Boolean = false) : UiAction
    data object OnViewAllCoursesClick : UiAction
    data object OnViewAllCoursesCardClick : UiAction
    data class OnCourseClick(val item: OnlineProgramResponse) : UiAction
    data class OnAgeRangeClick(val ageRange: AgeRange) : UiAction
    data object OnBrowseBySkillViewAllClick : UiAction
    data class OnInterestCategoryClick(val categoryId: Int) : UiAction
    data class InterestClicked(val id: Int) : UiAction
    data object ViewAllInterestClicked : UiAction
    data object OnViewAllArticlesClick : UiAction
    data class OnArticleClick(val article: Article) : UiAction
    data class OnArticleCollectionClick(val articleCollectionId: Int) : UiAction
    data class OnAreaContentClick(val id: Int) : UiAction
    data object OnFavoriteActivitiesClick : UiAction
    data object OnFavoritesClick : UiAction
    data class OnParentingContentSubcategorySelected(val subcategoryId: Int) : UiAction
    /**
     * All four fields are nullable and none has a default, so every sender must pass each one,
     * null included. The handler must check each field before using it.
     */
    data class OnParentingContentItemClick(
        val id: Int?,
        val contentType: String?,
        val locked: Boolean?,
        val masterClassId: Int?,
    ) : UiAction
    // endregion

    // region baby, family and trackers
    data class OnExpandBabyPhase(val isBabyPhaseExpanded: Boolean) : UiAction
    data class OnShareClick(val bitmap: Bitmap) : UiAction
    data class OnToyClick(val toy: Toy) : UiAction
    data object OnBabyWasBornClick : UiAction
    data object OnSellToysCardClick : UiAction
    data object OnAddBabyClicked : UiAction
    data class OnChangeBabyProfile(val babyData: BabyData) : UiAction
    data class OnShowBabyListBottomSheet(val show: Boolean) : UiAction
    data class OnShowAddBabyEntryBottomSheet(val show: Boolean) : UiAction
    data class OnEntrySelected(val healthCheckCategory: HealthCheckCategory) : UiAction
    data class OnTrackerItemClick(val section: String) : UiAction
    data class AddBabyTrack(val typeId: Int) : UiAction
    data object OnAddFamilyMemberClick : UiAction
    data object OnOpenUserProfileMenu : UiAction
    data object OnDailyRemindersClick : UiAction
    data class OnStrikeClick(val streak: StreakWidgetResponse) : UiAction
    // endregion

    // region help and banners
    data object OnAskAnExpertClick : UiAction
    data class OnHowToVideoClick(@StringRes val videoUrl: Int) : UiAction
    data class OnTapBannerClick(val deeplink: String) : UiAction
    /**
     * Carries the whole banner response together with the interaction, so the handler takes from
     * the banner whatever id its call needs.
     */
    data class OnInTapInteraction(
        val banner: InTapInDapBannerResponse,
        val interaction: Interaction,
    ) : UiAction
    // endregion
}
