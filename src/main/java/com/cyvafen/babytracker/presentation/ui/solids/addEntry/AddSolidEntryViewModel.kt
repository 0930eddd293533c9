/*
 * Backs the form for adding or editing a solid-food entry. It keeps every form value in one
 * `UiState` held in a `StateFlow`, and it changes that state only through `dispatchUiAction`. On
 * save, it builds a request from the current state. If the state holds an entry id, the request
 * goes to the repository's update call; otherwise it goes to the add call. On success it posts a
 * one-shot `Effect` through a `SharedFlow` and logs analytics; it also logs a screen event when it
 * is created.
 */
package com.cyvafen.babytracker.presentation.ui.solids.addEntry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood
import com.cyvafen.babytracker.utils.enums.FoodReaction
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.AddSolidEntryRequest
import com.cyvafen.utilities.convertUtcStringToLocalCalendar
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.Calendar

class AddSolidEntryViewModel(
    private val eventLogger: IEventLogger,
    private val babyPrefs: IBabyPrefs,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * `_uiState` exists. `entryLogEvent` therefore must keep to constructor parameters and must
     * not read the state.
     */
    init {
        entryLogEvent()
    }

    /**
     * The starting state holds the baby's birthday, parsed from prefs, and the current moment as
     * the selected date. Every other field takes its `UiState` default until an action changes it.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            babyBirthday = getCyvafenDateFromString(
                babyPrefs.getBabyBirthday()
            ),
            selectedDate = Calendar.getInstance()
        )
    )
    internal val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * This is the only public way to change the state. Every branch is either a synchronous
     * `update` on `_uiState` or, for `OnSaveClick`, the start of an asynchronous save.
     */
    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnDateChange ->
                _uiState.update {
                    it.copy(selectedDate = uiAction.date)
                }

            is UiAction.OnDeleteFruit ->
                _uiState.update {
                    // The filter keeps the foods that are not equal to the given food under
                    // `equals`. Every equal copy is removed, and the list can end up empty.
                    it.copy(selectedFoods = it.selectedFoods.filter { selectedFood ->
                        selectedFood != uiAction.food
                    })
                }

            is UiAction.OnFoodsReceived ->
                _uiState.update {
                    // The received list replaces the current selection completely instead of
                    // merging with it.
                    it.copy(selectedFoods = uiAction.foods)
                }

            is UiAction.OnFoodReactionClick -> {
                updateFoodReaction(uiAction.foodReaction)
            }

            UiAction.OnSaveClick -> {
                saveEntry()
            }
            is UiAction.OnSelectAllergicClick -> {
                updateAllergic(uiAction.allergic)
            }
            is UiAction.OnEntryNotes -> {
                updateNotes(uiAction.notes)
            }
            is UiAction.OnLoadEntryForEdit -> {
                loadEntryForEdit(uiAction.entryDetail)
            }
        }
    }

    /**
     * With the default `MutableSharedFlow()` there is no replay and no buffer. An effect emitted
     * while nothing is collecting is dropped and not kept for a later collector.
     */
    private val _effect = MutableSharedFlow<Effect>()
    internal val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    private fun postEffect(effect: Effect) {
        // The effect is emitted from a new coroutine on the main dispatcher. The IO collector that
        // calls this therefore never suspends while waiting for the UI to receive the effect.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    private fun updateFoodReaction(foodReaction: FoodReaction) {
        _uiState.update {
            it.copy(foodReaction = foodReaction)
        }
    }

    private fun updateAllergic(allergic: Boolean) {
        _uiState.update { it.copy(allergic = allergic) }
    }

    private fun updateNotes(notes: String) {
        _uiState.update { it.copy(notes = notes) }
    }

    private fun loadEntryForEdit(entryDetail: SolidEntryDetail) {
        // Falls back to the current time when the stored date cannot be parsed
        val calendar = convertUtcStringToLocalCalendar(
            entryDetail.eatenAt,
            format = "yyyy-MM-dd HH:mm:ss"
        ) ?: Calendar.getInstance()
        // Setting `entryId` here switches a later save from add to update. If no `FoodReaction`
        // has a matching `reactionValue`, `find` returns null and the reaction is cleared.
        _uiState.update {
            it.copy(
                entryId = entryDetail.id,
                selectedDate = calendar,
                selectedFoods = entryDetail.foodItems,
                foodReaction = FoodReaction.entries.find { fr -> fr.reactionValue == entryDetail.foodReaction },
                allergic = entryDetail.isAllergic,
                notes = entryDetail.notes
            )
        }
    }

    // An entry id means an existing entry is being edited
    private fun saveEntry() {
        // The id is read from the state at click time. A form that was loaded for editing
        // therefore stays in update mode for every later save.
        val currentEntryId = _uiState.value.entryId
        if (currentEntryId != null) {
            updateSolidEntry(currentEntryId)
        } else {
            addSolidEntry()
        }
    }

    private fun addSolidEntry() {
        // isLoading is set before the coroutine starts, so the flag is already visible when this
        // returns. Every exit path below clears it again: a missing date, a failure and a success.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            val request = buildRequest() ?: run {
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            // Each emitted result clears isLoading. Only a success logs the analytics event and
            // posts the effect. A failure is only logged.
            babyTrackerRepository
                .addSolidEntry(request)
                .collect { result ->
                    result.fold(
                        onFailure = { exception ->
                            Timber.e(exception, "Error add solid entry")
                            _uiState.update { it.copy(isLoading = false) }
                        },
                        onSuccess = {
                            _uiState.update { state -> state.copy(isLoading = false) }
                            logSaveOrEditEvent(isEditMode = false)
                            postEffect(Effect.AddSolidEntrySuccess)
                        },
                    )
                }
        }
    }

    /**
     * This mirrors `addSolidEntry` step for step, including the `isLoading` handling. It differs
     * only in the repository call, which takes the entry id, and in logging the edit event;
     * success posts the same `AddSolidEntrySuccess` effect.
     */
    private fun updateSolidEntry(entryId: Int) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            val request = buildRequest() ?: run {
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            babyTrackerRepository
                .updateSolidEntry(entryId, request)
                .collect { result ->
                    result.fold(
                        onFailure = { exception ->
                            Timber.e(exception, "Error update solid entry")
                            _uiState.update { it.copy(isLoading = false) }
                        },
                        onSuccess = {
                            _uiState.update { state -> state.copy(isLoading = false) }
                            logSaveOrEditEvent(isEditMode = true)
                            postEffect(Effect.AddSolidEntrySuccess)
                        },
                    )
                }
        }
    }

    /**
     * This reads the state once, inside the IO coroutine, so it sees whatever values the state
     * holds when it runs. It returns null only when `selectedDate` is null; the callers then clear
     * `isLoading` and send nothing.
     */
    private fun buildRequest(): AddSolidEntryRequest? {
        val state = _uiState.value
        val selectedDate = state.selectedDate ?: return null

        // Epoch millis do not depend on a time zone, so they are formatted as a UTC date-time.
        // This is the reverse of `loadEntryForEdit`, which turns the stored UTC string back into a
        // local `Calendar`.
        val dateTime = selectedDate.timeInMillis.longToUTCFormatDateTime()

        val foodItems = state.selectedFoods
            .toFoodItemList()

        // An unset reaction is sent as a null reaction. The request uses the enum's `id`, while
        // `loadEntryForEdit` matches on `reactionValue`.
        val foodReactionId = state.foodReaction?.id

        return AddSolidEntryRequest(
            type = "solids",
            healthCheck = AddSolidEntryRequest.HealthCheck(
                eatenAt = dateTime,
                foodItems = foodItems,
                reaction = foodReactionId,
                isAllergic = state.allergic,
                notes = state.notes
            )
        )
    }

    /**
     * Only each food's id and type go into the request. The list order is kept, and an empty
     * selection gives an empty list.
     */
    private fun List<SelectedFood>.toFoodItemList(): List<AddSolidEntryRequest.HealthCheck.FoodItem> =
        map { food ->
            AddSolidEntryRequest.HealthCheck.FoodItem(
                id = food.id,
                type = food.type
            )
        }

    /**
     * This logs that the solid-entry screen was opened, sending it to both Firebase and Mixpanel
     * with the solid type name as the entry type.
     */
    private fun entryLogEvent() {
        eventLogger.logEvent(
            AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
            providers = setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            ),
            params = mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName
            )
        )
    }

    /**
     * The event is chosen by mode. For example, `isEditMode = false` logs `BABY_TRACKER_ENTRY_LOG`
     * with the params `ENTRY_TYPE` and `ENTRY_MODE="manual"`. An edit logs
     * `BABY_TRACKER_EDIT_ENTRY_LOG` with `ENTRY_TYPE` only.
     */
    private fun logSaveOrEditEvent(isEditMode: Boolean) {
        val eventType = if (isEditMode) {
            AnalyticEvent.BABY_TRACKER_EDIT_ENTRY_LOG
        } else {
            AnalyticEvent.BABY_TRACKER_ENTRY_LOG
        }

        val params = mutableMapOf<EventParam, Any>(
            EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName
        )

        if (!isEditMode) {
            params[EventParam.ENTRY_MODE] = "manual"
        }

        eventLogger.logEvent(
            eventType,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = params
        )
    }
}
