/*
 * Holds the activity detail screen's state in one StateFlow and its one-shot requests to the host
 * in another. loadActivity records the parameters, resets progress and error, then fetches through
 * one of three routes: classrooms (RxJava), on-demand or regular detail (coroutines on
 * ioDispatcher). Each route feeds onLoaded or onLoadFailed. Later actions (favourite, done, rate,
 * share, milestone answers) reuse the stored activityId, so loadActivity must run before them. Rx
 * subscriptions go into the shared CompositeDisposable, which is cleared in onCleared; coroutines
 * run in viewModelScope. Success may also broadcast on event buses so other screens can update.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.activitydetail.activitydetailplayer.repository.IActivityRepo
import com.cyvafen.activitydetail.activitydetailplayer.state.Effect
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.activity.LoadActivityInteractor
import com.cyvafen.interactors.activity.LoadCustomClassroomsActivityInteractor
import com.cyvafen.interactors.activity.MarkActivityAsCompletedInteractor
import com.cyvafen.interactors.activity.MarkCustomActivityAsCompletedInteractor
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.utilities.ActivityType
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import com.cyvafen.utilitiesandroid.cache.repository.favorites.IFavoritesRepository
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import com.cyvafen.utilitiesandroid.eventbus.DetailsContentType
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.FavoriteBus
import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogEventBus
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.RateEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogEventBus
import com.cyvafen.utilitiesandroid.eventbus.player.ChangeActivityEventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the activity detail screen ([com.cyvafen.activitydetail.ActivityDetailScreen]): loads
 * the activity from the backend, and handles what the screen's actions change there (done,
 * favourite, rating, share link, milestone answers). What needs the host (opening the premium
 * process, the share sheet, the full-screen player, the rate sheet) goes out as an [Effect].
 */
