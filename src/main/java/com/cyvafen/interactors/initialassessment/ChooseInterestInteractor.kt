/*
 * Loads and saves a baby's main interests during the initial assessment. Each server call is
 * wrapped in a cold Flow that emits one Result and runs on the injected dispatcher. Both methods
 * read the token and baby id from preferences when the flow is collected, so the baby used is
 * whichever is stored at that moment. Saving chooses the prenatal endpoint or the regular one by
 * the stored prenatal flag.
 */
package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.IAService
import com.cyvafen.api.IAServiceV4
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.healthinterests.PostBody
import com.cyvafen.model.initialassessment.Interest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ChooseInterestInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val iaServiceV4: IAServiceV4,
    private val iaServiceV3: IAService,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The current baby's main interests, in the user's language. A failed call or a thrown error
     * is emitted as Result.failure.
     */
    fun getMainInterests(): Flow<Result<List<Interest>>> = flow {
        val response = iaServiceV3.getMainInterests(
            userPrefs.getToken(),
            babyPrefs.babyId,
            locale = userPrefs.language
        )
        if (response.isSuccessful) {
            // A missing body, data or interest list becomes an empty list. A success can therefore
            // carry zero interests, and callers cannot tell an empty answer from a missing one.
            emit(Result.success(response.body()?.data?.interests ?: emptyList()))
        } else {
            emit(Result.failure(Throwable("Load interests error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    /**
     * Saves the interests of the current baby, or of the pregnancy when the baby is prenatal.
     */
    fun postMainInterest(postBody: PostBody): Flow<Result<Unit>> = flow {
        // The prenatal flag is read at collection time, not when postMainInterest is called.
        val response = if (babyPrefs.isPrenatal) {
            prenatalServiceV4.postPrenatalInterests(userPrefs.getToken(), babyPrefs.babyId, postBody)
        } else {
            iaServiceV3.postMainInterests(userPrefs.getToken(), babyPrefs.babyId, postBody)
        }
        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            emit(Result.failure(Throwable("Save interests error, error code: ${response.code()}")))
        }
    }.catch {
        // Thrown errors from either endpoint end up as failures, like non-successful replies.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    companion object
}
