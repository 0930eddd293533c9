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

/**
 * Holds user and baby prefs, three API services and an IO dispatcher.
 */
class ChooseInterestInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val iaServiceV4: IAServiceV4,
    private val iaServiceV3: IAService,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The selected baby's interests in the user's language; a failed answer or a missing body
     * comes back as a failure.
     */
    fun getMainInterests(): Flow<Result<List<Interest>>> =
        flow {
            val response = iaServiceV3.getMainInterests(
                authorization = userPrefs.getToken(),
                babyId = babyPrefs.babyId,
                locale = userPrefs.language
            )
            val interests = response.body()?.data?.interests
            if (response.isSuccessful && interests != null) {
                emit(Result.success(interests))
            } else {
                emit(Result.failure(Throwable("Error getting interests, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

    /**
     * Saves the selected baby's interest settings.
     */
    fun postMainInterest(postBody: PostBody): Flow<Result<Unit>> =
        flow {
            val response = iaServiceV3.postMainInterests(userPrefs.getToken(), babyPrefs.babyId, postBody)
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                emit(Result.failure(Throwable("Error saving interests, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

    companion object
}
