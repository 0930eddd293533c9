package com.cyvafen.interactors.user

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.user.request.UpdateUserRemindersBody
import javax.inject.Inject

class UpdateUserRemindersInteractor @Inject constructor(
    private val userPrefsV2: IUserPrefsV2,
    private val userService: UserService,
) {
    /**
     * Tells the backend whether the user has daily reminders set (as UpdateUserRemindersDataSource
     * does). The flag is stored only when the backend accepts it, so a failure leaves it as it was
     * and a later call tries again.
     */
    suspend fun updateReminders(): Result<Unit> = runCatching {
        val activityReminder = userPrefsV2.dailyReminderAlarms.isNotEmpty()
        val response = userService.updateUserReminders(
            userPrefsV2.getToken(),
            userPrefsV2.userId,
            UpdateUserRemindersBody(activityReminder = activityReminder),
        )
        if (!response.isSuccessful) {
            throw Throwable("Update user reminders error, error code: ${response.code()}")
        }
        userPrefsV2.activityReminder = activityReminder
    }
}
