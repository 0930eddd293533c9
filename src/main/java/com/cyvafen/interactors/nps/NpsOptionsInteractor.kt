package com.cyvafen.interactors.nps

import com.cyvafen.api.NpsServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.nps.Answer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NpsOptionsInteractor @Inject constructor(
    private val npsServiceV4: NpsServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Emits one Result: whether the user still needs the NPS survey, with the answers to offer in
     * the user's language. HTTP errors and thrown exceptions both become failures.
     */
    fun loadNpsOptions(): Flow<Result<Pair<Boolean, List<Answer>>>> = flow {
        val response = npsServiceV4.getNpsOptions(userPrefs.getToken(), userPrefs.language)
        if (response.isSuccessful) {
            // A missing body throws here and reaches catch as a failure.
            val options = response.body()!!
            emit(Result.success(Pair(options.needsNps, options.answers)))
        } else {
            emit(Result.failure(Throwable("Load NPS options error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
