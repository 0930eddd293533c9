/*
 * Builds a cold Flow that requests one page of up to twenty subject collections within a month
 * range, sorted by "min_age". It runs on the injected dispatcher. The flow emits one Result that
 * pairs the mapped collections with the total page count. Callers can use that count to decide
 * whether to ask for a higher pageNumber. Non-successful responses and thrown exceptions both
 * arrive as failure Results.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toSubjectCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCollectionsBySubjectsPaginatedInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadBrowseBySubjects(
        minMonths: Int,
        maxMonths: Int,
        pageNumber: Int
    ): Flow<Result<Pair<List<SubjectCollection>, Int>>> {
        val categoryItemsFlow: Flow<Result<Pair<List<SubjectCollection>, Int>>> = flow {
            catalogServiceV4.getCollectionsBySubjectPaginated(
                auth = userPrefs.getToken(),
                minMonth = minMonths,
                // A maxMonths of 0 falls back to the baby's developmental age
                maxMonth = if (maxMonths == 0) babyPrefs.babyDevAgeInMonths else maxMonths,
                sort = "min_age",
                locale = userPrefs.language,
                pageNumber = pageNumber,
                pageSize = 20
            ).run {
                if (this.isSuccessful) {
                    // If parts of the body are missing, the list falls back to empty and the page
                    // total falls back to 1. For example, a 200 response with an empty body gives
                    // (emptyList(), 1), which tells the caller there are no more pages.
                    emit(
                        Result.success(
                            Pair(
                                this.body()?.data?.collections?.map { it.toSubjectCollection() } ?: emptyList(),
                                this.body()?.meta?.totalPages ?: 1
                            )
                        )
                    )
                } else {
                    emit(Result.failure(Throwable("Load collections by subject error, error code: ${this.code()}")))
                }
            }
        }.catch {
            // Upstream exceptions, such as from the token lookup, the network call or the mapping,
            // become a failure Result instead of ending the flow with an error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

        return categoryItemsFlow
    }

    companion object
}
