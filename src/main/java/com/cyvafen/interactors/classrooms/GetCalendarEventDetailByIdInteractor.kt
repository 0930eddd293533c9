/*
 * Fetches one calendar event by id on the IO dispatcher using the stored calendar token. It emits
 * a single Result holding the body's data, or a failure carrying the HTTP message.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.CalendarService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getCalendarToken
import com.cyvafen.model.classrooms.Event

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCalendarEventDetailByIdInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val calendarService: CalendarService,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getEventById(eventId: String): Flow<Result<Event>> = flow<Result<Event>> {
        val response = calendarService.getEventById(classroomPref.getCalendarToken(), eventId)
        if (response.isSuccessful) {
            val data = response.body()!!.data
            emit(Result.success(data))
        } else {
            emit(Result.failure(Throwable(response.message())))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
