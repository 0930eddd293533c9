/*
 * Fetches the food list in two ways: a plain request, and one that also sends the stored baby id.
 * Each is a cold Flow that runs on the injected dispatcher and emits one Result. Both use the same
 * handling: an unsuccessful status, a missing body or null data becomes a failure, and thrown
 * exceptions are caught into failures as well.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.v2.FoodResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FoodDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The token is read when the flow is collected, so collecting again uses the current token.
     */
    fun getFoods(): Flow<Result<FoodResponse>> = flow {
        val response = babyTrackerServiceV6.getFoods(userPrefs.getToken())
        if (!response.isSuccessful) {
            emit(Result.failure(Throwable("Error getting foods, error: ${response.code()}")))
        } else {
            // Null data is treated as a failure here because the Result type is not nullable,
            // unlike the feed health check source.
            val data = response.body()?.data
            if (data != null) {
                emit(Result.success(data))
            } else {
                emit(Result.failure(Throwable("Empty response body")))
            }
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * Handled the same way as getFoods; only the extra baby id argument and the error text differ,
     * so a failure message shows which request failed.
     */
    fun getFoodsWithTriedStatus(): Flow<Result<FoodResponse>> = flow {
        val response = babyTrackerServiceV6.getFoods(
            userPrefs.getToken(),
            babyPrefs.babyId
        )

        if (!response.isSuccessful) {
            emit(Result.failure(Throwable("Error getting foods with tried status, error: ${response.code()}")))
        } else {
            val data = response.body()?.data
            if (data != null) {
                emit(Result.success(data))
            } else {
                emit(Result.failure(Throwable("Empty response body")))
            }
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
