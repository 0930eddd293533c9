/*
 * Creates a reminder for the baby stored in preferences and reports the outcome as a one-shot Flow
 * of Kotlin Result. The network call runs on the injected dispatcher. Non-2xx responses and thrown
 * exceptions both become Result.failure, so collectors never see an error end the flow.
 */
package com.cyvafen.interactors.reminder

import com.cyvafen.api.ReminderServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.reminder.NewReminderBody
import com.cyvafen.model.reminder.UpdateReminderResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddReminderDataSource(
    private val reminderServiceV4: ReminderServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun createReminder(body: NewReminderBody): Flow<Result<UpdateReminderResponse?>> {
        return flow {
            val response = reminderServiceV4.createReminder(
                bearerKey = userPrefs.getToken(),
                babyId = babyPrefs.babyId,
                newReminderBody = body
            )
            if (response.isSuccessful) {
                // A successful response with an empty body yields Result.success(null).
                emit(Result.success(response.body()?.data))
            } else {
                // The message carries only the HTTP status, for example 400; the response's error
                // body is not read.
                emit(
                    Result.failure(
                        Throwable(
                            "Error while creating new reminder, error code: ${response.code()}"
                        )
                    )
                )
            }
        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
    }
}
