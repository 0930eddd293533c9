/*
 * Loads the signed-in user's pending in-app items as a one-shot flow of Result, running on the
 * injected dispatcher. A successful response is narrowed to entries that have an image, and each
 * nested item takes its outer entry's id. An unsuccessful response becomes a failure carrying the
 * HTTP message.
 */
package com.cyvafen.interactors.inapps

import com.cyvafen.api.CyvafenDataResponse
import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.inapps.Inapp
import com.cyvafen.model.inapps.InappData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPendingInAppsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val userService: UserService,
    private val ioDispatcher: CoroutineDispatcher
){

    fun loadInApps(): Flow<Result<List<Inapp>>> = flow {

        val token = userPrefs.getToken()

        val response = userService.getPendingInApp(token)

        if (response.isSuccessful) {
            // If the body is null, the !! throws, and the catch below emits that exception as a
            // failure.
            emit(Result.success(filterData(response.body()!!)))
        } else {
            emit(Result.failure(Throwable(response.message())))
        }
    }.catch {
        // Unlike the HTTP-error branch, the original throwable is passed on as it is, not rebuilt
        // from its message.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    /**
     * Example: entries with ids 5 and 6, where only 6 has a non-null img, give a one-item list
     * whose Inapp id is 6; its title is kept as it was.
     */
    private fun filterData(baseResponse: CyvafenDataResponse<List<InappData>>) = baseResponse.data
        .filter { it.inApp.img != null }
        .map { it.inApp.copy(id = it.id, title = it.inApp.title) }

}
