/*
 * Loads one page of activities for an interest as a cold Flow that emits a single Result. Each
 * time the flow is collected, it reads the token, the baby or pregnancy id and the language from
 * the preference stores. The catalog call runs on ioDispatcher. HTTP errors and thrown exceptions
 * both reach the collector as Result.failure rather than as exceptions.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.api.CyvafenPaginatedResponse
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.ActivitiesResponse
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetInterestActivitiesPaginatedInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefsV2: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadInterestActivities(interestId: Int, pageNumber: Int, thumbnailFlowId: Int): Flow<Result<CyvafenPaginatedResponse<ActivitiesResponse>>> {
        return flow {
            val token = userPrefs.getToken()
            // The stored babyId goes to exactly one of babyId and pregnancyId, depending on
            // isPrenatal, and the other is sent as null. For example, isPrenatal true with id 7
            // sends babyId null and pregnancyId 7.
            val babyId = if (babyPrefsV2.isPrenatal) {
                null
            } else {
                babyPrefsV2.babyId
            }
            val prenatalBabyId = if (babyPrefsV2.isPrenatal) {
                babyPrefsV2.babyId
            } else {
                null
            }
            val language = userPrefs.language
            val response = catalogServiceV4.getInterestActivities(
                auth = token,
                interestId = interestId,
                babyId = babyId,
                pregnancyId = prenatalBabyId,
                locale = language,
                pageNumber = pageNumber,
                pageSize = 20,
                getThumbnails = thumbnailFlowId
            )
            // A successful response is expected to carry a body; a null body makes !! throw, which
            // the catch below turns into a failure.
            if (response.isSuccessful) {
                emit(success(response.body()!!))
            } else {
                emit(failure(Throwable("Load interest activities paginated error, error code: ${response.code()}")))
            }
        }.catch {
            // Because catch sits before flowOn, it catches exceptions from the token lookup and
            // the network call, but not exceptions thrown by the collector.
            emit(failure(it))
        }.flowOn(ioDispatcher)
    }

    companion object
}
