package com.cyvafen.tapv2

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.ads.IAdMobConfig
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.plan.PlanConfigurationInteractor
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.healtCheck.HealthCheckCategory
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.model.plan.DapDisplayMode
import com.cyvafen.model.plan.PlansData
import com.cyvafen.model.tap.ActivityPlan
import com.cyvafen.model.tap.BaseItem
import com.cyvafen.model.tap.Item
import com.cyvafen.model.widget.StreakWidgetResponse
import com.cyvafen.tapv2.repository.ActivityRepository
import com.cyvafen.tapv2.repository.TapRepository
import com.cyvafen.tapv2.state.TapState
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.formatDateForCyvafenBackend
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilitiesandroid.eventbus.ActivityChangedBus
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.RefreshPlansEventBus
import com.cyvafen.utilitiesandroid.eventbus.milestones.UpdateMilestonesEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.leanplum.models.tap.TapBanner
import com.cyvafen.vidas.IVidasStore
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The plan screen (TAP): today's plan of the current baby (a born baby's plan by skill tag, or a
 * pregnancy's plan of the day) with the sections around it, and what the user does with them.
 * One-off navigation goes out through [effect]; everything shown is in [state].
 */
class TapViewModel(
    private val appContext: Application,
    private val tapRepository: TapRepository,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val classroomsPrefs: IClassroomsPrefs,
    private val updateMilestonesEventBus: UpdateMilestonesEventBus,
    private val activityChangedBus: ActivityChangedBus,
    private val openDetailEventBus: OpenDetailEventBus,
    private val activityRepository: ActivityRepository,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val vidasStore: IVidasStore,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
    private val changeActivityEventBus: ChangeActivityEventBus,
    private val admobConfig: IAdMobConfig,
    private val leanPlumHelper: LeanPlumHelper,
    private val refreshPlansEventBus: RefreshPlansEventBus,
    private val detailsMenuEventBus: DetailsMenuEventBus,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow(TapState())
    val state: StateFlow<TapState> = _state.asStateFlow()

    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    /** The id of the current plan (programme), 0 until its configuration has loaded. */
    var currentPlanId: Int = userPrefs.programmeId
        private set

    init {
        listenToBuses()
        refreshTapContent()
    }

    // region loading

    /** Loads every section again: the plan first, then the content around it. */
    fun refreshTapContent() {
        val isPrenatal = babyPrefs.isPrenatal
        _state.update {
            it.copy(
                language = userPrefs.language ?: it.language,
                babyName = babyPrefs.babyName.orEmpty(),
                babyGender = babyPrefs.babyGender ?: it.babyGender,
                isPrenatal = isPrenatal,
                currentBabyId = babyPrefs.babyId,
                userIsFreemium = userExperienceHelper.isFreemiumVidas,
                userIsFreeTrial = userExperienceHelper.isUserInFreeTrial,
                hasAdsActive = !userPrefs.isPremium,
                adBannerAbove = admobConfig.aboveCoachesBanner,
                adBannerBelow = admobConfig.belowCoachesBanner,
                hasLivesLeft = vidasStore.remainingVidas > 0,
                streak = cachedStreak(),
                centerName = classroomsPrefs.centerName,
                isCurrentActivityPlanLoading = true,
                error = false,
            )
        }
        loadPlan()
        loadBabies()
        loadRecommendedContent()
        loadInTapBanners()
        loadLiveEvents()
        if (isPrenatal) {
            loadPrenatalContent()
        } else {
            loadOnDemandClasses()
        }
    }

    /**
     * The plan's configuration decides what follows: with a plan, today's plan loads; without one
     * (NotPlan), a plan is created once and its configuration read again.
     */
    private fun loadPlan(createIfMissing: Boolean = true) {
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadPlanConfiguration().collect { result ->
                when (result) {
                    is PlanConfigurationInteractor.Result.Success -> {
                        currentPlanId = result.plan.id
                        _state.update {
                            it.copy(
                                planId = result.plan.id,
                                showUpdateMilestones = result.plan.showUpdateMilestone,
                                showMilestones = result.plan.updateMilestone,
                            )
                        }
                        loadTodayPlan()
                    }

                    PlanConfigurationInteractor.Result.NotPlan ->
                        if (createIfMissing) createPlan() else planFailed(null)

                    is PlanConfigurationInteractor.Result.Failure -> planFailed(result.error)
                }
            }
        }
    }

    private fun createPlan() {
        viewModelScope.launch(ioDispatcher) {
            tapRepository.forceCreatePlan(true).collect { result ->
                if (result.isSuccess) loadPlan(createIfMissing = false) else planFailed(result.exceptionOrNull())
            }
        }
    }

    /**
     * Today's plan, and the streak as the day's streak post (on the app's open) left it: a done
     * marked in the activity detail reloads the plan, and with it the streak.
     */
    private fun loadTodayPlan() {
        val today = today()
        viewModelScope.launch(ioDispatcher) {
            if (babyPrefs.isPrenatal) {
                tapRepository.loadCurrentPrenatalPlan(today, ThumbnailFlow.TAP.flowId).collect { result ->
                    result.onSuccess { plan ->
                        val items: List<BaseItem> = todaysPlan(plan.activityPlan, today)?.items.orEmpty()
                        _state.update { it.copy(currentPlan = items, isCurrentActivityPlanLoading = false) }
                    }.onFailure { planFailed(it) }
                }
            } else {
                tapRepository.loadPlan(today).collect { result ->
                    result.onSuccess { plan ->
                        _state.update { it.copy(planData = plan, isCurrentActivityPlanLoading = false, streak = cachedStreak()) }
                    }.onFailure { planFailed(it) }
                }
            }
        }
    }

    private fun planFailed(error: Throwable?) {
        error?.let { Timber.tag("TapViewModel").e(it) }
        _state.update { it.copy(isCurrentActivityPlanLoading = false, error = true) }
    }

    /** The family's babies, for the header's list to switch between them. */
    private fun loadBabies() {
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadBabies().collect { result ->
                result.onSuccess { babies -> _state.update { it.copy(babiesList = babies) } }
            }
        }
    }

    private fun loadRecommendedContent() {
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadRecommendedContent(today(), ThumbnailFlow.TAP.flowId).collect { result ->
                _state.update { it.copy(recommendedContent = result.getOrNull(), isLoading = false) }
            }
        }
    }

    private fun loadInTapBanners() {
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadInTapBanners().collect { result ->
                result.onSuccess { banners -> _state.update { it.copy(inTapBanners = banners) } }
            }
        }
    }

    private fun loadLiveEvents() {
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadLiveEvents(today()).collect { result ->
                result.onSuccess { events -> _state.update { it.copy(todayLiveClasses = events) } }
            }
        }
    }

    private fun loadOnDemandClasses() {
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadOnDemandClasses(today()).collect { result ->
                _state.update {
                    it.copy(
                        onDemandClasses = result.getOrNull()?.activities.orEmpty(),
                        areOnDemandClassesLoading = false,
                    )
                }
            }
        }
    }

    private fun loadPrenatalContent() {
        val today = today()
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadBabyPhase(today).collect { result ->
                _state.update { it.copy(babyPhase = result.getOrNull(), isDynamicContentLoading = false) }
            }
        }
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadPrenatalDailyContent(today, ThumbnailFlow.TAP.flowId).collect { result ->
                result.onSuccess { content -> _state.update { it.copy(essentials = content) } }
            }
        }
        viewModelScope.launch(ioDispatcher) {
            tapRepository.loadParentingContent(today, ThumbnailFlow.TAP.flowId).collect { result ->
                result.onSuccess { content -> _state.update { it.copy(parentingActivities = content) } }
            }
        }
    }

    /** The streak as the streaks widget last stored it, or null before it ever loaded. */
    private fun cachedStreak(): StreakWidgetResponse? =
        userPrefs.streakWidgetData?.let {
            runCatching { Gson().fromJson(it, StreakWidgetResponse::class.java) }.getOrNull()
        }

    private fun listenToBuses() {
        // A plan changed elsewhere (initial assessment, milestones) reloads the screen
        refreshPlansEventBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe { refreshTapContent() }
            .addTo(disposables)
        updateMilestonesEventBus.updatedMilestonesChanges()
            .observeOn(schedulerProvider.ui())
            .subscribe { updated -> if (updated) loadPlan() }
            .addTo(disposables)
        // An activity of the plan swapped from its detail: the backend gets the change, then the
        // plan is read again so the new activity takes the old one's place.
        changeActivityEventBus.consume()
            .subscribe { change ->
                viewModelScope.launch(ioDispatcher) {
                    tapRepository.changeActivity(change.newActivityId, change.oldActivity, change.changeOption)
                        .collect { result ->
                            result.onSuccess { loadTodayPlan() }
                                .onFailure { Timber.tag("changeActivity").e(it) }
                        }
                }
            }.addTo(disposables)
        activityChangedBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe { loadTodayPlan() }
            .addTo(disposables)
        // Content of the plan marked done in its detail: the plan is read again to show it done.
        detailsMenuEventBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe { loadTodayPlan() }
            .addTo(disposables)
    }

    // endregion

    // region plan

    /**
     * Marks an activity of today's plan done: the backend first, then the plan on screen (the
     * item with [instanceId] shows as completed). The streak the widget caches is read again.
     */
    fun markActivityCompleted(
        saveResponse: SaveResponse,
        instanceId: Int,
        areaId: Int,
        icon: String,
        source: Source,
        title: String,
    ) {
        activityRepository.markActivityComplete(saveResponse.activityId, instanceId, source.value)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                _state.update { markCompleted(it, instanceId).copy(streak = cachedStreak()) }
                eventLogger.logEvent(
                    AnalyticEvent.DAP_ACTIVITY_COMPLETED,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN),
                    mapOf(
                        EventParam.SOURCE to source.value,
                        EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
                        EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                    )
                )
            }, { Timber.tag("markActivityCompleted").e(it) })
            .addTo(disposables)
    }

    /** After an activity detail closes: a freemium user with no lives left sees the lives screen. */
    fun shouldShowVidasDopamine() {
        if (userExperienceHelper.isFreemiumVidas && vidasStore.remainingVidas <= 0) {
            _state.update { it.copy(shouldShowVidasDopamine = true, hasLivesLeft = false) }
            sendEffect(Effect.OpenDopamine)
        }
    }

    fun shouldOpenConvertToPremiumDialog() {
        _state.update { it.copy(openConvertToPremiumDialog = true) }
    }

    fun saveDapDisplayMode(mode: DapDisplayMode) {
        eventLogger.logEvent(
            AnalyticEvent.DAP_SELECT_ACTIVITY,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.TYPE to mode.name.lowercase())
        )
    }

    fun openStreak(streak: StreakWidgetResponse) = sendEffect(Effect.OpenStreak(streak))

    // endregion

    // region opening content

    /**
     * A locked activity opens for a freemium user who still has a life (spending it), and sends
     * anyone else to the premium process; an unlocked one opens at once.
     */
    fun validateUserVidasAndOpenActivity(
        locked: Boolean,
        activityId: Int,
        areaId: Int,
        instanceId: Int,
        source: Source,
        fromPlan: Boolean,
        flowId: Int = ThumbnailFlow.TAP.flowId,
        displayMode: DapDisplayMode? = null,
    ) {
        val open = Effect.OpenActivity(activityId, areaId, instanceId, source, fromPlan, flowId, displayMode)
        when {
            !locked -> sendEffect(open)
            userExperienceHelper.isFreemiumVidas && vidasStore.remainingVidas > 0 ->
                vidasStore.unlockActivity(activityId, source)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ left ->
                        _state.update { it.copy(hasLivesLeft = left > 0) }
                        sendEffect(open)
                    }, { Timber.tag("unlockActivity").e(it) })
                    .addTo(disposables)

            else -> sendEffect(Effect.OnLoadPP(source))
        }
    }

    fun validateUserVidasAndOpenCyvafenClass(
        locked: Boolean,
        classId: Int,
        areaId: Int,
        source: Source,
        cyvafenClassProgrammeId: Int?,
        subcategoryId: Int? = -1,
    ) = sendEffect(
        if (locked) Effect.OnLoadPP(source)
        else Effect.OpenCyvafenClass(classId, areaId, cyvafenClassProgrammeId ?: -1, source, subcategoryId)
    )

    fun validateOpenSlideshow(locked: Boolean, slideshowId: Int, source: Source = Source.TAP) =
        sendEffect(if (locked) Effect.OnLoadPP(source) else Effect.OpenSlideshow(slideshowId, source))

    fun validateOpenArticle(articleId: Int, isOnDemand: Boolean, locked: Boolean, source: Source) =
        sendEffect(if (locked) Effect.OnLoadPP(source) else Effect.OpenArticle(articleId, isOnDemand, source))

    fun validateOpenMasterClassLesson(locked: Boolean, masterClassId: Int, lessonId: Int, source: Source) =
        sendEffect(
            if (locked) Effect.OnLoadPP(source)
            else Effect.OpenMasterClassLesson(masterClassId, lessonId, source)
        )

    fun validateOpenLiveEvent(event: Event, source: Source) =
        sendEffect(if (event.locked) Effect.OnLoadPP(source) else Effect.OpenLiveEventDetail(event, source))

    // endregion

    // region live classes

    /** Saving a class the user had not saved yet, or unsaving one: the list shows the new flag. */
    fun favEvent(event: Event, isAlreadySaved: Boolean) = setEventSaved(event, !isAlreadySaved)

    fun unFavEvent(event: Event) = setEventSaved(event, false)

    private fun setEventSaved(event: Event, saved: Boolean) {
        _state.update { state ->
            state.copy(todayLiveClasses = state.todayLiveClasses.map {
                if (it.id == event.id) it.copy(isAlreadySaved = saved) else it
            })
        }
    }

    /** A freemium user spends a life on joining a live class. */
    fun spendEventLife(eventId: String) {
        viewModelScope.launch(ioDispatcher) {
            tapRepository.spendEventLife(eventId).collect { result ->
                result.onFailure { Timber.tag("spendEventLife").e(it) }
            }
        }
    }

    // endregion

    // region banners

    fun tapBannerData(banner: TapBanner) = _state.update { it.copy(tapBanner = banner) }

    /** Tells the backend what the user did with an in-TAP banner; a dismissed one leaves the feed. */
    fun notifyInDapInteraction(inAppId: Int, interaction: Interaction) {
        if (interaction == Interaction.DISMISSED) {
            _state.update { state -> state.copy(inTapBanners = state.inTapBanners.filterNot { it.id == inAppId }) }
        }
        viewModelScope.launch(ioDispatcher) {
            tapRepository.notifyInDapInteraction(inAppId, interaction).collect { result ->
                result.onFailure { Timber.tag("notifyInDapInteraction").e(it) }
            }
        }
    }

    // endregion

    // region babies and trackers

    fun getBabies() = refreshTapContent()

    fun showBabyListBottomSheet(show: Boolean) = _state.update { it.copy(showBabyListBottomSheet = show) }

    /** The chosen baby becomes the current one and the screen loads for it. */
    fun saveDefaultBabySelection(babyData: BabyData) {
        babyPrefs.babyId = babyData.id
        babyData.name?.let { babyPrefs.babyName = it }
        _state.update { it.copy(showBabyListBottomSheet = false, currentBabyId = babyData.id) }
        refreshTapContent()
    }

    /** Only premium users can add another baby; anyone else goes to the premium process. */
    fun initAddBabyFlow() {
        _state.update { it.copy(showBabyListBottomSheet = false) }
        if (!userPrefs.isPremium) sendEffect(Effect.OnLoadPP(Source.TAP))
    }

    fun showAddEntryBottomSheet(show: Boolean) = _state.update { it.copy(showAddEntryBottomSheet = show) }

    fun onEntrySelected(category: HealthCheckCategory) =
        _state.update { it.copy(entrySelected = category, showAddEntryBottomSheet = false) }

    /** A tracker whose timer runs shows it running; with no trackers loaded none does. */
    fun validateTimerStatus() = _state.update { state ->
        state.copy(
            isSleepTimerRunning = state.trackers.isNotEmpty() && state.isSleepTimerRunning,
            isBreastFeedTimerRunning = state.trackers.isNotEmpty() && state.isBreastFeedTimerRunning,
            isBottleFeedTimerRunning = state.trackers.isNotEmpty() && state.isBottleFeedTimerRunning,
            isPumpingTimerRunning = state.trackers.isNotEmpty() && state.isPumpingTimerRunning,
        )
    }

    // endregion

    // region parenting content and article collections

    fun getParentingContentSubcategoryContent(subcategoryId: Int) = _state.update {
        it.copy(
            selectedParentingContentSubcategoryId = subcategoryId,
            parentingContentSubcategoryContent = it.parentingContentCache[subcategoryId].orEmpty(),
        )
    }

    fun getArticleCollectionContent(articleCollectionId: Int) = _state.update {
        it.copy(
            selectedArticleCollectionId = articleCollectionId,
            articleCollectionContent = it.articleCollectionContentCache[articleCollectionId].orEmpty(),
        )
    }

    // endregion

    // region analytics

    fun eventClickGoToMyFamily() = logEvent(AnalyticEvent.EVENT_MY_FAMILY)

    fun eventArrowSeeBabyList() = logEvent(AnalyticEvent.EVENT_BABIES_LIST)

    fun eventShowBabiesBottomSheet() = logEvent(AnalyticEvent.EVENT_S_BABIES_LIST)

    fun subcategoryArticleEvent() = logEvent(AnalyticEvent.SUBCATEGORY)

    private fun logEvent(event: AnalyticEvent) = eventLogger.logEvent(
        event,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(EventParam.SOURCE to Source.TAP.value)
    )

    // endregion

    private fun sendEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) { _effect.send(effect) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        private fun today(): String = formatDateForCyvafenBackend(Calendar.getInstance())

        /** The day of [plans] dated [today]; the first day when none is (the backend sends today first). */
        internal fun todaysPlan(plans: List<ActivityPlan>, today: String): ActivityPlan? =
            plans.firstOrNull { it.date.startsWith(today) } ?: plans.firstOrNull()

        /**
         * The state with the activity of plan instance [instanceId] completed, in a pregnancy's
         * plan of the day and in every skill-tag plan of a born baby's.
         */
        internal fun markCompleted(state: TapState, instanceId: Int): TapState {
            val currentPlan = state.currentPlan.map { item ->
                if (item is Item && item.instanceId == instanceId) item.copy(completed = true) else item
            }
            val planData = state.planData?.let { plans ->
                fun List<PlansData.Content>?.done() = this?.map {
                    if (it.instanceId == instanceId) it.copy(completed = true, done = true) else it
                }
                fun PlansData.Dap.Plan?.done() = this?.copy(content = content.done())
                plans.copy(
                    dap = plans.dap.copy(
                        onTrack = plans.dap.onTrack.done(),
                        toReinforce = plans.dap.toReinforce.done(),
                        mastered = plans.dap.mastered.done(),
                        upcoming = plans.dap.upcoming.done(),
                        default = plans.dap.default?.let { it.copy(content = it.content.done().orEmpty()) },
                    )
                )
            }
            return state.copy(currentPlan = currentPlan, planData = planData)
        }
    }
}
