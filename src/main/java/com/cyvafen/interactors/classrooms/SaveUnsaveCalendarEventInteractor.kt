package com.cyvafen.interactors.classrooms

import com.cyvafen.api.CalendarServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.calendar.CalendarSaveEventBody
import com.cyvafen.model.calendar.CalendarSaveEventResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaveUnsaveCalendarEventInteractor(
    private val calendarGroupServiceV4: CalendarServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun saveEvent(
        eventId: String,
        isDeleting: Boolean?
    ): Flow<Result<CalendarSaveEventResponse>> {
        // Exceptions thrown here, including from the token read and the network call, are emitted
        // as Result.failure by the catch, so collectors never see an error.
        return flow {
            val token = userPrefs.getToken()
            // Exactly one of the two ids carries babyId, chosen by isPrenatal; the other is sent
            // as null.
            val babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId
            val prenatalBabyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null
            val body = CalendarSaveEventBody(eventId, babyId, prenatalBabyId, isDeleting)
            val response = calendarGroupServiceV4.saveEvent(token, body)
            if (response.isSuccessful) {
                // A null body or data throws here and becomes a failure too.
                emit(Result.success(response.body()?.data!!))
            } else {
                emit(Result.failure(Throwable("${response.errorBody()}")))
            }
        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)
    }
}
