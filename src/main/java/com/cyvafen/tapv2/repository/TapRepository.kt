/*
 * Puts the plan screen's data calls behind one class. Every load or action method forwards its
 * arguments to one injected interactor or data source and returns that object's Flow as it is,
 * with no mapping, caching or retry added here. Control goes from the caller to the repository to
 * the interactor, so error handling and threading sit below in the interactors or above in the
 * collector. Apart from the injected objects, the class keeps no state, and only isPrenatal reads
 * prefs directly. Days are passed as strings and never parsed here, so their format is whatever
 * the interactors accept.
 */
package com.cyvafen.tapv2.repository

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.plan.RecommendedContent
import com.cyvafen.dto.tap.CarouselContent
import com.cyvafen.dto.tap.GenericActivityContent
import com.cyvafen.interactors.activity.ChangeActivityInteractor
import com.cyvafen.interactors.baby.SpendLifeInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsByInterestInteractor
import com.cyvafen.interactors.classrooms.CalendarEventsV4Interactor
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.interactors.classrooms.OnDemandClassesInteractor
import com.cyvafen.interactors.classrooms.OnlineProgramsInteractor
import com.cyvafen.interactors.inapps.NotifyInAppInteractionInteractor
import com.cyvafen.interactors.myFamily.GetBabiesDataSource
import com.cyvafen.interactors.nps.NpsOptionsInteractor
import com.cyvafen.interactors.plan.CarouselArticlesInteractor
import com.cyvafen.interactors.plan.CreateOnDemandCyvafenPlanInteractor
import com.cyvafen.interactors.plan.CreatePlanArticlesInteractor
import com.cyvafen.interactors.plan.CurrentArticlePlanInteractor
import com.cyvafen.interactors.plan.CurrentPlanInteractor
import com.cyvafen.interactors.plan.CurrentPlanMaterialsInteractor
import com.cyvafen.interactors.plan.CurrentSlideshowsInteractor
import com.cyvafen.interactors.plan.CyvafenClassActivitiesInteractor
import com.cyvafen.interactors.plan.GetPlanInteractor
import com.cyvafen.interactors.plan.MasterClassesInteractor
import com.cyvafen.interactors.plan.PastPlanInteractor
import com.cyvafen.interactors.plan.PlanConfigurationInteractor
import com.cyvafen.interactors.plan.RecommendedContentInteractor
import com.cyvafen.interactors.tap.BabyPhaseInteractor
import com.cyvafen.interactors.tap.GetInTapInDapBannersInteractor
import com.cyvafen.interactors.tap.LoadAreasContentInteractor
import com.cyvafen.interactors.tap.ParentingContentinteractor
import com.cyvafen.interactors.tap.PrenatalDailyContentInteractor
import com.cyvafen.interactors.user.GetPendingFamilyInvitesInteractor
import com.cyvafen.api.CyvafenPaginatedResponse
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.dap.currentplan.Experiment
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.dap.indaps.enums.BannerType
import com.cyvafen.model.dap.materials.Material
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.model.plan.PastPlans
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.tap.BabyPhase
import com.cyvafen.model.tap.CurrentActivityPlan
import com.cyvafen.utilities.helper.UserExperienceHelper
import kotlinx.coroutines.flow.Flow

/**
 * The plan screen's (TAP) single door to its data: each call hands back the interactor's flow, so
 * failures arrive as failed results and never end the flow with an error. Which endpoint answers
 * (born or prenatal) is the interactors' choice, from the baby in prefs.
 */
