package com.cyvafen.interactors.activity.v4

import com.cyvafen.api.ActivityServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.activitydetail.ActivityMilestones
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.activitydetail.toActivityMilestones
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fetches milestones for an activity
 * @param userPrefsV2 to access the user preferences
 * @param babyPrefs to access the baby preferences
 * @param activityService the Retrofit instance of the ActivityService
 * @param ioDispatcher to execute the service call
 */
class GetActivityDetailMilestonesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val activityService: ActivityServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * @param activityId the id of the activity to fetch
     * @param programmeId the id of the program that contains the activity
     * @param thumbnailFlowId the flow id of the activity inside of the programme
     * @param source the source sent with the request
     * @return Flow of ActivityMilestones
     */
    fun getActivityMilestones(
        activityId: Int,
        programmeId: Int,
        thumbnailFlowId: Int,
        source: String,
    ): Flow<Result<ActivityMilestones>> =
        flow {
            // Emits exactly one Result; request exceptions become a failure in catch below.
            // babyPrefs.babyId is sent as pregnancyId when isPrenatal, otherwise as babyId.
            val response = activityService.getActivityDetails(
                accessToken = userPrefsV2.getToken(),
                activityId = activityId,
                babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
                pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
                source = source,
                type = userPrefsV2.language,
                programmeId = programmeId,
                country = userPrefsV2.country,
                getThumbnails = thumbnailFlowId
            )

            // Mapped before the status is checked: a missing body or data yields a default
            // ActivityMilestones() instead of an error.
            val activityDetail = response.body()?.data?.let {
                it.toActivityMilestones()
            } ?: ActivityMilestones()

            // A successful response with no data therefore still emits success, carrying the empty
            // default. On an unsuccessful response the mapped value is discarded and only the HTTP
            // code is reported.
            if (response.isSuccessful) {
                emit(Result.success(activityDetail))
            } else {
                emit(Result.failure(Throwable("Activity details error, error code: ${response.code()}")))
            }
        }.catch { ex ->
            emit(Result.failure(ex))
        }.flowOn(ioDispatcher)
}
