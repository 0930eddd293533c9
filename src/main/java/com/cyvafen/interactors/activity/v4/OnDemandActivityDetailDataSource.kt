/*
 * Loads the detail of one on-demand activity and turns the response data into player data through
 * ActivityDetailPlayerTransformer, emitting it as a single Result in a flow. Each collection sends
 * a new request with the stored token, language and baby id, since nothing is cached. Work runs on
 * the injected dispatcher. Thrown exceptions, including those from the transformer, become failure
 * results.
 */
package com.cyvafen.interactors.activity.v4

import com.cyvafen.api.ActivityServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.activity.transformer.ActivityDetailPlayerTransformer
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OnDemandActivityDetailDataSource(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityServiceV4: ActivityServiceV4,
    private val activityDetailPlayerTransformer: ActivityDetailPlayerTransformer,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * subCategoryId may be null and is passed to the service unchanged.
     */
    fun getOnDemandActivityDetail(
        activityId: Int,
        thumbnailFlowId: Int,
        subCategoryId: Int?
    ): Flow<Result<ActivityDetailPlayerData>> =
        flow {
            val token = userPrefsV2.getToken()
            // The baby id goes in one of two slots depending on prenatal state
            val babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId
            // Exactly one of the two ids is set: for a prenatal profile with baby id 7, the call
            // gets null and 7.
            val prenatalBabyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null
            val language = userPrefsV2.getLanguage()
            val response = activityServiceV4.getOnDemandActivities(
                token, activityId, babyId, prenatalBabyId, language, thumbnailFlowId, subCategoryId
            )
            // A null body on success throws here, and the catch below turns that into a failure
            // result.
            if (response.isSuccessful) {
                emit(
                    Result.success(
                        activityDetailPlayerTransformer.transformActivity(
                            response.body()!!.data
                        )
                    )
                )
            } else {
                // Only the HTTP status code goes into the failure message; the error body is not
                // read.
                emit(
                    Result.failure(
                        Throwable("Activity details request, error code: ${response.code()}")
                    )
                )
            }
        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)
}
