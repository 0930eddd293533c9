package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.classrooms.response.Day
import io.reactivex.rxjava3.core.Single

class GetWeeklyPlanInteractor(
    private val classroomsService: ClassroomsService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs
) {

    /**
     * Loads the days of the week's plan of a group's skill programme for the current baby.
     * Errors, including a missing token, arrive as Failure.
     */
    fun loadWeeklyPlan(groupId: Int?, skillProgrammeId: Int?): Single<Result> {
        return Single.defer {
            classroomsService.getWeeklyPlan(
                userPrefs.getToken(),
                babyPrefs.babyId,
                groupId,
                skillProgrammeId,
                userPrefs.language
            )
        }
            .map { Result.Success(it.data.days) as Result }
            .onErrorReturn { Result.Failure(it) as Result }
    }

    sealed class Result {
        data class Success(val days: List<Day>) : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
