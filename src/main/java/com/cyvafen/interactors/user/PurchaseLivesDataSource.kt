/*
 * Fetches how many lives the user bought and how many remain, and emits them as one Result holding
 * the pair (bought, remaining). The request runs on the injected dispatcher, and thrown exceptions
 * are emitted as failures.
 */
package com.cyvafen.interactors.user

import com.cyvafen.api.UserServiceV5
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PurchaseLivesDataSource(
    private val userPrefsV2: IUserPrefsV2,
    private val userServiceV5: UserServiceV5,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun getPurchaseLives(): Flow<Result<Pair<Int, Int>>> = flow {
        val token = userPrefsV2.getToken()
        val result = userServiceV5.getPurchaseLives(token)

        if (result.isSuccessful) {
            // A successful response with no body or data yields 0 for each count; for example, a
            // 200 with an empty body emits 0 to 0, which looks the same as real zeros.
            val livesBought = result.body()?.data?.livesBought ?: 0
            val remainingLives = result.body()?.data?.remainingLives ?: 0

            emit(Result.success(livesBought to remainingLives))
        } else {
            emit(Result.failure(Throwable("Error getting remaining lives, error code: ${result.code()}")))
        }
    }
        .catch { exception ->
            emit(Result.failure(exception))
        }
        .flowOn(ioDispatcher)

    companion object
}
