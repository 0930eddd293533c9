/*
 * Asks the interactor to update reminders when the activity reminder preference is off, running
 * the call on the injected dispatcher inside viewModelScope, so it is cancelled when the view
 * model is cleared.
 */
package com.cyvafen.reminders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.user.UpdateUserRemindersInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DailyRemindersViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val userPrefsV2: IUserPrefsV2,
    private val updateUserRemindersInteractor: UpdateUserRemindersInteractor
): ViewModel(){

    fun updateUserActivityReminders(){
        if (!userPrefsV2.activityReminder){
            viewModelScope.launch(ioDispatcher){
                updateUserRemindersInteractor.updateReminders()
            }
        }
    }

}
