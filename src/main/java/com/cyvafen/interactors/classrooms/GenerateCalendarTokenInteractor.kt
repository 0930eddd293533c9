/*
 * Asks the classrooms service for a calendar token for the stored baby, sending the user's token
 * and language. It then saves the returned access token and group id in classroom preferences and
 * reports Success. Any error in the request becomes a Failure value rather than an error signal.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.classrooms.CalendarApi

import io.reactivex.rxjava3.core.Single

class GenerateCalendarTokenInteractor(
    private val classroomsService: ClassroomsService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefsV2: IBabyPrefs,
    private val classroomsPrefs: IClassroomsPrefs
) {
    sealed class Result {
        object Success : Result()
        data class Failure(val error: Throwable) : Result()
    }

    fun generateToken(): Single<Result> {
        return classroomsService.generateCalendarToken(
            auth = userPrefsV2.getToken(),
            babyId = babyPrefsV2.babyId,
            locale = userPrefsV2.language
        ).map { tokenData ->
            saveCalendarDataInPref(tokenData.calendarApi)
            // The cast widens Success to Result, so onErrorReturn can emit Failure on the same
            // Single type.
            Result.Success as Result
        }.onErrorReturn { Result.Failure(it) }
    }

    private fun saveCalendarDataInPref(calendarApi: CalendarApi?) {
        // A null calendarApi still ends in Success but leaves the stored calendar values
        // unchanged.
        calendarApi?.let {
            classroomsPrefs.setCalendarAccessToken(it.accessToken)
            classroomsPrefs.setCalendarGroupId(it.calendarGroupId)
        }
    }
}
