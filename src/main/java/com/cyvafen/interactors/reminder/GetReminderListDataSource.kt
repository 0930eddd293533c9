/*
 * Fetches the current baby's reminders for one category and wraps the outcome in a single Result
 * from a cold Flow. A new request is made on the injected dispatcher each time the flow is
 * collected.
 */
package com.cyvafen.interactors.reminder

import com.cyvafen.api.ReminderServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.reminder.ReminderResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetReminderListDataSource(
        private val reminderServiceV4: ReminderServiceV4,
        private val userPrefs: IUserPrefsV2,
        private val babyPrefs: IBabyPrefs,
        private val ioDispatcher: CoroutineDispatcher,
) {

    fun fetchReminders(categoryId: Int): Flow<Result<ReminderResponse?>> {
        return flow {
            val response = reminderServiceV4.getRemindersByCategory(
                    bearerKey = userPrefs.getToken(),
                    babyId = babyPrefs.babyId,
                    reminderCategory = categoryId
            )
            if (response.isSuccessful) {
                // A successful response with no body, or with no data in it, is still a success
                // holding null, so callers must handle null.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error while fetching reminders id:$categoryId, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
