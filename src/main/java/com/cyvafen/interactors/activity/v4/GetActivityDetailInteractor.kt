/*
 * Fetches one activity's details from the v4 activity service and maps them into player data,
 * emitted as a Result on a Flow. Each collection reads the token, language, country and baby or
 * pregnancy id from preferences, then passes the response payload to the transformer.
 * Non-successful responses, missing payloads and upstream exceptions become Result.failure rather
 * than being thrown. The work runs on the injected dispatcher.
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

class GetActivityDetailInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityService: ActivityServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    private val activityDetailPlayerTransformer = ActivityDetailPlayerTransformer()


    fun getActivityDetail(
        activityId: Int,
        programmeId: Int,
        thumbnailFlowId: Int,
        source: String,
        collectionId: Int?,
    ): Flow<Result<ActivityDetailPlayerData>> {
        // The flow is cold, so the request is sent again every time it is collected.
        return flow {
            // The stored baby id goes out as pregnancyId when prenatal and as babyId otherwise, so
            // exactly one of the two is null.
            val response = activityService.getActivityDetails(
                accessToken = userPrefsV2.getToken(),
                activityId = activityId,
                babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
                pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
                source = source,
                collectionId = collectionId,
                type = userPrefsV2.language,
                programmeId = programmeId,
                country = userPrefsV2.country,
                getThumbnails = thumbnailFlowId
            )
            if (!response.isSuccessful) {
                val msg = "Activity details request, error code: ${response.code()}"
                emit(Result.failure(Throwable(msg)))
                // Ending the flow here keeps the success branch below from running after the
                // failure is emitted.
                return@flow
            }
            val activityResponseDataV4 = response.body()?.data?.activity
            // A successful response with no body or no activity still fails, and its message
            // carries the success status, for example 200.
            if (activityResponseDataV4 != null) {
                val activityDetailPlayer =
                    activityDetailPlayerTransformer.transformActivityV4(activityResponseDataV4)
                emit(Result.success(activityDetailPlayer))
            } else {
                emit(Result.failure(Throwable("Activity details error, error code: ${response.code()}")))
            }
        }.catch { ex ->
            emit(Result.failure(ex))
        }.flowOn(ioDispatcher)
    }
}
