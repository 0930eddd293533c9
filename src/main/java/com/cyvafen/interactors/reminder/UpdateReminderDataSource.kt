/*
 * Sends an edited reminder for the current baby to the reminder service and returns the server's
 * data wrapped in a Result from a cold Flow. Each collection makes one request on the injected
 * dispatcher, with the token and baby id read at that time.
 */
package com.cyvafen.interactors.reminder

import com.cyvafen.api.ReminderServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.reminder.UpdateReminderBody
import com.cyvafen.model.reminder.UpdateReminderResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateReminderDataSource(
        private val reminderServiceV4: ReminderServiceV4,
        private val userPrefs: IUserPrefsV2,
        private val babyPrefs: IBabyPrefs,
        private val ioDispatcher: CoroutineDispatcher,
) {

    fun updateReminder(reminderId: Int, body: UpdateReminderBody): Flow<Result<UpdateReminderResponse?>> {
        return flow {
            val response = reminderServiceV4.updateReminder(
                    bearerKey = userPrefs.getToken(),
                    babyId = babyPrefs.babyId,
                    reminderId = reminderId,
                    updateReminderBody = body
            )
            if (response.isSuccessful) {
                emit(Result.success(response.body()?.data))
            } else {
                // Any non-2xx status, e.g. 400, becomes a failure whose message ends with error
                // code: 400; the error body is not read.
                emit(Result.failure(Throwable("Error while creating new reminder, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
