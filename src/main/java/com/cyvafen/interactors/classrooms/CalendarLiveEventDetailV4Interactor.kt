/*
 * Loads one event's detail from the V5 calendar service as a single Result emitted by a cold flow
 * on the injected dispatcher. Each collection makes one request, and unsuccessful responses, null
 * data and thrown exceptions all end as failures.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.CalendarServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.calendar.EventDetailV5
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CalendarLiveEventDetailV4Interactor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val calendarServiceV5: CalendarServiceV5,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getEventById(eventId: String): Flow<Result<EventDetailV5>> {
        return flow {
            // Uses the same prenatal split as the events list: a prenatal profile sends babyId as
            // pregnancyId with babyId null, and otherwise it is the reverse.
            val fromMemberId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null
            val toMember = if (babyPrefs.isPrenatal) null else babyPrefs.babyId
            val response = calendarServiceV5.getEventDetail(
                authorization = userPrefs.getToken(),
                eventId = eventId,
                babyId = toMember,
                pregnancyId = fromMemberId
            )
            // A successful response whose body or data is null is handled like an HTTP error.
            val data = if (response.isSuccessful) {
                response.body()?.data
            } else {
                null
            }

            if (data != null) {
                emit(Result.success(data))
            } else {
                // In both failure cases the message comes from response.message().
                emit(Result.failure(Throwable(response.message())))
            }
        }.catch { error ->
            emit(Result.failure(error))
        }.flowOn(ioDispatcher)
    }

    companion object
}
