/*
 * Fetches parenting carousel content for one date and thumbnail flow id as a cold Flow that emits
 * a Result. Each collection reads the token, baby id and language from the preference stores,
 * calls the service and maps the response body.
 */
package com.cyvafen.interactors.tap

import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.tap.CarouselContent
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.tap.toCarouselContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ParentingContentinteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val todayActivityPlanService: TodayActivityPlanService,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getParentingContent(
        date: String,
        thumbnailFlowId: Int
    ): Flow<Result<CarouselContent?>> {
        // catch and flowOn wrap the builder, so an exception from the service call or the mapper
        // is emitted as a failure Result, and the request runs on ioDispatcher instead of the
        // collector's context.
        return flow {
            // Preferences are read inside the flow block, so every new collection uses the current
            // token, baby id and language.
            val response = todayActivityPlanService.getPrenatalParentingContent(
                token = userPrefsV2.getToken(),
                babyId = babyPrefs.babyId,
                date = date,
                language = userPrefsV2.language,
                thumbnailFlowId = thumbnailFlowId
            )

            if (response.isSuccessful) {
                // A successful response with no body or null data gives success(null), not a
                // failure, so callers must handle a null carousel.
                val carouselContent = response.body()?.data?.toCarouselContent()
                emit(Result.success(carouselContent))
            } else {
                // Only the status code goes into the failure message; the error body is not read.
                emit(
                    Result.failure(
                        Throwable("Error getting parenting content, error code: ${response.code()}")
                    )
                )
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
