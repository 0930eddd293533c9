/*
 * Deletes one reminder of the current baby through the reminder service and reports the outcome as
 * a single Result from a cold Flow. The token and baby id are read when the flow is collected, not
 * when deleteReminder is called.
 */
package com.cyvafen.interactors.reminder

import com.cyvafen.api.ReminderServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteReminderDataSource(
    private val reminderServiceV4: ReminderServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun deleteReminder(reminderId: Int): Flow<Result<Boolean>> {
        return flow {
            val response = reminderServiceV4.deleteReminder(
                bearerKey = userPrefs.getToken(),
                babyId = babyPrefs.babyId,
                reminderId = reminderId,
            )

            if (response.isSuccessful) {
                emit(Result.success(true))
            } else {
                emit(Result.failure(Throwable("Error while deleting reminder, error code: ${response.code()}")))
            }
        }.catch {
            // Exceptions thrown by the request, such as network errors, become a failure value
            // instead of ending the flow with an error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
