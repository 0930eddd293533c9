/*
 * Loads the current baby's phase toy from the network as a cold Flow that ends by emitting one
 * Result. Preferences supply the baby id, language, country and token. The service response is
 * unwrapped into success or failure, and thrown errors are turned into a failure Result.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.BabyPhaseToyResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetBabyPhaseToyInteractor(
    private val babyServiceV4: BabyServiceV4,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadBabyPhaseToy(): Flow<Result<BabyPhaseToyResponse>> {
        // The builder body and the catch operator both run on ioDispatcher because of the trailing
        // flowOn, whatever dispatcher the caller collects on.
        return flow<Result<BabyPhaseToyResponse>> {
            // Prenatal babies get a failure right away and no request is made.
            if (babyPrefs.isPrenatal()) {
                emit(Result.failure(Throwable("Not apply for Prenatal babies")))
            } else {
                val token = userPrefs.getToken()

                val response = babyServiceV4.getBabyPhaseToy(
                    token = token,
                    babyId = babyPrefs.babyId,
                    language = userPrefs.language,
                    country = userPrefs.country
                )
                if (response.isSuccessful) {
                    // A null body makes the !! throw here; the catch below then emits that
                    // exception as a failure.
                    emit(Result.success(response.body()!!.data))
                } else {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }.catch {
            // Any exception thrown upstream, such as from the token lookup or the service call, is
            // emitted as a failure instead of ending the flow with an error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
