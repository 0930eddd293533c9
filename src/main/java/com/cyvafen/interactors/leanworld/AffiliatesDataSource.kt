/*
 * Creates or reads the current user's affiliate link through the lean-world service, authorized by
 * the token from user prefs. Each method returns a cold Flow that emits one Result. On HTTP
 * success that Result holds the body's data, otherwise a failure carrying the status code. Thrown
 * exceptions also become failures, and the work runs on ioDispatcher.
 */
package com.cyvafen.interactors.leanworld

import com.cyvafen.api.LeanWorldServiceV5
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.leanworld.AffiliateResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AffiliatesDataSource(
        private val leanWorldServiceV5: LeanWorldServiceV5,
        private val userPrefs: IUserPrefsV2,
        private val ioDispatcher: CoroutineDispatcher
) {

    fun createAffiliateLink(): Flow<Result<AffiliateResponse?>> = flow {
        with(leanWorldServiceV5.createAffiliateLink(token = userPrefs.getToken())) {
            // A successful response with no body or no data still emits success(null).
            if (isSuccessful) with(body()?.data) {
                emit(Result.success(this))
            } else {
                emit(
                        Result.failure(
                                Throwable("Error creating link, code: ${this.code()}")
                        )
                )
            }
        }
    }.catch { e ->
        emit(Result.failure(Throwable(e)))
    }.flowOn(ioDispatcher)

    /**
     * Exceptions are wrapped in a new Throwable that keeps the original as its cause, unlike
     * getSkillMilestones, which emits them unchanged.
     */
    fun getAffiliateLink(): Flow<Result<AffiliateResponse?>> = flow {
        with(leanWorldServiceV5.getAffiliateLink(token = userPrefs.getToken())) {
            if (isSuccessful) with(body()?.data) {
                emit(Result.success(this))
            } else {
                emit(
                        Result.failure(
                                Throwable("Error getting link, code: ${this.code()}")
                        )
                )
            }
        }
    }.catch { e ->
        emit(Result.failure(Throwable(e)))
    }.flowOn(ioDispatcher)
}
