/*
 * Loads one day's classroom activities for the current baby as an Rx Single and turns the response
 * into a Result. The transformer builds the activity list, which is then narrowed for
 * learn-premium users, and up to two article items are picked from it. Errors become part of the
 * Result instead of failing the Single: an HTTP 500 becomes a Success built from an empty list,
 * and any other error becomes Failure.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.classrooms.transformer.ClassroomActivitiesTransformer
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.classrooms.response.ClassroomMaterials
import com.cyvafen.utilities.helper.UserExperienceHelper
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class ClassroomActivitiesInteractor(
    private val classroomsService: ClassroomsServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val classroomsActivitiesTransformer: ClassroomActivitiesTransformer,
    private val userExperienceHelper: UserExperienceHelper,
) {

    fun loadActivitiesByDate(date: String): Single<Result> {
        return classroomsService.getClassroomActivitiesByDate(
            userPrefs.getToken(),
            babyPrefs.babyId,
            userPrefs.language,
            date,
            true,
            true
        ).map { result ->
            val transformedResult =
                classroomsActivitiesTransformer.transformActivitiesList(
                    result.skillProgrammeActivities ?: listOf()
                )
                    .let {
                        // For learn-premium users only CustomActivity, InDAP, Empty,
                        // ClassroomArticle and Unknown items are kept, and every other transformed
                        // item is dropped; other users keep the whole list.
                        if (userExperienceHelper.isLearnPremiumUser) {
                            it.filter { item ->
                                item is com.cyvafen.model.tap.ItemType.CustomActivity
                                        || item is com.cyvafen.model.tap.ItemType.InDAP
                                        || item is com.cyvafen.model.tap.ItemType.Empty
                                        || item is com.cyvafen.model.tap.ItemType.ClassroomArticle
                                        || item is com.cyvafen.model.tap.ItemType.Unknown
                            }
                        } else {
                            it
                        }
                    }

            // Articles come from the already filtered list, so they are at most the first two
            // ClassroomArticle items in list order; a null day becomes an empty string.
            Result.Success(
                day = result.day ?: "",
                dayNumber = result.dayNumber,
                materials = result.materials,
                activities = transformedResult,
                articles = transformedResult.filterIsInstance<com.cyvafen.model.tap.ItemType.ClassroomArticle>()
                    .take(2)
            ) as Result
        }
            .onErrorReturn {
                // A 500 counts as an empty day, not an error; the transformer is still called with
                // an empty list, so anything it returns for no input shows up as the activities.
                if (it is HttpException && it.code() == 500) {
                    Result.Success(
                        activities = classroomsActivitiesTransformer.transformActivitiesList(
                            listOf()
                        )
                    ) as Result
                } else {
                    Result.Failure(it)
                }
            }
    }

    /**
     * The casts to Result in map and onErrorReturn let both branches produce the same Single type.
     */
    sealed class Result {

        data class Success(
            val day: String? = "",
            private val dayNumber: Int = 0,
            val materials: ClassroomMaterials? = null,
            val activities: List<com.cyvafen.model.tap.ItemType> = listOf(),
            val articles: List<com.cyvafen.model.tap.ItemType.ClassroomArticle> = listOf()
        ) : Result()

        data class Failure(private val error: Throwable) : Result()
    }

    companion object
}
