/*
 * Sends a user's rating of an AI search, made of a question and a description, to the catalog
 * service. The code from the response comes back as a single Result in a Flow run on the injected
 * dispatcher.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RateIASearchDataSource(
    private val catalogServiceV6: CatalogServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun rateIASearch(question: String, description: String): Flow<Result<String>> {
        return flow {
            val token = userPrefsV2.getToken()
            val responseRateIASearch = catalogServiceV6.rateIASearch(
                auth = token,
                question = question,
                description = description,
                locale = userPrefsV2.language
            )
            if (responseRateIASearch.isSuccessful) {
                val result = responseRateIASearch.body()?.data?.code
                // A missing body, data or code still yields success, with an empty string.
                emit(Result.success(result ?: ""))
            } else {
                emit(Result.failure(Throwable("Error Rate Search: ${responseRateIASearch.code()}")))
            }
        }.catch {
            // Exceptions from the token lookup or the network call, such as connectivity errors,
            // arrive here as failures instead of propagating.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }
}
