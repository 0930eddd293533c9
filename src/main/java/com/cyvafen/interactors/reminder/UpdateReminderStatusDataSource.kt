/*
 * Wraps one remote call that changes a reminder's status in a cold Flow, so nothing is sent until
 * it is collected, and then it emits a single Result. The request uses the token and baby id read
 * from the stored preferences at that time. A non-success HTTP code becomes a failure carrying
 * that code, catch turns any thrown exception into a failure, and flowOn runs the work on the
 * given dispatcher.
 */
package com.cyvafen.interactors.reminder

import com.cyvafen.api.ReminderServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.reminder.UpdateReminderResponse
import com.cyvafen.model.reminder.UpdateReminderStatusBody

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateReminderStatusDataSource(
  private val reminderServiceV4: ReminderServiceV4,
  private val userPrefs: IUserPrefsV2,
  private val babyPrefs: IBabyPrefs,
  private val ioDispatcher: CoroutineDispatcher,
) {

  fun updateStatus(
    reminderId: Int,
    body: UpdateReminderStatusBody,
  ): Flow<Result<UpdateReminderResponse?>> {
    return flow {
      val response = reminderServiceV4.updateReminderStatus(
        bearerKey = userPrefs.getToken(),
        babyId = babyPrefs.babyId,
        reminderId = reminderId,
        updateReminderStatusBody = body)
      if (response.isSuccessful) {
        val body = response.body()
        // A successful response whose body or data is null still emits success, holding null.
        emit(Result.success(body?.data))
      } else {
        emit(Result.failure(Throwable("Error while creating new reminder, error code: ${response.code()}")))
      }
    }.catch {
      emit(Result.failure(it))
    }.flowOn(ioDispatcher)
  }
}
