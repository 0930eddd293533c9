/*
 * Fetches prenatal collections from PrenatalServiceV4 and wraps each request in a cold Flow that
 * emits a single Result. All four loaders make the same getPrenatalCollections call with the
 * stored token and language. They differ only in page number, page size, content type and the
 * mapper applied, which yields either subject or article collections. The paged variants also
 * return the server's total page count. A non-2xx response becomes a failure carrying the HTTP
 * code, exceptions thrown upstream are emitted as failures too, and the request runs on the
 * injected dispatcher.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.ArticleCollection
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toArticleCollection
import com.cyvafen.mappers.babies.toSubjectCollection
import com.cyvafen.utilities.TypeOfContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * userPrefs supplies both the bearer token and the locale for every request, so a language change
 * takes effect on the next collection of any returned flow.
 */
class GetPrenatalCollectionsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * Page size for the paged loaders; the home subject loader uses the smaller value of 5
         * instead.
         */
        const val SUBJECT_COLLECTION_PAGE_SIZE = 20
        const val SUBJECT_COLLECTION_HOME_PAGE_SIZE = 5
    }

    /**
     * Always requests page 1 with 5 items and discards paging metadata, so it suits a fixed-size
     * preview rather than scrolling.
     */
    fun loadHomePrenatalCollections(
        typeOfContent: TypeOfContent = TypeOfContent.Activities
    ): Flow<Result<List<SubjectCollection>>> {
        // Nothing runs until the flow is collected, and each collection repeats the request; the
        // catch below turns exceptions from this block into failure emissions, and flowOn moves
        // only this upstream work onto ioDispatcher.
        return flow {
            val response = prenatalServiceV4.getPrenatalCollections(
                bearerKey = userPrefs.getToken(),
                pageNumber = 1,
                pageSize = SUBJECT_COLLECTION_HOME_PAGE_SIZE,
                locale = userPrefs.language,
                typeOfContent = typeOfContent.id
            )
            // isSuccessful covers 2xx codes only; a null body or missing data list still succeeds
            // with an empty list rather than failing.
            if (response.isSuccessful) {
                emit(
                    Result.success(
                        response.body()?.data?.prenatalCollections?.map { it.toSubjectCollection() }
                            ?: emptyList()
                    )
                )
            } else {
                // The failure message includes only the status code, so a 404 reads "Error in
                // prenatal collections, 404" and the error body is not read.
                emit(
                    Result.failure(
                        Throwable(
                            "Error in prenatal collections, ${
                                response.code()
                            }"
                        )
                    )
                )
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * pageNumber is passed to the service as given, with no range check here; callers can compare
     * it with the returned total to stop paging.
     */
    fun loadPrenatalCollections(
        typeOfContent: TypeOfContent = TypeOfContent.Activities,
        pageNumber: Int
    ): Flow<Result<Pair<List<SubjectCollection>, Int>>> {
        return flow {
            val response = prenatalServiceV4.getPrenatalCollections(
                bearerKey = userPrefs.getToken(),
                pageNumber = pageNumber,
                pageSize = SUBJECT_COLLECTION_PAGE_SIZE,
                locale = userPrefs.language,
                typeOfContent = typeOfContent.id
            )
            if (response.isSuccessful) {
                val collectionsList =
                    response.body()?.data?.prenatalCollections?.map { it.toSubjectCollection() }
                        ?: emptyList()
                // Falls back to 1 when meta is absent, so callers treat the result as a single
                // page instead of requesting more.
                val totalPages = response.body()?.meta?.totalPages ?: 1
                emit(Result.success(Pair(collectionsList, totalPages)))
            } else {
                emit(
                    Result.failure(
                        Throwable(
                            "Error in prenatal collections, ${
                                response.code()
                            }"
                        )
                    )
                )
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same paging contract as loadPrenatalCollections, but it maps items with toArticleCollection
     * and takes no default content type.
     */
    fun loadPrenatalArticlesCollections(
        typeOfContent: TypeOfContent,
        pageNumber: Int
    ): Flow<Result<Pair<List<ArticleCollection>, Int>>> {
        return flow {
            val response = prenatalServiceV4.getPrenatalCollections(
                bearerKey = userPrefs.getToken(),
                pageNumber = pageNumber,
                pageSize = SUBJECT_COLLECTION_PAGE_SIZE,
                locale = userPrefs.language,
                typeOfContent = typeOfContent.id
            )
            if (response.isSuccessful) {
                val collectionsList =
                    response.body()?.data?.prenatalCollections?.map { it.toArticleCollection() }
                        ?: emptyList()
                val totalPages = response.body()?.meta?.totalPages ?: 1
                emit(Result.success(Pair(collectionsList, totalPages)))
            } else {
                emit(
                    Result.failure(
                        Throwable(
                            "Error in prenatal collections, ${
                                response.code()
                            }"
                        )
                    )
                )
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Unlike loadHomePrenatalCollections, this requests page 1 with SUBJECT_COLLECTION_PAGE_SIZE,
     * so it can return up to 20 items, and it defaults to Articles.
     */
    fun loadHomePrenatalArticlesCollections(
        typeOfContent: TypeOfContent = TypeOfContent.Articles
    ): Flow<Result<List<ArticleCollection>>> {
        return flow {
            val response = prenatalServiceV4.getPrenatalCollections(
                bearerKey = userPrefs.getToken(),
                pageNumber = 1,
                pageSize = SUBJECT_COLLECTION_PAGE_SIZE,
                locale = userPrefs.language,
                typeOfContent = typeOfContent.id
            )
            if (response.isSuccessful) {
                emit(
                    Result.success(
                        response.body()?.data?.prenatalCollections?.map { it.toArticleCollection() }
                            ?: emptyList()
                    )
                )
            } else {
                emit(
                    Result.failure(
                        Throwable(
                            "Error in prenatal collections, ${
                                response.code()
                            }"
                        )
                    )
                )
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
