/*
 * Deletes a pregnancy record through the baby API and emits one Result, holding Unit on success,
 * each time the flow is collected. The call runs on the injected IO dispatcher. Failing status
 * codes and thrown exceptions are emitted as failures instead of propagating.
 */
package com.cyvafen.interactors.myFamily

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeletePregnancyDataSource(
    private val babyService: BabyService,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun deletePregnancy(babyId: Int): Flow<Result<Unit>> =
        flow {
            val result = babyService.deletePregnancy(
                token = userPrefsV2.getToken(),
                prenatalId = babyId
            )
            if (result.isSuccessful) {
                emit(success(Unit))
            } else {
                // Only the status code goes into the message, because the error body is not read.
                emit(failure(Throwable("Error deleting pregnancy, error code: ${result.code()}")))
            }
        }.catch {
            emit(failure(it))
        }.flowOn(ioDispatcher)
}
