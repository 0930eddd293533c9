/*
 * Fetches the on-demand classes for one date and emits a single Result holding the day, day
 * number, materials, the transformed activities and up to two articles. Prenatal babies get a
 * default response straight away, with no request sent. Otherwise the service response is passed
 * through the transformer, filtered for premium learners, and then scanned for articles. The work
 * runs on the injected dispatcher. A non-successful HTTP code and any exception thrown upstream
 * both become Result.failure instead of being thrown to the collector.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.classrooms.transformer.ClassroomActivitiesTransformer
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.classrooms.response.ClassroomMaterials
import com.cyvafen.model.tap.ItemType
import com.cyvafen.utilities.helper.UserExperienceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OnDemandClassesInteractor(
    private val classroomsService: ClassroomsServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val classroomsActivitiesTransformer: ClassroomActivitiesTransformer,
    private val userExperienceHelper: UserExperienceHelper,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadActivitiesByDate(date: String): Flow<Result<OnDemandClassesResponse>> {
        return flow {
            // This check comes before the request, so prenatal users never call the service and
            // receive the defaults: an empty day string, day 0 and empty lists.
            if (babyPrefs.isPrenatal()) {
                emit(Result.success(OnDemandClassesResponse()))
                return@flow
            }

            val response = classroomsService.getOnDemandClassesByDate(
                auth = userPrefs.getToken(),
                babyId = babyPrefs.getBabyId(),
                locale = userPrefs.getLanguage(),
                date = date,
                indap = false,
                articles = false
            )

            if (response.isSuccessful) {
                val classroomOnDemand = response.body()
                // A missing body or a null list becomes an empty list, so the transformer always
                // gets a list.
                val skillProgrammeActivities = classroomOnDemand?.skillProgrammeActivities.orEmpty()
                var activities =
                    classroomsActivitiesTransformer.transformActivitiesList(skillProgrammeActivities)

                // For premium learners, only custom activities, InDAP, empty, article and unknown
                // items are kept. Because this filter runs first, articles are taken from the
                // filtered list.
                if (userExperienceHelper.isLearnPremiumUser) {
                    activities = activities.filter {
                        it is ItemType.CustomActivity ||
                                it is ItemType.InDAP ||
                                it is ItemType.Empty ||
                                it is ItemType.ClassroomArticle ||
                                it is ItemType.Unknown
                    }
                }

                // The articles are the first two ClassroomArticle items in activity order, and
                // they also stay in activities. Three articles give the first two, and none gives
                // an empty list.
                val articles = activities
                    .filterIsInstance<ItemType.ClassroomArticle>()
                    .take(2)

                emit(
                    Result.success(
                        OnDemandClassesResponse(
                            day = classroomOnDemand!!.day,
                            dayNumber = classroomOnDemand.dayNumber,
                            materials = classroomOnDemand.materials,
                            activities = activities,
                            articles = articles
                        )
                    )
                )
            } else {
                // The failure message carries only the status code, such as 404, and not the error
                // body.
                emit(Result.failure(Throwable("loadOnDemand error code: ${response.code()}")))
            }
        }.catch {
            // Because catch sits upstream of flowOn, exceptions from the service call or the
            // transformer are emitted as failure values on the same dispatcher.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }

    companion object {}

    /**
     * These defaults make up the whole prenatal response.
     */
    data class OnDemandClassesResponse(
        val day: String? = "",
        val dayNumber: Int = 0,
        val materials: ClassroomMaterials? = null,
        val activities: List<ItemType> = emptyList(),
        val articles: List<ItemType.ClassroomArticle> = emptyList()
    )
}
