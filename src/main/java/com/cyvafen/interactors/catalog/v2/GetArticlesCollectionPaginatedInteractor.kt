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

class GetArticlesCollectionPaginatedInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Emits one Result with the page's articles of the collection between minAge and maxAge months
     * and the total page count (1 when meta is absent). The baby id goes as pregnancy_id when the
     * current profile is a pregnancy, otherwise as baby_id.
     */
    fun loadArticleCollectionContentByAge(
        collectionId: Int,
        pageNumber: Int,
        minAge: Int,
        maxAge: Int,
    ): Flow<Result<Pair<List<Article>, Int>>> = flow {
        val response = catalogServiceV4.getArticleCollectionContentByAgePaginated(
            auth = userPrefsV2.getToken(),
            id = collectionId,
            locale = userPrefsV2.language,
            minMonth = minAge,
            maxMonth = maxAge,
            sort = "min_age",
            page = pageNumber,
            pageSize = 20,
            babyId = if (babyPrefs.isPrenatal) null else babyPrefs.babyId,
            pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null,
        )
        if (response.isSuccessful) {
            val body = response.body()
            val articles = body?.data?.map { it.toArticle() } ?: emptyList()
            emit(Result.success(Pair(articles, body?.meta?.totalPages ?: 1)))
        } else {
            emit(Result.failure(Throwable("Load article collection by age error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
