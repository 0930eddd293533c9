/*
 * Loads one page of past activity plans for the current baby as a cold Flow of Result, with each
 * collection running one network call on the injected dispatcher. A successful response emits the
 * whole paginated body. An error status or any exception thrown upstream is emitted as a failure
 * instead.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.BabyServiceV4
import com.cyvafen.api.CyvafenPaginatedResponse
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.plan.PastPlans
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PastPlanInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val userPrefs: IUserPrefs,
    private val babyPrefs: IBabyPrefs,
    private val babyServiceV4: BabyServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadPastPlans(page: Int): Flow<Result<CyvafenPaginatedResponse<PastPlans>>> {
        return flow {
            // With perPage fixed at 1, each page number selects a single entry, so page 3 returns
            // the third one.
            val response = babyServiceV4.getPastPlan(
                token = userPrefsV2.getToken(),
                babyId = babyPrefs.babyId,
                locale = userPrefs.language,
                page = page,
                perPage = 1
            )

            if (response.isSuccessful) {
                response.body()?.data?.activityPlans?.firstOrNull()?.sortedBy {
                    it.date
                }
                // A successful response without a body throws here, and the catch below turns that
                // into a failure.
                emit(Result.success(response.body()!!))
            } else {
                emit(Result.failure(Throwable("loadPastPlans error code: ${response.code()}")))
            }
        }.catch {
            // Only exceptions raised upstream are caught here, and they reach the collector as a
            // failure value.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }

    companion object
}
