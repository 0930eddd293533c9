/*
 * Sends a net promoter score for the current baby or pregnancy to the NPS service and reports the
 * new survey id as a Kotlin Result inside a cold Flow. Nothing runs until the flow is collected.
 * The preference reads, the token lookup and the network call then run on ioDispatcher.
 * Non-successful responses and thrown exceptions both arrive as Result.failure, so collectors
 * never see the flow end with an error.
 */
package com.cyvafen.interactors.nps

import com.cyvafen.api.NpsServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.nps.payload.NpsScorePayload
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitNpsScoreInteractor @Inject constructor(
    val userPrefsV2: IUserPrefsV2,
    val babyPrefs: IBabyPrefs,
    val npsServiceV5: NpsServiceV5,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun saveNPSScore(npsScore: Int): Flow<Result<Int>> {
        return flow<Result<Int>> {
            // Prenatal babies are sent as user child id instead of baby id
            val payload = NpsScorePayload(
                nps = npsScore,
                babyId = if (!babyPrefs.isPrenatal()) babyPrefs.getBabyId().toInt() else null,
                pregnancyId = if (babyPrefs.isPrenatal()) babyPrefs.getBabyId().toInt() else null
            )
            val token = userPrefsV2.getToken()
            val response = npsServiceV5.saveNPSScore(token, payload)
            if (response.isSuccessful) {
                // A successful response with no body or no nested survey id emits success with id
                // 0 rather than a failure.
                val id = response.body()?.data?.npsSurvey?.id ?: 0
                emit(Result.success(id))
            } else {
                val exception = Throwable("postNps error code: ${response.code()}")
                emit(Result.failure(exception))
            }
        }.catch {
            // catch only covers the upstream builder, so exceptions from the preferences, the
            // token or the service call end up here as a failure value.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

    }

    companion object
}