class ActivityDetailPlayerViewModel(
    private val loadCustomActivityInteractor: LoadCustomClassroomsActivityInteractor,
    private val loadActivityInteractor: LoadActivityInteractor,
    private val activityRepo: IActivityRepo,
    private val markActivityAsCompletedInteractor: MarkActivityAsCompletedInteractor,
    private val markCustomActivityAsCompletedInteractor: MarkCustomActivityAsCompletedInteractor,
    private val userPrefs: IUserPrefsV2,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
    private val favoritesRepository: IFavoritesRepository,
    private val userExperienceHelper: UserExperienceHelper,
    private val completedBus: ActivityCompletedBus,
    private val openDetailEventBus: OpenDetailEventBus,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val detailsMenuEventBus: DetailsMenuEventBus,
    private val favoriteBus: FavoriteBus,
    private val onLoadNewActivity: ChangeActivityEventBus,
    private val markMilestonesDialogEventBus: MarkMilestonesDialogEventBus,
    private val goPremiumDialogEventBus: GoPremiumDialogEventBus,
    private val rateEventBus: RateEventBus,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Every change goes through update with copy, so concurrent writers from the IO dispatcher and
     * the UI thread do not lose each other's fields.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** The last effect; effects that may repeat carry an id so that each one is a new value. */
    private val _effect = MutableStateFlow<Effect?>(null)
    /**
     * Exposed as a plain Flow. The host still gets the StateFlow's replay of the latest value on
     * subscribe and handles that itself.
     */
    val effect: Flow<Effect?> = _effect

    /**
     * -1 until loadActivity runs. Favourite, rating and share requests all use this stored id.
     */
    private var activityId = -1
    private var collectionId: Int? = null

    /**
     * Loads the activity: classroom (educator-made) classes through the classrooms service,
     * on-demand content through its own route, everything else through the activity detail.
     */
    fun loadActivity(
        id: Int,
        collectionId: Int?,
        typeId: Int,
        openFromPlan: Boolean,
        source: Source,
        thumbnailFlowId: Int?,
        subCategoryId: Int?,
    ) {
        // Kept so that OnRetry can reload with the same parameters.
        activityId = id
        this.collectionId = collectionId
        val activityType = ActivityType.fromId(typeId)
        // The old activityDetail stays in the copy, so a reload or retry still shows the last
        // loaded data under the progress bar.
        _uiState.update {
            it.copy(
                progressBarVisible = true,
                occurredError = false,
                activityType = activityType,
                openFromPlan = openFromPlan,
                source = source,
                thumbnailFlowId = thumbnailFlowId,
                subCategoryId = subCategoryId,
                isPrenatal = babyPrefs.isPrenatal,
                userName = userPrefs.userName.orEmpty(),
            )
        }
        // Classroom classes take the RxJava route and return early, so loadCanMarkAsFavorite does
        // not run for them.
        if (activityType is ActivityType.ClassroomClass) {
            loadCustomActivityInteractor.getClassroomsActivityDetail(id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { result ->
                    when (result) {
                        is LoadCustomClassroomsActivityInteractor.Result.Success -> onLoaded(result.activity)
                        is LoadCustomClassroomsActivityInteractor.Result.Failure -> onLoadFailed(result.error)
                        // The progress bar is already on from the update above, so the in-progress
                        // result adds nothing.
                        LoadCustomClassroomsActivityInteractor.Result.InProgress -> Unit
                    }
                }
                .addTo(disposables)
            return
        }
        // An explicit id wins. Otherwise a TAP source gives ThumbnailFlow.TAP's id and any other
        // source, UNDEFINED included, gives CATALOG's.
        val flowId = thumbnailFlowId ?: defaultThumbnailFlowId(source)
        // The request runs on ioDispatcher; the state updates from here are safe because
        // MutableStateFlow.update is atomic.
        viewModelScope.launch(ioDispatcher) {
            val detail = if (activityType is ActivityType.OnDemand) {
                activityRepo.getOnDemandActivityDetail(id, flowId, subCategoryId)
            } else {
                // Regular activities also send the stored programme, the source's value and the
                // collection.
                activityRepo.getActivityDetail(id, userPrefs.programmeId, flowId, source.value, collectionId)
            }
            // Each emitted result replaces the state, so a source emitting more than once shows
            // the latest outcome.
            detail.collect { result ->
                result.onSuccess(::onLoaded).onFailure(::onLoadFailed)
            }
        }
        // Runs alongside the detail request, so a favourite tap may come before this answer
        // arrives.
        loadCanMarkAsFavorite()
    }

    /**
     * Clears both the progress bar and any earlier error. A null done, completed or faved counts
     * as false; for example, done = null with completed = true still gives isDone = true.
     */
    private fun onLoaded(activity: ActivityDetailPlayerData) {
        _uiState.update {
            it.copy(
                progressBarVisible = false,
                occurredError = false,
                activityDetail = activity,
                isFavorite = activity.faved == true,
                isDone = activity.done == true || activity.completed == true,
            )
        }
    }

    /**
     * Only progress and the error flag change, so any earlier activityDetail stays on screen.
     */
    private fun onLoadFailed(error: Throwable) {
        Timber.tag("ActivityDetail").e(error)
        _uiState.update { it.copy(progressBarVisible = false, occurredError = true) }
    }

    /**
     * Only a success changes canMarkAsFavorite; a failure leaves its current value.
     */
    private fun loadCanMarkAsFavorite() {
        viewModelScope.launch(ioDispatcher) {
            favoritesRepository.canMarkAsFavorite().collect { result ->
                result.onSuccess { can -> _uiState.update { it.copy(canMarkAsFavorite = can) } }
            }
        }
    }

    /**
     * Receives only the actions the host does not handle itself. Unlisted actions are ignored.
     */
    fun onUiAction(action: UiAction) {
        when (action) {
            // Reloads with what the last load stored; activityType.id turns the type back into the
            // id that loadActivity expects.
            UiAction.OnRetry -> with(_uiState.value) {
                loadActivity(activityId, collectionId, activityType.id, openFromPlan, source, thumbnailFlowId, subCategoryId)
            }
            // OnFavorite carries the state before the tap; favoriteActivity takes the state asked for.
            is UiAction.OnFavorite -> favoriteActivity(!action.isFavorite)
            is UiAction.OnDone -> markActivityAsCompleted(action.activityId, action.areaId, action.milestoneListSize)
            is UiAction.OnRate, UiAction.OnRateOnDemandActivity ->
                _effect.value = Effect.DisplayRateBottomSheet(fromDoneButton = false)
            is UiAction.OnSubmitRating -> rateActivity(action.rate, action.comment)
            is UiAction.OnShare -> getSharedLink()
            is UiAction.OnMilestoneItemClicked -> saveMilestone(action.milestoneId, action.answer)
            is UiAction.OnSkipIntroClick -> userPrefs.setSkipVideoIntro(true)
            is UiAction.OnFullScreenClick -> _uiState.value.activityDetail?.let { detail ->
                _effect.value = Effect.OnFullScreenPlayer(
                    skipSecond = detail.skipSecond,
                    isSkipActive = detail.isSkipActive,
                    urlArray = detail.videos,
                    area = CyvafenArea.fromId(detail.areaId),
                    activityId = detail.id,
                    actType = detail.activityType.orEmpty(),
                    currentTime = action.currentTime
                )
            }
            is UiAction.OnRecommendedContentClick ->
                _effect.value = Effect.OnRecommendedContentClick(action.subcategoryContent)
            else -> Unit
        }
    }

    /**
     * A freemium user may save a favourite only while having none (canMarkAsFavorite); past that
     * the premium process opens instead. Removing one is always allowed.
     */
    fun favoriteActivity(isFavorite: Boolean) {
        // Example: a freemium user with canMarkAsFavorite false asking to add gets OnLoadPP with
        // Source.CATALOG_FAVORITE, and no request is sent. Asking to remove skips this check.
        if (isFavorite && userExperienceHelper.isFreemiumVidas && !_uiState.value.canMarkAsFavorite) {
            _effect.value = Effect.OnLoadPP(defaultSource = Source.CATALOG_FAVORITE)
            return
        }
        viewModelScope.launch(ioDispatcher) {
            // isFavorite is the state wanted after the tap: true saves, false removes.
            val request = if (isFavorite) {
                favoritesRepository.saveFavoriteActivity(activityId)
            } else {
                favoritesRepository.removeFavoriteActivity(activityId)
            }
            request.collect { result ->
                result.onSuccess {
                    // The state flips only after the backend confirms, so a failed request leaves
                    // the heart as it was.
                    _uiState.update { it.copy(isFavorite = isFavorite) }
                    // Sends (activityId, isFavorite) so other screens can update their copy.
                    favoriteBus.accept(Pair(activityId, isFavorite))
                }.onFailure { Timber.tag("ActivityDetail").e(it) }
            }
        }
    }

    /**
     * Marks the activity done; then the milestones it works on are offered, or, with none, the
     * rating.
     */
    private fun markActivityAsCompleted(activityId: Int, areaId: Int, milestoneListSize: Int) {
        // A prenatal profile sends its baby id as pregnancyId and leaves babyId null; otherwise it
        // is the other way round.
        val body = MilestoneBody(
            babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
            pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
            activityId = activityId,
            programmeId = userPrefs.programmeId,
            source = _uiState.value.source.value,
            locale = userPrefs.language
        )
        // Runs on the IO scheduler and delivers on the UI scheduler. On failure the error is only
        // logged and isDone stays unchanged.
        markActivityAsCompletedInteractor.markActivity(body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                when (result) {
                    is MarkActivityAsCompletedInteractor.Result.Success -> {
                        _uiState.update { it.copy(isDone = true) }
                        // Tells other screens this activity is now done.
                        completedBus.accept(Pair(activityId, true))
                        detailsMenuEventBus.accept(DetailsContentType.Activity)
                        // Example: milestoneListSize 3 gives OnValidateMilestonesFlow, and the
                        // host opens the milestones sheet in done mode. 0 gives the rating sheet
                        // with fromDoneButton = true.
                        _effect.value = if (milestoneListSize > 0) {
                            Effect.OnValidateMilestonesFlow
                        } else {
                            Effect.DisplayRateBottomSheet(fromDoneButton = true)
                        }
                    }
                    is MarkActivityAsCompletedInteractor.Result.Failure ->
                        Timber.tag("ActivityDetail").e(result.error)
                }
            }
            .addTo(disposables)
    }

    /**
     * Marks an educator-made (classroom) activity done through the classrooms service, which takes
     * only the id and the source; activityType is the event type the caller reports it under.
     */
    fun markCustomActivityAsCompleted(activityId: Int, activityType: String) {
        // On success this sets isDone and posts on completedBus only. Unlike
        // markActivityAsCompleted, it sends no effect and does not notify detailsMenuEventBus.
        viewModelScope.launch(ioDispatcher) {
            markCustomActivityAsCompletedInteractor.markCustomActivity(activityId, _uiState.value.source).collect { result ->
                result.onSuccess {
                    _uiState.update { it.copy(isDone = true) }
                    completedBus.accept(Pair(activityId, true))
                }.onFailure { Timber.tag("ActivityDetail").e(it) }
            }
        }
    }

    /**
     * Failures are only logged, and success changes no state.
     */
    private fun rateActivity(rate: Boolean, comment: String) {
        viewModelScope.launch(ioDispatcher) {
            activityRepo.rateActivity(activityId, rate, comment).collect { result ->
                result.onFailure { Timber.tag("ActivityDetail").e(it) }
            }
        }
    }

    fun getSharedLink() {
        // Asks the backend for a shareable link for the stored activity. The link goes out as
        // OnShareLink, which the host opens in the share chooser; errors are only logged.
        activityRepo.unlockActivity(ShareUnlockBody(shareableType = "Activity", shareableId = activityId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                _effect.value = Effect.OnShareLink(response.data.shareableLink)
            }, { Timber.tag("ActivityDetail").e(it) })
            .addTo(disposables)
    }

    /**
     * Sends one answer per call and keeps no local record; failures are only logged.
     */
    private fun saveMilestone(milestoneId: Int, answer: Int) {
        viewModelScope.launch(ioDispatcher) {
            activityRepo.saveMilestone(milestoneId, answer).collect { result ->
                result.onFailure { Timber.tag("ActivityDetail").e(it) }
            }
        }
    }

    /**
     * TAP gets the TAP flow; any other source, UNDEFINED included, gets the catalog flow.
     */
    private fun defaultThumbnailFlowId(source: Source): Int =
        (if (source == Source.TAP) ThumbnailFlow.TAP else ThumbnailFlow.CATALOG).flowId

    override fun onCleared() {
        // Disposes the Rx subscriptions; viewModelScope's coroutines are cancelled by ViewModel
        // itself.
        disposables.clear()
        super.onCleared()
    }
}
