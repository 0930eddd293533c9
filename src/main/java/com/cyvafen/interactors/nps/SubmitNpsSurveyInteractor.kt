/*
 * Sends a Net Promoter Score survey built from the score, the optional comment and options, and
 * the current baby from preferences, then emits exactly one Result. Any exception thrown while
 * building or posting is caught and emitted as a failure, and the work runs on ioDispatcher.
 */
package com.cyvafen.interactors.nps

import com.cyvafen.api.NpsServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.nps.payload.NpsPayload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitNpsSurveyInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val npsServiceV4: NpsServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun postNps(npsScore: Int, comment: String?, options: List<Int>?): Flow<Result<Unit>> = flow<Result<Unit>> {
        val filteredComment = comment?.let { comment.takeIf { it.isNotEmpty() } }
        // The baby id fills only one of two fields: with isPrenatal true, baby_id is null and
        // baby_prenatal_id holds babyId, and the reverse when false.
        val baby_id = if (!babyPrefs.isPrenatal) babyPrefs.babyId else null
        val baby_prenatal_id = if (babyPrefs.isPrenatal) babyPrefs.babyId else null
        val filteredOptions = options?.let { options.takeIf { it.isNotEmpty() } }
        val payload = NpsPayload(npsScore, filteredComment, baby_id, baby_prenatal_id, filteredOptions)
        val response = npsServiceV4.postNpsSurvey(
            token = userPrefsV2.getToken(),
            payload = payload
        )
        if (response.isSuccessful) {
            emit(Result.success(Unit))
        } else {
            // A non-successful HTTP response is not thrown; it becomes a failure carrying the
            // response code, for example "postNps error code: 500".
            emit(Result.failure(Throwable("postNps error code: ${response.code()}")))
        }
    }
        .catch { emit(Result.failure(it)) }
        .flowOn(ioDispatcher)
}
