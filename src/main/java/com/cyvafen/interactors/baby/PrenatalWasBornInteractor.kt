/*
 * Marks the pregnancy with the given prenatal id as born by sending the baby service an
 * UpdatePregnancyBody built from true. The outcome is reported as a single Result<Unit> emitted on
 * the injected dispatcher.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.pregnancy.UpdatePregnancyBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PrenatalWasBornInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyService: BabyService,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun notifyPrenatalWasBorn(prenatalId: Int): Flow<Result<Unit>> {
        return flow {
            val token = userPrefsV2.getToken()
            val body = UpdatePregnancyBody(true)
            val response = babyService.notifyPrenatalWasBorn(
                token,
                prenatalId,
                body
            )
            // Only the status is checked, and any response body is ignored.
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                emit(
                    Result.failure(
                        Throwable("Error notifying prenatal was born, code ${response.code()}")
                    )
                )
            }
        }.catch {
            // Exceptions from getting the token or from the network call become a failure emission
            // instead of reaching the collector.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }

    companion object
}
