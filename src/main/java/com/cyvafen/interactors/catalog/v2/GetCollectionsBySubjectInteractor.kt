/*
 * Builds a cold Flow that requests the first page of up to five subject collections for the home
 * screen, sorted by "min_age". The request uses the stored token, the language and the baby's
 * developmental age in months. The flow emits one Result, either the mapped collections or a
 * failure. Nothing is requested until the flow is collected, and the work runs on the injected
 * dispatcher.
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

class GetCollectionsBySubjectInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadHomeBrowseBySubject(): Flow<Result<List<SubjectCollection>>> {
        val categoryItemsFlow: Flow<Result<List<SubjectCollection>>> = flow {
            catalogServiceV4.getCollectionsBySubject(
                auth = userPrefs.getToken(),
                months = babyPrefs.babyDevAgeInMonths,
                sort = "min_age",
                locale = userPrefs.language,
                pageNumber = 1,
                pageSize = 5
            ).run {
                if (this.isSuccessful) {
                    // A successful response with no body, data or collections list still counts as
                    // success, with an empty list.
                    emit(Result.success(this.body()?.data?.collections?.map { it.toSubjectCollection() } ?: emptyList()))
                } else {
                    emit(Result.failure(Throwable("Load collections by subject error, error code: ${this.code()}")))
                }
            }
        }.catch {
            // Exceptions from getting the token, the call or the mapping are emitted as a failure
            // Result, so collectors do not need their own try/catch.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

        return categoryItemsFlow
    }

    companion object
}
