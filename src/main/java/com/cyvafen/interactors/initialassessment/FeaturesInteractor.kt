/*
 * Reads and saves the selectable features of the selected baby during the initial assessment. Each
 * operation is a cold Flow that emits a single Result on the injected dispatcher. The token and
 * baby id are taken from preferences each time a flow is collected.
 */
package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.IAService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.BabyFeatures
import com.cyvafen.model.initialassessment.Feature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FeaturesInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val iaService: IAService,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The features the selected baby can choose from; a failed answer or a missing body comes
     * back as a failure.
     */
    fun getFeatures(): Flow<Result<List<Feature>>> =
        flow {
            val response = iaService.getFeatures(userPrefs.getToken(), babyPrefs.babyId)
            // The body is read before the success check. For an error reply it is null, so
            // features is null too.
            val features = response.body()?.data?.features
            if (response.isSuccessful && features != null) {
                emit(Result.success(features))
            } else {
                // This branch also covers a successful reply without features, in which case the
                // message shows the success code, for example 200.
                emit(Result.failure(Throwable("Error getting features, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

    /**
     * Saves the features chosen for the selected baby.
     */
    fun sendFeatures(babyFeatures: BabyFeatures): Flow<Result<Unit>> =
        flow {
            val response = iaService.sendFeatures(userPrefs.getToken(), babyPrefs.babyId, babyFeatures)
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                emit(Result.failure(Throwable("Error saving features, error code: ${response.code()}")))
            }
        }.catch {
            // Exceptions from reading preferences or from the request become failures, so the flow
            // always completes with exactly one emission.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
