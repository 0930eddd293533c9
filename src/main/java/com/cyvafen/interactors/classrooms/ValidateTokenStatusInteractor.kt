/*
 * Checks the status of the stored calendar token with the classrooms calendar service and wraps
 * the returned user, or any error, in a sealed Result.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.CalendarService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getCalendarToken
import com.cyvafen.model.classrooms.ClassroomUser
import io.reactivex.rxjava3.core.Single

class ValidateTokenStatusInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val calendarService: CalendarService
){

    sealed class Result{
        data class Success(private val calendarTokenStatus: ClassroomUser): Result()
        data class Failure(val t: Throwable): Result()
    }

    fun getTokenStatus(): Single<Result>{
        // Deferring means the token is read on each subscription rather than when the Single is
        // built, and a throw while reading it still ends as a Failure.
        return Single.defer { calendarService.getClassroomsTokenStatus(classroomPref.getCalendarToken()) }
            .map<Result> {
                Result.Success(it.data)
            }
            .onErrorReturn {
                Result.Failure(it)
            }
    }
}
