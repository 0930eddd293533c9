/*
 * Tells the server whether the user has any daily reminder alarms, as a cold Flow that emits one
 * Boolean per collection and runs on the injected dispatcher.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.user.request.UpdateUserRemindersBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateUserRemindersDataSource(
    private val userPrefsV2: IUserPrefsV2,
    private val userService: UserService,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun updateUserReminders(): Flow<Boolean> = flow {
        val updateUserRemindersBody = UpdateUserRemindersBody(
            !userPrefsV2.dailyReminderAlarms.isEmpty()
        )
        val response = userService.updateUserReminders(
            userPrefsV2.getToken(),
            userPrefsV2.userId,
            updateUserRemindersBody
        )
        emit(response.isSuccessful)
    }.catch {
        // Any exception from reading prefs or calling the service becomes a single false instead
        // of reaching the collector.
        emit(false)
    }.flowOn(ioDispatcher)
}
