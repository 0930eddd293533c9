/*
 * Fetches the first page of up to ten master classes for the current baby or pregnancy, filtered
 * by the given featured map id, as a cold Flow of Result. Each collection makes one network call
 * on the injected dispatcher. A successful response is mapped to MasterClassItem values, and a
 * non-success status becomes a failure carrying the HTTP code. Exceptions thrown while fetching or
 * mapping are caught and emitted as a failure.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.plan.MasterClassItem
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.plan.toMasterClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MasterClassesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityPlanService: TodayActivityPlanService,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun getMasterClasses(thumbnailFlowId: Int): Flow<Result<List<MasterClassItem>>> {
        return flow {
            // The same stored babyId goes to exactly one of babyId or pregnancyId, depending on
            // isPrenatal, and the other is null; agePeriod follows the same flag.
            val response = activityPlanService.getMasterClasses(
                token = userPrefsV2.getToken(),
                babyId = if (!babyPrefs.isPrenatal) babyPrefs.babyId else null,
                pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
                language = userPrefsV2.language,
                page = 1,
                size = 10,
                agePeriod = if (babyPrefs.isPrenatal) "pregnancy" else "baby",
                featuredMapId = thumbnailFlowId,
            )

            if (response.isSuccessful) {
                val body = response.body()
                val masterClassesPaginated = body?.data
                // A missing body, data or list yields an empty list, so a success can carry no
                // items.
                val mcList = masterClassesPaginated?.masterClasses
                    ?.map { it.toMasterClass() }
                    .orEmpty()

                emit(Result.success(mcList))
            } else {
                emit(Result.failure(Throwable("Master classes error, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }

    companion object
}
