/*
 * Reports that a life is spent on an event or a master class lesson, and picks the prenatal or the
 * baby endpoint from the stored mode. The caller chooses the target with a Params case. The flow
 * sends one request per collection on the injected dispatcher and emits a single success or
 * failure Result.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyService
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SpendLifeInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val babyService: BabyService,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Each case carries the id its endpoint needs: events use a String id and lessons use an Int
     * id.
     */
    sealed interface Params {
        data class EventParams(val eventId: String) : Params
        data class MasterClassParams(val masterClassId: Int) : Params
    }

    fun spendLife(params: Params): Flow<Result<Unit>> = flow {
        // isPrenatal is read when the flow is collected, not when spendLife is called, so a mode
        // change between the two is picked up.
        val response = if (babyPrefs.isPrenatal()) {
            // This when is exhaustive over the sealed interface. A new Params case will not
            // compile until both branches handle it.
            when (params) {
                is Params.EventParams -> prenatalServiceV4.spendLife(
                    bearerKey = userPrefsV2.getToken(),
                    pregnancyId = babyPrefs.getBabyId(),
                    eventId = params.eventId
                )

                is Params.MasterClassParams -> prenatalServiceV4.spendLife(
                    bearerKey = userPrefsV2.getToken(),
                    pregnancyId = babyPrefs.getBabyId(),
                    masterClassLessonId = params.masterClassId
                )
            }
        } else {
            when (params) {
                is Params.EventParams -> babyService.spendLife(
                    token = userPrefsV2.getToken(),
                    babyId = babyPrefs.getBabyId(),
                    eventId = params.eventId
                )

                is Params.MasterClassParams -> babyService.spendLife(
                    token = userPrefsV2.getToken(),
                    babyId = babyPrefs.getBabyId(),
                    lessonId = params.masterClassId
                )
            }
        }

        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            // Only a completed request with a non-success status reaches here. Thrown exceptions
            // are turned into failures by catch below.
            emit(Result.failure(Throwable("Error spending event life, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
