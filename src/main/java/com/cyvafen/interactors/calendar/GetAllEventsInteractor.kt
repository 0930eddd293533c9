/*
 * Fetches calendar events between two dates as a cold Flow that emits one Result on the IO
 * dispatcher. The child is sent either as a born baby or as an unborn one, never both, depending
 * on the prenatal flag.
 */
package com.cyvafen.interactors.calendar

import com.cyvafen.api.CalendarServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.calendar.GetAllEventsResponseV5
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAllEventsInteractor(
    private val calendarGroupServiceV5: CalendarServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getAllEvents(language : String, dateStart : String, dateEnd : String): Flow<Result<GetAllEventsResponseV5>> = flow {

        val token = userPrefs.getToken()
        // When prenatal, babyId is null and the stored id goes into unborn as its raw value;
        // otherwise babyId carries it as a string.
        val babyId = if(babyPrefs.isPrenatal) null else babyPrefs.getBabyId().toString()
        val unborn = if(babyPrefs.isPrenatal) babyPrefs.getBabyId() else null

        val response = calendarGroupServiceV5.getAllEvents(token, babyId, unborn, dateStart,dateEnd,language)
        if (response.isSuccessful)
            // A successful response whose data is null throws here, and catch turns that into a
            // failure.
            emit(Result.success(response.body()?.data!!))
        else
            emit(Result.failure(Throwable("${response.errorBody()?.string()}")))

    }.catch { emit(Result.failure(it)) }
        .flowOn(ioDispatcher)
}
