/*
 * Keeps a pending baby-tracker deep-link event until it is cleared and starts a reminder update
 * when the stored activity-reminder flag is false. The update runs in viewModelScope on
 * ioDispatcher.
 */
package com.cyvafen.appkinedu.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.user.UpdateUserRemindersInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MainViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPrefsV2: IUserPrefsV2,
    private val updateUserRemindersInteractor: UpdateUserRemindersInteractor
): ViewModel() {

    /**
     * Null means no event is pending, and setBabyTrackerData replaces any earlier event.
     */
    private var _babyTrackerInfo: DeepLinkHandler.Event.OpenBabyTracker? = null
    val babyTrackerInfo: DeepLinkHandler.Event.OpenBabyTracker?
        get() = _babyTrackerInfo
    internal fun setBabyTrackerData(event: DeepLinkHandler.Event.OpenBabyTracker){
        _babyTrackerInfo = event
    }
    internal fun clearBabyTrackerData() {
        _babyTrackerInfo = null
    }

    internal fun updateUserActivityReminders() {
        // The flag is read on the caller's thread, and only the update itself moves to
        // ioDispatcher. When the flag is true, nothing is launched.
        if (!userPrefsV2.getActivityReminder()) {
            viewModelScope.launch(ioDispatcher) {
                updateUserRemindersInteractor.updateReminders()
            }
        }
    }
}
