/*
 * Drives the health-check screen, sending state out as a StateFlow of UiState and one-shot
 * commands as a SharedFlow of Effect. On creation it marks loading, reads which sleep, breast-feed
 * and pumping timers are active, and subscribes to an RxJava event bus whose entry-change events
 * reload the dashboard. The screen sends each user intent through dispatchUiAction, which
 * refreshes the timers, starts a dashboard collection on the IO dispatcher, or maps a tracker
 * typeId to an Effect. Dashboard results replace the trackers list and end loading.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.data.repository.TrackerTimerRepository
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.Effect
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.UiState
import com.cyvafen.babytracker.utils.extension.getTimerNotificationId
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealth
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealthChangeEventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class HealthCheckViewModel(
    private val babyPrefs: IBabyPrefs,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val trackerTimerRepository: TrackerTimerRepository,
    private val lastHealthChangeEventBus: LastHealthChangeEventBus,
    private val disposables: CompositeDisposable,
    private val eventLogger: IEventLogger,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * babyName is read from prefs only here, and nothing later in this class changes it, so it
     * keeps the value from construction.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            babyName = babyPrefs.getBabyName()
        )
    )

    internal val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay and no buffer. emit waits until the current collectors take the
     * effect, and an effect emitted while nothing collects is dropped rather than kept for a later
     * collector.
     */
    private var _effect: MutableSharedFlow<Effect> =
        MutableSharedFlow()

    internal val effect: SharedFlow<Effect> =
        _effect.asSharedFlow()

    init {
        // isLoading is cleared only by a dashboard emission. Init does not request the
        // dashboard, so loading stays true until OnUpdateData or an OnEntryChange event arrives.
        this._uiState.update { it.copy(isLoading = true) }
        validateTimerStatus()
        // Only OnEntryChange events trigger a reload, and any other LastHealth event is ignored.
        // The subscription is added to the injected disposables, so it lives as long as that
        // composite does.
        lastHealthChangeEventBus
            .consume()
            .subscribe { action ->
                if (action is LastHealth.OnEntryChange) {
                    getLastHealthTracks()
                }
            }.addTo(disposables)
    }

    /**
     * Each timer id is derived from the baby id plus the option's timerTypeId. Breast feeding and
     * pumping count as active if either the left or right timer is active.
     */
    private fun validateTimerStatus() {
        val babyId = babyPrefs.getBabyId()
        // All three flags are computed inside one update, so the screen sees them change together.
        // The || short-circuits, so when the left timer is active the right one is not queried.
        // update may rerun its lambda if the state changed concurrently, which repeats the
        // repository calls.
        this._uiState.update {
            it.copy(
                isSleepTimerRunning = trackerTimerRepository.isTimerActive(
                    babyId.getTimerNotificationId(
                        BabyTrackerTimerOptions.SLEEPING.timerTypeId
                    )
                ),
                isBreastFeedTimerRunning = trackerTimerRepository.isTimerActive(
                    babyId.getTimerNotificationId(
                        BabyTrackerTimerOptions.LEFT_BREAST_FEED.timerTypeId
                    )
                ) || trackerTimerRepository.isTimerActive(
                    babyId.getTimerNotificationId(
                        BabyTrackerTimerOptions.RIGHT_BREAST_FEED.timerTypeId
                    )
                ),
                isPumpingTimerRunning = trackerTimerRepository.isTimerActive(
                    babyId.getTimerNotificationId(
                        BabyTrackerTimerOptions.LEFT_PUMPING.timerTypeId
                    )
                ) || trackerTimerRepository.isTimerActive(
                    babyId.getTimerNotificationId(
                        BabyTrackerTimerOptions.RIGHT_PUMPING.timerTypeId
                    )
                )
            )
        }
    }

    private fun getLastHealthTracks() {
        // Each call launches a new collection that runs for as long as the repository flow keeps
        // emitting, and it is cancelled with viewModelScope. A new call does not cancel earlier
        // collections.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.getHealthCheckDashboard().collect { value ->
                value.exceptionOrNull().let { error ->
                    if (error == null) {
                        val lastHealthTracks: List<BabyTrackOptionWithDetails> = value.getOrThrow()
                        _uiState.update { it.copy(isLoading = false, trackers = lastHealthTracks) }
                        // Every successful emission also hides all bottom sheets, so any open
                        // sheet is dismissed whenever fresh data arrives, including reloads
                        // triggered by the event bus.
                        updateEffect(Effect.OnHideAllBottomSheet())
                    } else {
                        // On failure the error is logged and loading ends, while the previous
                        // lastHealthTracks stay as they were.
                        Timber.tag("get last tracks").e("Error:$error")
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }

    }

    /**
     * This is the single entry point for UI intents. Card taps and add taps are routed by typeId,
     * OnValidateTimers re-reads the timer state, and OnUpdateData starts a dashboard load.
     */
    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnAddTracker -> {
                validateAddTracker(action.typeId)
            }
            is UiAction.OnCardClick -> {
                validateHomeTracker(action.typeId)
            }
            UiAction.GoToReminder -> updateEffect(Effect.GoToReminder())
            UiAction.OnValidateTimers -> validateTimerStatus()
            UiAction.OnUpdateData -> getLastHealthTracks()
        }
    }

    /**
     * A typeId that matches none of the six options emits nothing. Solid is the one case that goes
     * to its entry screen instead of a home view.
     */
    private fun validateHomeTracker(typeId: Int) {
        when(typeId) {
            BabyTrackOption.Sleep.typeId -> updateEffect(Effect.ShowSleepHome())
            BabyTrackOption.Feed.typeId -> updateEffect(Effect.ShowFeedHome())
            BabyTrackOption.Growth.typeId -> updateEffect(Effect.ShowGrowthHome())
            BabyTrackOption.Pump.typeId -> updateEffect(Effect.ShowPumpHome())
            BabyTrackOption.Diaper.typeId -> updateEffect(Effect.ShowDiapersHome())
            BabyTrackOption.Solid.typeId -> updateEffect(Effect.GoToSolidEntry())
        }
    }

    /**
     * This uses the same six typeIds as validateHomeTracker, mapped to add-entry effects, and an
     * unmatched typeId does nothing.
     */
    private fun validateAddTracker(typeId: Int) {
        when(typeId) {
            BabyTrackOption.Sleep.typeId -> updateEffect(Effect.ShowAddSleepEntry())
            BabyTrackOption.Feed.typeId -> updateEffect(Effect.ShowAddFeedEntry())
            BabyTrackOption.Pump.typeId -> updateEffect(Effect.ShowAddPumpEntry())
            BabyTrackOption.Growth.typeId -> updateEffect(Effect.ShowAddGrowthEntry())
            BabyTrackOption.Diaper.typeId -> updateEffect(Effect.ShowAddGDiaperEntry())
            BabyTrackOption.Solid.typeId -> updateEffect(Effect.GoToAddSolidEntry())
        }
    }

    /**
     * emit suspends until collectors receive the effect, so emitting inside a launched coroutine
     * keeps callers from waiting.
     */
    private fun updateEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
