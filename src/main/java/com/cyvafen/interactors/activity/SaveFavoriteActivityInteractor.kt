/*
 * Sends a favorite-activity request for the current baby profile and reports the outcome as a
 * single Result in a Flow. The prefs decide whether the stored id goes out as pregnancyId or as
 * babyId. flowOn applies to the upstream flow, so the prefs reads and the request run on
 * ioDispatcher. A non-successful response, or an error thrown upstream, is emitted as
 * Result.failure rather than thrown to the collector.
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

class SaveFavoriteActivityInteractor(
    private val activityService: ActivityService,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun saveFavoriteActivity(activityId: Int): Flow<Result<Unit>> = flow {
        val isPrenatal = babyPrefs.isPrenatal()

        val babyId = babyPrefs.babyId

        // Each request sets exactly one of babyId or pregnancyId, and the other is null; the same
        // stored id is used in both cases.
        val response = if (isPrenatal) {
            activityService.saveFavoriteActivity(
                userPrefsV2.getToken(),
                activityId,
                babyId = null,
                pregnancyId = babyId
            )
        } else {
            activityService.saveFavoriteActivity(
                userPrefsV2.getToken(),
                activityId,
                babyId = babyId,
                pregnancyId = null
            )
        }

        // Only the HTTP status is checked and the body is ignored, so any successful code becomes
        // success(Unit).
        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            val errorMessage = "Error saving favorite activity, error code: ${response.code()}"
            emit(Result.failure(Throwable(errorMessage)))
        }
    }.catch { error ->
        emit(Result.failure(error))
    }.flowOn(ioDispatcher)
}
