/*
 * Loads the available interests when the view model is created and exposes them through a
 * StateFlow of UiState. It saves the user's choices and records, per baby, that the interests
 * bottom sheet has been seen. Repository flows are collected on ioDispatcher, while every state
 * change goes through updateState, which runs on mainDispatcher. Each new state is a copy of
 * _uiState as it stands when the copy is built. So the order in which the main-dispatcher
 * coroutines run decides the final state.
 */
package com.cyvafen.catalog.v2.interests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.catalog.v2.interests.repository.InterestsRepository
import com.cyvafen.catalog.v2.interests.state.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.healthinterests.InterestSetting

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class InterestsViewModel(
    private val interestsRepository: InterestsRepository,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The latest state set by updateState, and the base that every copy starts from. It only
     * changes inside coroutines launched on mainDispatcher.
     */
    private var _uiState = UiState()

    private val _state = MutableStateFlow(_uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    init {
        // Loading begins as soon as the view model is created, with no call needed from the view.
        loadInterests()
    }

    /**
     * Fetches the list of interests available
     */
    private fun loadInterests() {
        updateState(_uiState.copy(isLoading = true))

        viewModelScope.launch(ioDispatcher) {
            interestsRepository.getInterests()
                .collect { result ->
                    if (result.isSuccess) {
                        updateState(
                            _uiState.copy(
                                isLoading = false,
                                interests = result.getOrThrow()
                            )
                        )
                    }
                    // On failure the error is logged and isLoading is cleared.
                    if (result.exceptionOrNull() != null) {
                        Timber.tag(TAG).d("An error occurred while loading interests")
                        updateState(_uiState.copy(isLoading = false))
                    }
                }
        }
    }

    /**
     * Persist in local storage that interests must not be displayed again
     */
    fun doNotShowBottomSheetAgain(isTrackable: Boolean = false) {
        // The stored set is copied into a new HashSet before the add. The whole set is then
        // assigned back to prefs. Adding an id that is already present leaves the set unchanged,
        // so repeated calls for the same baby do no harm.
        val viewedBabies = HashSet(userPrefs.interestsBottomSheetViewedBabies)
        viewedBabies.add(babyPrefs.babyId.toString())

        userPrefs.interestsBottomSheetViewedBabies = viewedBabies

        // saveInterests calls this with the default false. A successful save therefore logs only
        // the choose event, never the skip event.
        if (isTrackable)
            logSkipInterestsEvent()
    }

    /**
     * Save per-baby interests and interests previously selected by the user.
     * @param savedInterests Interests previously selected by the user
     */
    fun saveInterests(savedInterests: List<InterestSetting>) {
        // Finds the loaded interests whose id is not among the passed settings. For example, with
        // loaded ids 1, 2 and 3 and savedInterests holding only id 2, this yields 1 and 3. If
        // nothing has loaded yet, it is empty.
        val interestsToUnSave = _uiState.interests.filter {
            !savedInterests.map { selectedInterest -> selectedInterest.interestId }
                .contains(it.id)
        }

        // The passed settings are sent as they are, followed by a deselected entry for each
        // missing interest. The example above submits 2 with its given flag, then 1=false and
        // 3=false.
        val interestsToSubmit = savedInterests + interestsToUnSave.map {
            InterestSetting(interestId = it.id, isSelected = false)
        }

        updateState(_uiState.copy(isLoading = true))

        viewModelScope.launch(ioDispatcher) {
            interestsRepository.saveInterests(interestsToSubmit)
                .collect { result ->
                    if (result.isSuccess) {
                        logChooseInterestsEvent()
                        updateState(_uiState.copy(isLoading = false))
                        // The sheet is marked as seen only after a successful save; a failed save
                        // leaves it eligible to show again.
                        doNotShowBottomSheetAgain()
                    }
                    if (result.exceptionOrNull() != null) {
                        Timber.tag(TAG).d("An error occurred while saving interests")
                        updateState(_uiState.copy(isLoading = false))
                    }
                }
        }

    }

    /**
     * Log interests selected in analytics
     */
    private fun logChooseInterestsEvent() {
        eventLogger.logEvent(
            AnalyticEvent.CHOOSE_INTERESTS,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        )
    }

    /**
     * Log that the user skipped set up interests in analytics
     */
    private fun logSkipInterestsEvent() {
        eventLogger.logEvent(
            AnalyticEvent.SKIP_INTERESTS,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL)
        )
    }

    /**
     * Sets new state for the view
     */
    private fun updateState(state: UiState) {
        // Each call launches its own coroutine, so the assignment and the emit happen on
        // mainDispatcher even when the call comes from an io coroutine.
        viewModelScope.launch(mainDispatcher) {
            _uiState = state
            // StateFlow drops a value equal to its current one, so a copy that changes nothing
            // reaches no collector.
            _state.emit(_uiState)
        }
    }

    companion object {
        private const val TAG = "CatalogInterest"
    }
}
