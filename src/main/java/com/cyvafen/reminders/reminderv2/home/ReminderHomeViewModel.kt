/*
 * Backs the reminders home screen. At construction it loads every reminder category into a map
 * held in state, keyed by category id. The UI sends every user action through dispatchUiAction,
 * which either emits a one-off Effect or starts a save, update, switch or delete call on the
 * repository. Saves, updates and switch changes share the isSaving flag so that only one runs at a
 * time. Successful saves, updates and deletes reload just the affected category and emit
 * DismissAddReminderModal, while analytics events go out to the event logger.
 */
package com.cyvafen.reminders.reminderv2.home

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.reminder.AllCategoriesRemindersResponse
import com.cyvafen.model.reminder.NewReminderBody
import com.cyvafen.model.reminder.ReminderResponse
import com.cyvafen.model.reminder.UpdateReminderBody
import com.cyvafen.model.reminder.UpdateReminderStatusBody
import com.cyvafen.reminders.reminderv2.effect.Effect
import com.cyvafen.reminders.reminderv2.effect.ReminderCategoryState
import com.cyvafen.reminders.reminderv2.effect.UiAction
import com.cyvafen.reminders.reminderv2.effect.UiState
import com.cyvafen.utilities.getDeviceTimeZone
import com.cyvafen.utilities.toUtc
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory
import com.cyvafen.utilitiesandroid.reminders.WeekDay
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Repository and analytics calls run on ioDispatcher, and one-off effects are emitted on
 * mainDispatcher.
 */