class TapRepository(
    private val notifyInDapInteractionInteractor: NotifyInAppInteractionInteractor,
    private val getInTapInDapBannersInteractor: GetInTapInDapBannersInteractor,
    private val getCoursesInteractor: OnlineProgramsInteractor,
    private val getOnDemandClassesInteractor: OnDemandClassesInteractor,
    private val getPlanConfigurationInteractor: PlanConfigurationInteractor,
    private val currentPlanInteractor: CurrentPlanInteractor,
    private val getCurrentArticlePlanInteractor: CurrentArticlePlanInteractor,
    private val getCurrentPlanMaterialsInteractor: CurrentPlanMaterialsInteractor,
    private val getPastPlansInteractor: PastPlanInteractor,
    private val getPendingFamilyInvitesInteractor: GetPendingFamilyInvitesInteractor,
    private val changeActivityInteractor: ChangeActivityInteractor,
    private val npsOptionsInteractor: NpsOptionsInteractor,
    private val calendarEventsV4Interactor: CalendarEventsV4Interactor,
    private val onDemandCyvafenClassInteractor: CyvafenClassActivitiesInteractor,
    private val createOnDemandCyvafenPlanInteractor: CreateOnDemandCyvafenPlanInteractor,
    private val currentSlideshowsInteractor: CurrentSlideshowsInteractor,
    private val prefs: IBabyPrefs,
    private val spendLifeInteractor: SpendLifeInteractor,
    private val recommendedContentInteractor: RecommendedContentInteractor,
    private val areasContentInteractor: LoadAreasContentInteractor,
    private val getCollectionsByInterestInteractor: GetCollectionsByInterestInteractor,
    private val masterClassesInteractor: MasterClassesInteractor,
    private val carouselArticlesInteractor: CarouselArticlesInteractor,
    private val helper: UserExperienceHelper,
    private val classroomsBabyDataInteractor: GetClassroomsBabyDataInteractor,
    private val createPlanArticlesInteractor: CreatePlanArticlesInteractor,
    private val prenatalDailyContentInteractor: PrenatalDailyContentInteractor,
    private val contentinteractor: ParentingContentinteractor,
    private val babyPhaseInteractor: BabyPhaseInteractor,
    private val getPlanInteractor: GetPlanInteractor,
    private val getBabiesDataSource: GetBabiesDataSource,
) {

    // This getter has no backing field, so prefs is read on every access. The value therefore
    // follows any change made in prefs after construction, such as another baby being chosen.
    val isPrenatal: Boolean get() = prefs.isPrenatal

    /** The plan's configuration (its id goes to prefs), or NotPlan when the baby has none yet. */
    fun loadPlanConfiguration(): Flow<PlanConfigurationInteractor.Result> =
        getPlanConfigurationInteractor.loadConfig()

    /** Asks the backend for a new plan; its id goes to prefs, the A/B experiment comes back. */
    fun forceCreatePlan(forceCreate: Boolean): Flow<Result<Experiment?>> =
        currentPlanInteractor.forceCreatePlan(forceCreate)

    /** The family's babies and pregnancies, as the plan header's list shows them. */
    fun loadBabies(): Flow<Result<List<BabyData>>> = getBabiesDataSource.getBabies()

    /** A born baby's plan of [date] (activities grouped by skill tag). */
    fun loadPlan(date: String): Flow<Result<PlansData?>> = getPlanInteractor.loadPlan(date)

    /** A pregnancy's plan of [date]. */
    fun loadCurrentPrenatalPlan(date: String, thumbnailFlowId: Int): Flow<Result<CurrentActivityPlan>> =
        currentPlanInteractor.loadCurrentPlan(date, thumbnailFlowId)

    // The programme id comes from the caller and is not read from prefs in this class, so the
    // caller decides which plan's materials are loaded.
    fun loadCurrentPlanMaterials(programmeId: Int): Flow<Result<List<Material>>> =
        getCurrentPlanMaterialsInteractor.loadCurrentPlanMaterials(programmeId)

    /** One past plan a page: page 1 is the newest. */
    fun loadPastPlans(page: Int): Flow<Result<CyvafenPaginatedResponse<PastPlans>>> =
        getPastPlansInteractor.loadPastPlans(page)

    // Arguments go in the order new id, then old id, and are forwarded in that same order. Both
    // are Int, so a call site that swaps them still compiles and sends the ids reversed.
    // changeOption is passed through unchecked.
    fun changeActivity(newActivityId: Int, oldActivityId: Int, changeOption: String): Flow<Result<Unit>> =
        changeActivityInteractor.changeActivity(newActivityId, oldActivityId, changeOption)

    // The banner type is fixed to BannerType.InTap, so callers can't ask for any other banner type
    // through this method.
    fun loadInTapBanners(): Flow<Result<List<InTapInDapBannerResponse>>> =
        getInTapInDapBannersInteractor.loadInTapInDapBanners(BannerType.InTap)

    // Forwards the id and interaction unchanged to the interactor's notifyInAppConsumed. The
    // result is Unit, so collectors learn only whether the call succeeded or failed.
    fun notifyInDapInteraction(inAppId: Int, interaction: Interaction): Flow<Result<Unit>> =
        notifyInDapInteractionInteractor.notifyInAppConsumed(inAppId, interaction)

    // The content may be null inside a successful result, so collectors must handle a failure and
    // an empty success separately.
    fun loadRecommendedContent(date: String, thumbnailFlowId: Int): Flow<Result<RecommendedContent?>> =
        recommendedContentInteractor.getRecommendedContent(date, thumbnailFlowId)

    // The day string is forwarded untouched. The result is a non-null list, so unlike
    // loadBabyPhase there is no null case to handle inside a success.
    fun loadLiveEvents(date: String): Flow<Result<List<Event>>> =
        calendarEventsV4Interactor.getEventByDate(date)

    // The result type is nested in OnDemandClassesInteractor, so callers depend on that
    // interactor's class even though they only call this repository.
    fun loadOnDemandClasses(date: String): Flow<Result<OnDemandClassesInteractor.OnDemandClassesResponse>> =
        getOnDemandClassesInteractor.loadActivitiesByDate(date)

    // The types allow a null phase inside a successful result, and it must be handled apart from a
    // failure.
    fun loadBabyPhase(date: String): Flow<Result<BabyPhase?>> = babyPhaseInteractor.getBabyPhase(date)

    // Takes the same date and thumbnailFlowId pair as loadCurrentPrenatalPlan and
    // loadRecommendedContent, forwarded in the same order.
    fun loadPrenatalDailyContent(date: String, thumbnailFlowId: Int): Flow<Result<List<GenericActivityContent>>> =
        prenatalDailyContentInteractor.getPrenatalDailyContent(date, thumbnailFlowId)

    // The injected field is spelled contentinteractor, like its class ParentingContentinteractor.
    // The carousel may be null inside a successful result.
    fun loadParentingContent(date: String, thumbnailFlowId: Int): Flow<Result<CarouselContent?>> =
        contentinteractor.getParentingContent(date, thumbnailFlowId)

    /** A freemium user spends one of the plan's lives on joining a live class. */
    fun spendEventLife(eventId: String): Flow<Result<Unit>> =
        spendLifeInteractor.spendLife(SpendLifeInteractor.Params.EventParams(eventId))

    // An empty companion adds no members. It only provides TapRepository.Companion as a receiver
    // on which companion extensions can be declared.
    companion object
}
