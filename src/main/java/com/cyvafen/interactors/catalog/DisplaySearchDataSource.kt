/*
 * Wraps one authorized catalog request in a cold Flow that turns the HTTP outcome into a Result. A
 * 2xx response yields the body's data, while other statuses and thrown exceptions become failures.
 * The request runs on the injected dispatcher.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.response.GetDisplaySearchResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DisplaySearchDataSource(
    private val catalogServiceV6: CatalogServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getDisplaySearch(): Flow<Result<GetDisplaySearchResponse?>> {
        return flow {
            val response = catalogServiceV6.getDisplaySearch(
                auth = userPrefsV2.getToken()
            )
            if (response.isSuccessful) {
                // The success value is null when the body or its data field is missing, which is
                // why the declared result type is nullable.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error getting display search, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }

}
