package com.cyvafen.tapv2.state

import com.cyvafen.dto.catalog.Article
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.plan.RecommendedContent
import com.cyvafen.dto.tap.CarouselContent
import com.cyvafen.dto.tap.GenericActivityContent
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.common.Gender
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.healtCheck.HealthCheckCategory
import com.cyvafen.model.healtCheck.HealthChecksResponse
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.tap.BabyPhase
import com.cyvafen.model.tap.BaseItem
import com.cyvafen.model.tap.ItemType
import com.cyvafen.model.tap.Subcategory
import com.cyvafen.model.tap.SubcategoryContent
import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails
import com.cyvafen.model.widget.StreakWidgetResponse
import com.cyvafen.utilitiesandroid.leanplum.models.tap.TapBanner

/**
 * Every field has a default, so TapState() is the starting screen state. The overall loading flag
 * and the flags for on-demand classes, Cyvafen classes, the current activity plan and dynamic
 * content start true, so those sections begin as loading. Parenting content and article collection
 * loading start false. The selected parenting subcategory and article collection ids use -1 when
 * nothing is selected, and entrySelected starts as a placeholder category with id -1 and empty
 * strings. The two caches map an Int id to the list already loaded for it. Both start empty. As a
 * data class, equals and copy() cover every property, including the var ones and the lists and
 * maps.
 */
data class TapState(
    val language: String = "en",
    val isLoading: Boolean = true,
    val areOnDemandClassesLoading: Boolean = true,
    val areCyvafenClassesLoading: Boolean = true,
    val isCurrentActivityPlanLoading: Boolean = true,
    val isDynamicContentLoading: Boolean = true,
    var todayLiveClasses: List<Event> = listOf(),
    //LiveClasses
    val liveEventsTitle: String = "",
    val liveEventsSubtitle: String = "",
    val currentLiveEvents: List<Event> = listOf(),


    var inTapBanners: List<InTapInDapBannerResponse> = listOf(),

    val error: Boolean = false,
    val babyName: String = "",
    val babyGender: Gender = Gender.FEMALE,
    val onDemandClasses: List<ItemType> = listOf(),
    val onCyvafenClasses: List<BaseItem> = listOf(),
    val onDemandPlanId: Int? = null,
    var currentPlan: List<BaseItem> = listOf(),
    val centerName: String = "",

    val hasLivesLeft: Boolean = false,
    val adBannerAbove: String = "",
    val adBannerBelow: String = "",
    val planId: Int? = null,


    val hasAdsActive: Boolean = true,
    val isPrenatal: Boolean = false,
    val tapBanner: TapBanner? = null,
    val shouldShowVidasDopamine: Boolean = false,
    val recommendedContent: RecommendedContent? = null,
    val babyPhase: BabyPhase? = null,

    val essentials: List<GenericActivityContent> = listOf(),
    val parentingActivities: CarouselContent? = null,


    val openPersonalizeDialog: Boolean = false,
    val planData: PlansData? = null,
    val userIsFreemium: Boolean = false,
    val openConvertToPremiumDialog: Boolean = false,
    val userIsFreeTrial: Boolean = false,
    val showMilestones: Boolean = false,

    val purchaseLives: Pair<Int, Int> = Pair(0, 0),
    val articleCollections: List<ArticleCollection> = listOf(),
    val articleSectionTitle:String = "",
    val articleSectionSubtitle:String = "",

    val babiesList: List<BabyData> = listOf(),
    val showBabyListBottomSheet: Boolean = false,
    val currentBabyId: Int = 0,
    val parentingContentSubcategories: List<Subcategory> = listOf(),
    val selectedParentingContentSubcategoryId: Int = -1,
    val parentingContentTitle: String = "",
    val parentingContentSubtitle: String = "",
    val parentingContentSubcategoryContent: List<SubcategoryContent> = listOf(),
    val articleCollectionContent: List<Article> = listOf(),
    val selectedArticleCollectionId: Int = -1,
    val isParentingContentLoading: Boolean = false,
    val isArticleCollectionContentLoading: Boolean = false,
    val parentingContentCache: Map<Int, List<SubcategoryContent>> = emptyMap(),
    val articleCollectionContentCache: Map<Int, List<Article>> = emptyMap(),
    val showAddEntryBottomSheet: Boolean = false,
    val entrySelected: HealthCheckCategory = HealthCheckCategory(-1, "", "", false),
    val healthChecksData: HealthChecksResponse = HealthChecksResponse(null, null, emptyList()),
    val isSleepTimerRunning: Boolean = false,
    val isBreastFeedTimerRunning: Boolean = false,
    val isBottleFeedTimerRunning: Boolean = false,
    val isPumpingTimerRunning: Boolean = false,
    val isDiaperTimerRunning: Boolean = false,
    val isGrowthTimerRunning: Boolean = false,
    val trackers: List<BabyTrackOptionWithDetails> = emptyList(),
    val showUpdateMilestones:Boolean = false,
    val streak: StreakWidgetResponse? = null,
    val status: Status = Status.Idle,
    val showPregnancyConfirmationMessage: Boolean = false,
) {
    /**
     * A one-off step the fragment takes when it sees the state: OpenUpdateMilestones opens the
     * update milestones screen (after a pregnancy is confirmed, with its message).
     */
    enum class Status { Idle, OpenUpdateMilestones }
}
