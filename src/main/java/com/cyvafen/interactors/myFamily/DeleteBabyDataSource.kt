/*
 * Deletes a baby record through the baby service and wraps the outcome in a Kotlin Result flow
 * that runs on the given IO dispatcher.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteBabyDataSource(
    private val babyService: BabyService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun deleteBaby(babyId: Int): Flow<Result<Unit>> {
        return flow {
            // The token lookup and the request both run inside the flow, so their exceptions reach
            // the catch below and are emitted as failures.
            val token = userPrefsV2.getToken()
            val response = babyService.deleteMyBaby(
                token = token,
                babyId = babyId
            )

            // A non-successful HTTP status does not throw; it becomes a failure whose message
            // carries the code, such as 404.
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                emit(Result.failure(Throwable("Error deleting baby, error code: ${response.code()}")))
            }
        }.catch { e ->
            emit(Result.failure(e))
        }.flowOn(ioDispatcher)
    }
}
