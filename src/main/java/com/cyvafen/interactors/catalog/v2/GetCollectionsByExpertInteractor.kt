/*
 * Loads the expert-grouped collections from the catalog service using the stored token, language
 * and baby id, and returns them as a cold Flow. The Flow emits one Result on the injected
 * dispatcher once collected. A non-successful HTTP code and any thrown exception both become
 * Result.failure.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.CollectionByExpert
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCollectionsByExpertInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun loadHomeBrowseByExpert(pageSize: Int?): Flow<Result<List<CollectionByExpert>>> {
        return flow {
            val token = userPrefs.getToken()
            val babyId = babyPrefs.babyId
            val lang = userPrefs.language
            val response =
                catalogServiceV4.getCollectionsByExpert(
                    token,
                    lang,
                    babyId
                )
            if (response.isSuccessful) {
                // A successful response with a null body throws here, and the catch below turns
                // that into a failure Result.
                val experts = response.body()!!.data.experts
                // Only trim (sorted by name) when there are more experts than the page size
                val result =
                    if (experts.isNotEmpty() && pageSize != null && experts.lastIndex >= pageSize) {
                        experts.sortedBy { it.name }.take(pageSize)
                    } else {
                        experts
                    }
                emit(Result.success(result))
            } else {
                emit(Result.failure(Throwable("Load collections by expert error, error code: ${response.code()}")))
            }
        }.catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

}
