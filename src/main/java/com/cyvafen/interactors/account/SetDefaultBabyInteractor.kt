/*
 * Marks a baby or a pregnancy as the account's default through the user service, returning a cold
 * Flow that emits one Result on the IO dispatcher.
 */
package com.cyvafen.interactors.account

import com.cyvafen.api.UserServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.babies.body.DefaultBaby
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetDefaultBabyInteractor(
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val userServiceV4: UserServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun setDefaultBaby(entityId: Int, isPrenatal: Boolean): Flow<Result<Unit>> =
        flow {
            val token = userPrefsV2.getToken()
            // When isPrenatal is true the entity type sent is PREGNANCY, otherwise BABY, alongside
            // the given entity id.
            val baby = DefaultBaby(entityId = entityId, entityType = if (isPrenatal) PREGNANCY else BABY)
            val response = userServiceV4.setDefaultBaby(auth = token, body = baby)
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                // An unsuccessful HTTP reply becomes a failure value rather than an exception, so
                // a 404 yields "selection error code: 404".
                emit(Result.failure(Throwable("selection error code: ${response.code()}")))
            }
        }.catch {
            // Exceptions thrown upstream, such as from the network call, reach collectors as
            // failures instead of ending the flow with an error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

    companion object {
        private const val PREGNANCY = "Pregnancy"
        private const val BABY = "Baby"
    }
}
