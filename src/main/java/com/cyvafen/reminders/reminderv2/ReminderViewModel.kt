/*
 * Builds the reminder screen's state from the stored daily alarms for the current baby and
 * publishes it through a StateFlow. The init block runs once: it keeps the alarms whose baby id
 * matches, turns exactly seven of them into one day-7 setting, and takes the time from the first
 * alarm. Each state change goes through updateState, which sets uiState and emits it on the IO
 * dispatcher, so collectors receive it asynchronously.
 */
package com.cyvafen.reminders.reminderv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.user.UpdateUserRemindersInteractor
import com.cyvafen.model.reminder.ReminderSetting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReminderViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val updateUserRemindersInteractor: UpdateUserRemindersInteractor
) : ViewModel() {

    /**
     * Starts as not loading and stays at this value when no alarm matches, because init then never
     * calls updateState.
     */
    var uiState = ReminderState(isLoading = false)

    private val _state: MutableStateFlow<ReminderState> = MutableStateFlow(uiState)
    val state = _state.asStateFlow()

    init {
        val daySelectedList = mutableListOf<ReminderSetting>()
        val dateReminders = userPrefsV2.dailyReminderAlarms
            .filter { it.babyId == babyPrefs.babyId }
        // An alarm on each of the seven days is shown as a single "every day" setting
        if (dateReminders.size == 7) {
            daySelectedList.add(ReminderSetting(7, isSelected = true))
        } else {
            dateReminders.forEach {
                daySelectedList.add(ReminderSetting(it.dayOfWeek, isSelected = true))
            }
        }
        dateReminders.firstOrNull()?.let {
            // For example, hour 9 and minute 5 give displayedTime "9:05"; the minute is padded but
            // the hour is not.
            updateState(uiState.copy(
                daySelectedList = daySelectedList,
                displayedTime = "${it.hourOfDay}:${it.minute.toString().padStart(2, '0')}",
                hourOfDay = it.hourOfDay,
                minute = it.minute
            ))
        }
    }

    fun updateUserActivityReminders() {
        // Reminders are refreshed through the interactor only when the activityReminder flag is
        // false; otherwise nothing happens.
        if (!userPrefsV2.activityReminder) {
            viewModelScope.launch(ioDispatcher) {
                updateUserRemindersInteractor.updateReminders()
            }
        }
    }

    private fun updateState(
        state: ReminderState,
        context: CoroutineDispatcher = ioDispatcher
    ) {
        viewModelScope.launch(context) {
            uiState = state
            _state.emit(uiState)
        }
    }

    companion object
}
