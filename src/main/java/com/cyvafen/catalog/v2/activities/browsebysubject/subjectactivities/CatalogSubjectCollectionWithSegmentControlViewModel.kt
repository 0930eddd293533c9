/*
 * Loads a subject or collection's activities, toys and header details through the repository,
 * pages through activities and toys, and exposes the result as a UiState StateFlow plus one-off
 * UserTypeEffect events. Setting id starts a combined first load. loadMore, loadActivities and
 * loadToys then fetch further pages for the selected segment and merge them into the held lists.
 * Nearly every change goes through updateState, which writes uiState and emits it on the main
 * dispatcher. A subscription started in init resets the state and reloads once the remaining count
 * reaches zero, and onCleared ends that subscription.
 */
package com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.catalog.v2.UserTypeEffect
import com.cyvafen.catalog.v2.activities.browsebysubject.subjectactivities.state.UiState
import com.cyvafen.catalog.v2.activities.repository.CatalogActivitiesRepository
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.mergeLists
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

@StabilityInferred(parameters = 0)
class CatalogSubjectCollectionWithSegmentControlViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val catalogActivitiesRepository: CatalogActivitiesRepository,
    private val disposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore
) : ViewModel() {

    companion object {
        private const val TAG_ACTIVITIES = "CatCollectionActivities"
        private const val TAG_TOYS = "CatalogToys"
        private const val TAG_DETAILS = "CatalogSubjectDetails"
        private const val TAG_PREGNANT_SUBJECT_ACTIVITIES = "CatSubjectActivities"
        private const val TAG_SUBJECT_TOYS = "CatalogSubjectToys"
    }

    /**
     * A non-null value is stored and starts loadAllData, while null is ignored and the old id
     * stays. isPrenatalCollection must be set first, because the load started here reads it.
     */
    var id: Int? = null
        set(value) {
            value?.let {
                field = value
                loadAllData()
            }
        }
    var isPrenatalCollection = false

    /**
     * Working copy that every state builder starts from. Writes made through updateState land
     * later on the main dispatcher, so a read right after a call can still see the older value.
     */
    var uiState = UiState()

    private val _effect = MutableSharedFlow<UserTypeEffect>()
    private val _state = MutableStateFlow(uiState)

    /**
     * The backing flow is created with no replay, so an effect emitted while nothing collects is
     * lost rather than queued.
     */
    val effect: SharedFlow<UserTypeEffect>
        get() = _effect.asSharedFlow()
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        // When the count drops to zero, the state is reset and the pager reset is signalled before
        // the reset state is published and everything is reloaded from the reset page.
        vidasStore.remainingVidasChanges()
            .subscribe { remainingVidas ->
                if (remainingVidas == 0) {
                    // Assigned directly rather than through updateState, so the loadAllData call
                    // below already reads the reset page number.
                    uiState = uiState.reset()
                    postEffect(UserTypeEffect.ResetPagerCount)
                    updateState(uiState)
                    loadAllData()
                }
            }.addTo(disposable)
    }

    private fun loadAllData() {
        // Only the loading flag changes here; the lists and page number are kept so new results
        // can be merged onto them.
        updateState(state = uiState.copy(isLoading = true))

        viewModelScope.launch(ioDispatcher) {
            // All three requests use the same page number, taken from uiState when the coroutine
            // runs.
            val activitiesFlow = catalogActivitiesRepository.loadActivitiesByCollectionId(
                isPrenatalCollection,
                id!!,
                uiState.currentPageNumber
            )
            val toysFlow = catalogActivitiesRepository.loadToysByCollectionId(
                id!!,
                uiState.currentPageNumber
            )
            val headerDetailsFlow = catalogActivitiesRepository.loadSubjectOrCollectionDetailsById(
                isPrenatalCollection,
                id!!
            )

            // combine emits only after each flow has produced a Result, and again whenever any of
            // them emits, pairing that value with the latest of the others.
            combine(activitiesFlow, toysFlow, headerDetailsFlow) { activities, toys, headerDetails ->
                val activitiesUiState: UiState? = activities.map {
                    UiState(
                        activities = mergeLists(
                            uiState.activities,
                            it.first
                        ),
                        currentPageNumber = uiState.currentPageNumber + 1,
                        totalPages = it.second
                    )
                }.getOrNull()
                val toysUiState: UiState? = toys.map {
                    // A null toy list is treated as empty, so merging still works, and the segment
                    // control is shown only when the response carries toys.
                    val toysList = if (it.data.toys.isNull()) emptyList() else it.data.toys
                    UiState(
                        toys = mergeLists(
                            uiState.toys,
                            toysList
                        ),
                        shouldShowSegmentControl = it.data.toys.isNotEmpty()
                    )
                }.getOrNull()
                val headerDetailsUiState: UiState? = headerDetails.map {
                    UiState(
                        title = it.title,
                        thumbnail = it.photo,
                        description = it.description
                    )
                }.getOrNull()

                activities.onFailure {
                    Timber.tag(TAG_PREGNANT_SUBJECT_ACTIVITIES).e(it)
                }
                toys.onFailure {
                    Timber.tag(TAG_SUBJECT_TOYS).e(it)
                }
                headerDetails.onFailure {
                    Timber.tag(TAG_DETAILS).e(it)
                }

                // The state changes only when all three requests succeed. If any fails, the
                // previous uiState is re-emitted with the loading flag cleared, after the failure
                // has been logged.
                if (activitiesUiState != null && toysUiState != null && headerDetailsUiState != null) {
                    // The page number is advanced once per successful combined load, so a load
                    // from page 1 leaves currentPageNumber at 2 for the next request.
                    uiState.copy(
                        activities = activitiesUiState.activities,
                        toys = toysUiState.toys,
                        isLoading = false,
                        currentPageNumber = uiState.currentPageNumber + 1,
                        totalPages = activitiesUiState.totalPages,
                        contentType = uiState.contentType,
                        shouldShowSegmentControl = toysUiState.shouldShowSegmentControl,
                        title = headerDetailsUiState.title,
                        thumbnail = headerDetailsUiState.thumbnail,
                        false,
                        description = headerDetailsUiState.description
                    )
                } else {
                    uiState.copy(isLoading = false)
                }
            }.collect {
                // Each combined emission replaces the held state, so a later emission from any one
                // flow republishes all three parts.
                updateState(it)
            }
        }
    }

    /**
     * With replace set, the toy list is emptied and paging restarts at page 1; otherwise the
     * current page is requested and its items are appended. Either way the Toys segment becomes
     * the selected one.
     */
    fun loadToys(replace: Boolean = false) {
        val pageNumber = if (replace) 1 else uiState.currentPageNumber
        val currentToys = if (replace) emptyList() else uiState.toys
        val newState = uiState.copy(
            isLoading = true,
            toys = currentToys,
            currentPageNumber = pageNumber,
            contentType = CatalogSegmentType.Toys
        )
        updateState(newState)
        viewModelScope.launch(ioDispatcher) {
            // In the non-replace case the page is read again inside the coroutine, so it reflects
            // any state update that landed before this point.
            catalogActivitiesRepository
                .loadToysByCollectionId(id!!, if (replace) 1 else uiState.currentPageNumber)
                .collect { result ->
                    result.onSuccess {
                        // On success the page counter moves up by one and totalPages comes from
                        // the response metadata. For example, a replace load of page 1 leaves
                        // currentPageNumber at 2.
                        updateState(
                            uiState.copy(
                                toys = mergeLists(
                                    uiState.toys,
                                    it.data.toys
                                ),
                                isLoading = false,
                                currentPageNumber = uiState.currentPageNumber + 1,
                                totalPages = it.meta.totalPages
                            )
                        )
                    }.onFailure {
                        Timber.tag(TAG_TOYS).e(it)
                        // On failure the lists and page number are kept and only the loading flag
                        // is cleared, so the same page is requested again on the next call.
                        updateState(uiState.copy(isLoading = false))
                    }
                }
        }
    }

    /**
     * Same paging rules as loadToys, but for activities, and it selects the Activities segment.
     * The page number captured here is the one sent in the request.
     */
    fun loadActivities(replace: Boolean = false) {
        val pageNumber = if (replace) 1 else uiState.currentPageNumber
        val currentActivities = if (replace) emptyList() else uiState.activities
        val newState = uiState.copy(
            isLoading = true,
            activities = currentActivities,
            currentPageNumber = pageNumber,
            contentType = CatalogSegmentType.Activities
        )
        updateState(newState)
        viewModelScope.launch(ioDispatcher) {
            catalogActivitiesRepository
                .loadActivitiesByCollectionId(
                    isPrenatalCollection,
                    id!!,
                    pageNumber
                )
                .collect { result ->
                    result.onSuccess {
                        // it.first holds the page's activities and it.second holds the total page
                        // count, which becomes the limit checked by loadMore.
                        updateState(
                            uiState.copy(
                                activities = mergeLists(
                                    uiState.activities,
                                    it.first
                                ),
                                isLoading = false,
                                currentPageNumber = uiState.currentPageNumber + 1,
                                totalPages = it.second
                            )
                        )
                    }.onFailure {
                        Timber.tag(TAG_ACTIVITIES).e(it)
                        updateState(uiState.copy(isLoading = false))
                    }
                }
        }
    }

    private fun updateState(
        state: UiState
    ) {
        // Running on the main dispatcher makes the assignment and the emission happen together, in
        // the order the updates were launched. StateFlow skips a value equal to the one it already
        // holds.
        viewModelScope.launch(mainDispatcher) {
            uiState = state
            _state.emit(uiState)
        }
    }

    fun handleLockActivity(activity: BaseActivity.Activity) {
        // Only a non-premium user opening a locked activity gets the OnLoadPP effect. Premium
        // users, or anyone opening an unlocked activity, get OnLoadActivity.
        if (!userExperienceHelper.isPremiumUser && activity.isLocked)
            postEffect(UserTypeEffect.OnLoadPP())
        else
            postEffect(UserTypeEffect.OnLoadActivity(activity))
    }

    fun loadMore() {
        // Does nothing unless canLoadMore allows it. Activities pages load only for the Activities
        // segment, and any other content type loads toys.
        if (uiState.canLoadMore()) {
            when (uiState.contentType) {
                CatalogSegmentType.Activities -> {
                    loadActivities()
                }
                else -> {
                    loadToys()
                }
            }
        }
    }

    private fun postEffect(effect: UserTypeEffect) {
        // Effects are emitted on the main dispatcher, in their own coroutine, so a caller never
        // waits for a collector.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    override fun onCleared() {
        // Clearing disposes the subscription started in init, so it no longer resets or reloads
        // this ViewModel after it is cleared.
        disposable.clear()
        super.onCleared()
    }
}
