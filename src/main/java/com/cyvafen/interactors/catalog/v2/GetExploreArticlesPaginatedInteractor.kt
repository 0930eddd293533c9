/*
 * Fetches one page of explore articles for an age range in months and emits it as a single Result
 * holding the mapped articles and the total page count. The request runs on the injected
 * dispatcher, and any exception thrown while building the result becomes a failure instead of
 * ending the flow with an error.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toArticleCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetExploreArticlesPaginatedInteractor(
    private val userPrefs: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun loadExploreArticles(
        minMonths: Int,
        maxMonths: Int,
        pageNumber: Int,
    ): Flow<Result<Pair<List<ArticleCollection>, Int>>> {
        // The flow is cold, so each collection sends a fresh request for the given page.
        return flow {
            val response =
                catalogServiceV4.getExploreArticlesPaginated(
                    auth = userPrefs.getToken(),
                    locale = userPrefs.language,
                    minMonth = minMonths,
                    maxMonth = maxMonths,
                    sort = "min_age",
                    page = pageNumber,
                    pageSize = 20,
                )

            if (response.isSuccessful) {
                // A null body, data or article list gives an empty article list rather than a
                // failure.
                val collection = response.body()?.data?.articles?.map { it.toArticleCollection() } ?: emptyList()
                val totalPages = response.body()!!.meta.totalPages
                emit(Result.success(collection to totalPages))
            } else {
                // A non-2xx status, such as 404, becomes a failure whose message carries that
                // code, with nothing thrown.
                emit(Result.failure(Throwable("Load explore articles error, error code: ${response.code()}")))
            }
        }
            .catch { error ->
                emit(Result.failure(error))
            }
            .flowOn(ioDispatcher)
    }

    companion object
}
