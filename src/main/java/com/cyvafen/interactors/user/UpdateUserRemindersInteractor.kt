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
     * Turns the activity reminder on for the signed-in user. The preference is stored only when the
     * backend accepts the change; a failure leaves it off so a later call tries again.
     */
    suspend fun updateReminders(): Result<Unit> = runCatching {
        val response = userService.updateUserReminders(
            userPrefsV2.getToken(),
            userPrefsV2.userId,
            UpdateUserRemindersBody(activityReminder = true),
        )
        if (!response.isSuccessful) {
            throw Throwable("Update user reminders error, error code: ${response.code()}")
        }
        userPrefsV2.activityReminder = true
    }
}