@StabilityInferred(parameters = 0)
class ReminderHomeViewModel(
    private val remindersRepository: RemindersRepository,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts with isLoading true, and the first response from fetchAllCategories clears it.
     * isSaving is set and cleared by the write methods below.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState(isLoading = true))
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * No replay and no extra buffer, so each emit suspends until current collectors take the
     * value. An effect emitted while nothing collects is dropped rather than kept for a later
     * collector.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()


    init {

        // Runs once per view model instance, so a screen that observes state before the repository
        // answers sees isLoading true.
        fetchInitialCategories()
    }

    private fun fetchInitialCategories() {
        viewModelScope.launch(context = ioDispatcher) {
            // Each emission replaces the whole categories map. Entries that
            // onFetchReminderByCategory refreshed in the meantime are overwritten by whatever this
            // flow emits next.
            remindersRepository.fetchAllCategories().collect { response: AllCategoriesRemindersResponse ->
                val uiState = response.toMap()
                _state.update { it.copy(isLoading = false, categories = uiState) }
            }

        }
    }

    /**
     * mapValues keeps every key from the response, so a category with a null value stays visible
     * as a loading placeholder. For example, {1: response with two reminders, 2: null} becomes {1:
     * loaded and enabled, 2: isLoading true}.
     */
    private fun AllCategoriesRemindersResponse.toMap(): Map<Int, ReminderCategoryState> {
        return categories.mapValues { responseItem ->
            responseItem.value
                ?.toCategoryState()
                ?: ReminderCategoryState(isLoading = true)
        }
    }

    /**
     * isEnabled is derived from the list rather than read from the response. An empty reminders
     * list gives isEnabled false, and any non-empty list gives true.
     */
    private fun ReminderResponse.toCategoryState(): ReminderCategoryState {
        return ReminderCategoryState(
            isLoading = false,
            reminders = this.reminders,
            isEnabled = reminders.isNotEmpty(),
            entityId = this.entityId,
            reminderCategoryId = this.reminderCategoryId,
            reminderCategoryPriority = this.reminderCategoryPriority,
        )
    }


    /**
     * Public, and also called after successful saves, updates and deletes to reload one category.
     * A null success response leaves state untouched, and a failure is only logged, so the old
     * entry for that category stays on screen.
     */
    fun onFetchReminderByCategory(categoryId: Int) {
        viewModelScope.launch(ioDispatcher) {
            remindersRepository.fetchRemindersByCategory(categoryId)
                .collect { result ->
                    result
                        .onSuccess { response ->
                            if (response != null) {
                                // update may run its lambda more than once under contention, so
                                // the new map is built from a copy instead of changing the map
                                // held by the current state.
                                _state.update { uiState ->
                                    uiState.copy(
                                        isLoading = false, categories = uiState.categories.toMutableMap().apply {
                                            // Adds the category if it is missing or replaces it.
                                            // It builds the same fields that toCategoryState
                                            // derives, including isEnabled from a non-empty
                                            // reminders list.
                                            this[categoryId] = ReminderCategoryState(
                                                isLoading = false,
                                                reminders = response.reminders,
                                                isEnabled = response.reminders.isNotEmpty(),
                                                entityId = response.entityId,
                                                reminderCategoryId = response.reminderCategoryId,
                                                reminderCategoryPriority = response.reminderCategoryPriority,
                                            )
                                        })
                                }
                            }
                        }
                        .onFailure { Timber.tag("fetchReminderByCategory").e("id:$categoryId. Error:$it") }
                }
        }
    }

    private fun updateReminderStatus(uiAction: UiAction.OnUpdateReminderSwitch) {
        // Returns early while another save, update or switch is in flight. The flag is cleared
        // both in catch and at the start of each collected result.
        if (state.value.isSaving) return // Disable double click
        _state.update { it.copy(isSaving = true) }

        val body = UpdateReminderStatusBody(
            enabled = uiAction.enable
        )

        viewModelScope.launch(ioDispatcher) {
            // catch handles exceptions thrown by the flow, while onFailure handles a failed Result
            // that the flow emitted normally. Both paths log, and isSaving is reset either way.
            remindersRepository.updateReminderStatus(reminderId = uiAction.reminderId, body = body)
                .catch {
                    _state.update { it.copy(isSaving = false) }
                    Timber.tag("fetchReminderByCategory").e("id:${uiAction.reminderId}.Error:$it")
                }
                .collect { result ->
                    _state.update { it.copy(isSaving = false) }
                    // The switch event is logged only when the call succeeds with a non-null
                    // response. The category is not reloaded here, so state keeps its old reminder
                    // data.
                    result.onSuccess { response ->
                        response?.let {
                            Timber.d("Reminder status updated")
                            logActiveReminderEvent(enabled = uiAction.enable)
                        }
                    }.onFailure { Timber.tag("fetchReminderByCategory").e("id:${uiAction.reminderId}.Error:$it") }
                }
        }
    }


    private fun updateReminder(click: UiAction.OnUpdateReminderClick) {
        if (state.value.isSaving) return // Disable double click
        _state.update { it.copy(isSaving = true) }

        val body = UpdateReminderBody(
            enabled = click.enable,
            dayList = click.reminderIdList.toList().joinToString(","),
            timeUtc = toUtc(
                click.hourOfDay,
                click.minute
            ),
            timeZone = getDeviceTimeZone(),
            vibrantActive = false
        )

        viewModelScope.launch(ioDispatcher) {
            remindersRepository.updateReminder(reminderId = click.reminderId, body = body)
                .catch {
                    _state.update { it.copy(isSaving = false) }
                    Timber.tag("updateReminder").e("id:${click.reminderId}.Error:$it")
                }
                .collect { result ->
                    _state.update { it.copy(isSaving = false) }
                    // A null success response still clears isSaving but neither refreshes the
                    // category nor dismisses the modal.
                    result.onSuccess { response ->
                        response?.let {
                            // The category comes from the click rather than the response, so the
                            // reload targets the category the user was editing.
                            onFetchReminderByCategory(click.categoryId)
                            updateEffect(Effect.DismissAddReminderModal)
                        }
                    }.onFailure { Timber.tag("updateReminder").e("id:${click.reminderId}.Error:$it") }
                }
        }

    }

    /**
     * Follows the same single-flight rule as updateReminder, but builds a new reminder that is
     * always created enabled.
     */
    private fun saveReminder(click: UiAction.OnSaveReminderClick) {
        if (state.value.isSaving) return // Disable double click
        _state.update { it.copy(isSaving = true) }

        val body = NewReminderBody(
            enabled = true,
            dayList = click.reminderIdList.toList().joinToString(","),
            timeUtc = toUtc(
                click.hourOfDay,
                click.minute
            ),
            timeZone = getDeviceTimeZone(),
            reminderCategoryId = click.category
        )

        viewModelScope.launch(ioDispatcher) {
            remindersRepository.addNewReminder(newReminderBody = body)
                .catch {
                    _state.update { it.copy(isSaving = false) }
                    Timber.tag("saveReminder").e("id:${body.reminderCategoryId}.Error:$it")
                }
                .collect { result ->
                    _state.update { it.copy(isSaving = false) }
                    result.onSuccess { response ->
                        response?.let {
                            // Analytics is logged before the reload starts, and only for a
                            // non-null success response.
                            logDailyReminderEvent(
                                source = click.source,
                                categoryId = click.category,
                                reminderIds = click.reminderIdList,
                            )
                            onFetchReminderByCategory(click.category)
                            updateEffect(Effect.DismissAddReminderModal)
                        }
                    }.onFailure { Timber.tag("saveReminder").e("id:${body.reminderCategoryId}.Error:$it") }
                }
        }
    }

    /**
     * Does not read or set isSaving, so repeated taps start separate delete requests. Unlike the
     * other writes, success here does not check the response for null.
     */
    private fun deleteReminder(categoryId: Int, reminderId: Int) {
        viewModelScope.launch(ioDispatcher) {
            remindersRepository.deleteReminder(reminderId = reminderId)
                .collect { result ->
                    result.onSuccess { response ->
                        logDeleteReminderEvent()
                        // Reloading the whole category makes the deleted reminder disappear from
                        // state once the repository returns the new list.
                        onFetchReminderByCategory(categoryId)
                        updateEffect(Effect.DismissAddReminderModal)
                    }
                        .onFailure {
                            Timber.tag("fetchReminderByCategory").e("id:$reminderId. Error:$it")
                        }
                }
        }
    }

    /**
     * Navigation actions only emit an Effect and never change state. Actions that write data go to
     * methods that launch repository calls and return at once.
     */
    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnReminderClick -> {
                // Carries the clicked reminder and its category, so the edit screen can later send
                // both back in OnUpdateReminderClick.
                updateEffect(
                    effect = Effect.ShowEditReminder(
                        reminder = uiAction.reminder,
                        categoryId = uiAction.categoryId
                    )
                )
            }

            UiAction.OnCollapse -> {
                updateEffect(effect = Effect.DismissAddReminderModal)
            }

            UiAction.OnShowAddReminderViewClick -> {
                updateEffect(effect = Effect.ShowAddReminderModal)
            }

            is UiAction.OnUpdateReminderClick -> {
                updateReminder(click = uiAction)
            }

            is UiAction.OnDeleteReminderClick -> {
                deleteReminder(categoryId = uiAction.categoryId, reminderId = uiAction.reminderId)
            }

            is UiAction.OnSaveReminderClick -> {
                saveReminder(click = uiAction)
            }

            is UiAction.OnUpdateReminderSwitch -> {
                updateReminderStatus(uiAction = uiAction)
            }

            UiAction.OnBack -> {
                updateEffect(effect = Effect.OnBackPressed)
            }
        }
    }

    /// --------------------------- Analytics --------------------------------
    private fun logDailyReminderEvent(
        source: Source,
        categoryId: Int,
        reminderIds: Set<Int>
    ) {
        // Turns the numeric category id into the category name sent as the entry type.
        val entryType = RemindersCategory.fromCategoryId(categoryId).categoryName
        // The set is turned into a list so WeekDay can map the selected day ids to the weekday
        // value sent with the event.
        val weekDays = WeekDay.getSelectedDays(reminderIds.toList())

        eventLogger.logEvent(
            event = AnalyticEvent.DAILY_REMINDERS,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            params = mapOf<EventParam, Any>(
                EventParam.WEEK_DAY to weekDays,
                EventParam.ENTRY_TYPE to entryType,
                EventParam.SOURCE to source.value
            ),
        )
    }

    private fun logActiveReminderEvent(enabled: Boolean) {
        // Maps the switch position to the action value sent to analytics, for example true gives
        // "turnOn".
        val turnOnOff = if (enabled) "turnOn" else "turnOff"
        eventLogger.logEvent(
            event = AnalyticEvent.ACTIVE_REMINDER,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf<EventParam, Any>(
                EventParam.ACTION to turnOnOff,
            ),
        )
    }


    /**
     * Sent without any parameters, so the event does not record which reminder or category was
     * deleted.
     */
    private fun logDeleteReminderEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.DELETE_REMINDER,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }

    /**
     * Each effect is emitted in its own coroutine on mainDispatcher. This lets callers running on
     * ioDispatcher continue without waiting for a collector.
     */
    private fun updateEffect(effect: Effect) {
        viewModelScope.launch(context = mainDispatcher) {
            _effect.emit(effect)
        }
    }

    companion object
}
