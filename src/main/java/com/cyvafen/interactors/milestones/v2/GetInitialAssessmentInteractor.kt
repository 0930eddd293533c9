/*
 * Fetches the current baby's initial assessment from the milestone service and delivers it as a
 * Flow that emits one Result. The request uses the stored token, baby id and language. A
 * successful response's areas are mapped to pending skills and paired with the assessment id. An
 * HTTP error status becomes a failure carrying the code, any exception thrown while fetching or
 * mapping is caught and emitted as a failure, and the work runs on the injected dispatcher.
 */
package com.cyvafen.interactors.milestones.v2

import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.initialassessment.AreaSkills
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.initialassessment.toPendingSkills
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetInitialAssessmentInteractor(private val userPrefsV2: IUserPrefsV2,
                                     private val babyPrefs: IBabyPrefs,
                                     private val milestoneService: MilestoneServiceV4,
                                     private val ioDispatcher: CoroutineDispatcher) {

    /**
     * The flow is cold, so each collection sends a new request.
     */
    fun getInitialAssessment(): Flow<Result<Pair<Int, List<AreaSkills>>>> = flow {
        val milestoneResourceResponse = milestoneService.getInitialAssessment(
            bearerKey = userPrefsV2.getToken(),
            babyId = babyPrefs.babyId,
            locale = userPrefsV2.language
        )

        if (milestoneResourceResponse.isSuccessful) {
            // A missing body or data fails at the `!!` below. That exception, like data of the
            // wrong type, is caught and emitted as a failure.
            val initialAssessment = milestoneResourceResponse.body()?.data
            val pendingSkills: List<AreaSkills> = initialAssessment!!.areas.map { mapperV2 ->
                mapperV2.toPendingSkills()
            }
            // The body is read a second time here and yields the same data object as above.
            val milestoneResource = milestoneResourceResponse.body()?.data

            // The pair holds the assessment id first and the mapped skill list second.
            val initialAssessmentPair = milestoneResource!!.id to pendingSkills
            emit(Result.success(initialAssessmentPair))
        } else {
            // Only the status code is kept; the error body is not read.
            emit(Result.failure(Throwable("Error while getting milestone initial assessment, error code: ${milestoneResourceResponse.code()}")))
        }
    }.catch { ex ->
        emit(Result.failure(ex))
    }.flowOn(ioDispatcher)
}
