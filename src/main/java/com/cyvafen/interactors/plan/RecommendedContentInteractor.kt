/*
 * Loads recommended content for one date and thumbnail flow id, calling the prenatal or regular
 * endpoint depending on the stored prenatal flag. Each collection emits one Kotlin Result. It is
 * success with the mapped content, or null when the body or its data is absent. It is failure for
 * an unsuccessful HTTP code or an exception thrown upstream.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.plan.RecommendedContent
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.plan.toRecommendedContent
import com.cyvafen.model.tap.RecommendedContentResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RecommendedContentInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityPlanService: TodayActivityPlanService,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getRecommendedContent(
        date: String,
        thumbnailFlowId: Int
    ): Flow<Result<RecommendedContent?>> = flow {
        val response = if (!babyPrefs.isPrenatal) {
            activityPlanService.loadRecommendedContentDay(
                userPrefsV2.getToken(),
                babyPrefs.babyId,
                userPrefsV2.language,
                date,
                thumbnailFlowId
            )
        } else {
            activityPlanService.loadPrenatalRecommendedContentDay(
                userPrefsV2.getToken(),
                babyPrefs.babyId,
                userPrefsV2.language,
                date,
                thumbnailFlowId
            )
        }
        if (response.isSuccessful) {
            val wrappedData = response.body()
            // A successful reply with no body or a null data field yields success(null) rather
            // than a failure, so callers must handle a null value.
            val recommendedContent: RecommendedContent? = wrappedData?.let {
                // If data holds another type, this cast throws, and the catch below reports it as
                // a failure.
                val recommendedContentResponse = it.data as RecommendedContentResponse?
                if (recommendedContentResponse != null) {
                    recommendedContentResponse.toRecommendedContent()
                } else {
                    null
                }
            }
            emit(Result.success(recommendedContent))
        } else {
            emit(Result.failure(Throwable("Error getting recommended content ${response.code()}")))
        }
    }.catch {
        // Unlike the non-success branch, the caught exception is passed on whole, with its type
        // and stack intact.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
