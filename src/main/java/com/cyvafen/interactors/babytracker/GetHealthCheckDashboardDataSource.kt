/*
 * Fetches the health-check dashboard for the baby whose id is stored in preferences and delivers
 * it as a cold Flow that emits one Result. The request runs on the injected dispatcher. An HTTP
 * error status and any thrown exception both end as Result.failure, so collectors never see an
 * exception.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.HealthCheckDashboardResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetHealthCheckDashboardDataSource constructor(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getHealthCheckDashboard(): Flow<Result<HealthCheckDashboardResponse>> = flow {
        val response = babyTrackerServiceV6.getHealthCheckDashboard(
            userPrefs.getToken(),
            babyPrefs.babyId
        )
        if (response.isSuccessful) {
            // A null body makes !! throw, and the catch below turns that exception into a failure.
            emit(Result.success(response.body()!!.data))
        } else {
            emit(Result.failure(Throwable(("Error getHealthCheckDashboard, error: ${response.code()}"))))
        }
    }.catch { exception -> emit(Result.failure(exception)) }
        .flowOn(ioDispatcher)
}
