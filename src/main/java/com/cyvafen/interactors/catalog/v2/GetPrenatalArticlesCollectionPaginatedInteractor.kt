/*
 * Loads one page of a prenatal article collection, maps it to Article objects and pairs it with
 * the total page count so callers know how far to page. Requests run on the IO dispatcher with a
 * fixed page size of 20. The stored id is sent as the pregnancy id or the baby id depending on the
 * prenatal flag. Each call emits exactly one Result: HTTP errors and thrown exceptions, including
 * mapping errors, both become failures.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.Article
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toArticle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPrenatalArticlesCollectionPaginatedInteractor(
    private val userPrefs: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun loadPrenatalArticleCollectionContent(
        collectionId: Int,
        pageNumber: Int
    ): Flow<Result<Pair<List<Article>, Int>>> =
        flow {
            // When prenatal, pregnancyId carries the stored id and babyId is null; otherwise the
            // reverse, so only one of the two is ever sent.
            val response = catalogServiceV4.getPrenatalExploreArticlesPaginated(
                auth = userPrefs.getToken(),
                page = pageNumber,
                pageSize = 20,
                locale = userPrefs.getLanguage(),
                prenatalId = collectionId,
                pregnancyId= if (babyPrefs.isPrenatal) babyPrefs.getBabyId() else null,
                babyId= if (babyPrefs.isPrenatal) null else babyPrefs.getBabyId(),
            )

            if (response.isSuccessful) {
                val collectionResponse = response.body()
                // A missing body or a missing data list yields an empty page rather than a
                // failure.
                val collection = collectionResponse?.data?.map { it.toArticle() } ?: emptyList()
                emit(
                    Result.success(
                    Pair(
                        collection,
                        collectionResponse?.meta?.totalPages ?: 1
                    )
                ))
            } else {
                emit(Result.failure(Throwable("Load article collections paginated error, error code: ${response.code()}")))
            }
        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)

    companion object
}
