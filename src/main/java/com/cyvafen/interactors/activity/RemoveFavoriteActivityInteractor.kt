/*
 * Removes an activity from the current baby's favorites through ActivityService and emits a single
 * Result from a cold Flow on the IO dispatcher. Exceptions from the token lookup or the network
 * call are turned into Result.failure by catch.
 */
package com.cyvafen.interactors.activity

import com.cyvafen.api.ActivityService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RemoveFavoriteActivityInteractor(
    private val activityService: ActivityService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun removeFavoriteActivity(activityId: Int): Flow<Result<Unit>> = flow {

        // Prenatal babies are sent in the second id slot, born babies in the first
        val response = if (babyPrefs.isPrenatal) activityService.removeFavoriteActivity(
            userPrefsV2.getToken(), activityId, null, babyPrefs.babyId
        ) else activityService.removeFavoriteActivity(
            userPrefsV2.getToken(), activityId, babyPrefs.babyId, null
        )

        if (response.isSuccessful) {
            emit(
                Result.success(Unit)
            )
        } else {
            // Only the status code is kept, so a 404 becomes "Error removing favorite activity,
            // error code: 404".
            emit(
                Result.failure(
                    Throwable("Error removing favorite activity, error code: ${response.code()}")
                )
            )
        }
    }.catch {
        // catch sits before flowOn, so it runs on the IO dispatcher.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
