package com.cyvafen.interactors.user

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShareDataInteractor @Inject constructor(
    private val userPrefsV2: IUserPrefsV2,
    private val userService: UserService,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Sends the "can share my data" toggle and emits one Result. The stored flag follows the toggle
     * only when the backend accepts it.
     */
    fun updateShareDataState(state: Boolean): Flow<Result<Boolean>> = flow {
        val response = userService.updateShareDataState(userPrefsV2.getToken(), userPrefsV2.userId, state)
        if (response.isSuccessful) {
            userPrefsV2.userShareData = state
            emit(Result.success(state))
        } else {
            emit(Result.failure(Throwable("Update share data error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
