/*
 * Loads one page of toys for a collection and emits it as a Result, sending the stored token,
 * language, requested page number and a fixed page size. A non-success status becomes a failure
 * carrying the HTTP code, and thrown exceptions are caught and emitted as failures, so errors
 * reach collectors as Result values rather than exceptions.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.GenericPaginatedDataResponse
import com.cyvafen.model.catalog.v2.ToyResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetToysInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object {
        /**
         * Every request asks for 20 items, so callers move through a collection only by changing
         * pageNumber.
         */
        private const val PAGE_SIZE = 20;
    }

    fun loadToysByCollectionId(
        collectionId: Int,
        pageNumber: Int
    ): Flow<Result<GenericPaginatedDataResponse<ToyResponse>>> = flow {
        val response = catalogServiceV4.getToysByCollectionId(
            auth = userPrefsV2.getToken(),
            collectionId = collectionId,
            locale = userPrefsV2.language,
            pageNumber = pageNumber,
            pageSize = PAGE_SIZE
        )
        if (response.isSuccessful) {
            // The paginated wrapper is emitted as is rather than unwrapped to its items; a null
            // body throws here and ends up as a failure Result.
            val toysResult = response.body()!!
            emit(Result.success(toysResult))
        } else {
            emit(
                Result.failure(
                    Throwable("Load toys error, error code: ${response.code()}")
                )
            )
        }
    }.catch { exception -> emit(Result.failure(exception)) }
        .flowOn(ioDispatcher)
}
