/*
 * Loads one page of a catalog category's detail as a cold Flow. When collected, it reads the
 * token, language and baby id from preferences, calls the catalog service and emits a single
 * Result. Non-success HTTP codes and thrown exceptions both become Result.failure, and the work
 * runs on the injected dispatcher.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.response.SearchCategoryDetailResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchCategoryDetailDataSource(
    private val catalogServiceV6: CatalogServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the request with the
     * current preference values.
     */
    fun getSearchCategoryDetail(categoryId: Int, pageSize: Int, pageNumber: Int): Flow<Result<SearchCategoryDetailResponse?>> =
        flow {
            val token = userPrefsV2.getToken()
            val languageCode = userPrefsV2.language
            val babyId = babyPrefs.babyId

            val response = catalogServiceV6.getSearchCategoryDetail(
                auth = token,
                categoryId = categoryId,
                babyId = babyId,
                locale = languageCode,
                pageNumber = pageNumber,
                pageSize = pageSize
            )
            if (response.isSuccessful) {
                // A successful response with no body still counts as success and carries null.
                emit(Result.success(response.body()?.data))
            } else {
                emit(Result.failure(Throwable("Error getSearchCategoryDetail, error code: ${response.code()}")))
            }
        }.catch {
            // Exceptions from the preference reads or the call become a failure value, so the flow
            // completes normally instead of ending with an error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

}
