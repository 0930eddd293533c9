/*
 * Fetches the details of one interest by id as a cold Flow that emits a single Result. The token
 * and language are read from user preferences when the flow is collected, and the request runs on
 * ioDispatcher.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.CollectionByInterest
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetInterestDetailsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val service: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadInterestDetailsById(id: Int): Flow<Result<CollectionByInterest>> {
        return flow {
            val token = userPrefs.getToken()
            val language = userPrefs.language
            // requirePicture is always requested as true here.
            val response = service.getInterestDetailsById(
                auth = token,
                interestId = id,
                locale = language,
                requirePicture = true
            )
            if (response.isSuccessful) {
                // Only the data field of the body is emitted. A null body makes !! throw, and that
                // exception reaches the catch below as a failure.
                emit(success(response.body()!!.data))
            } else {
                // For a non-successful response, only the HTTP code goes into the message; the
                // error body is not read.
                emit(failure(Throwable("Load interest details by id error, error code: ${response.code()}")))
            }
        }.catch {
            emit(failure(it))
        }.flowOn(ioDispatcher)
    }

    companion object
}
