/*
 * Loads the parenting-area interest collections for the stored user and always asks for the first
 * page. The stored baby id is sent as a baby or as a pregnancy, chosen by the prenatal flag. When
 * the cold Flow is collected, the call runs on the injected dispatcher and emits one Result. That
 * Result holds the interest list on success, or a failure for a non-successful HTTP code or any
 * thrown exception.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.CollectionByInterest
import com.cyvafen.model.common.CyvafenArea
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Get collection by interests
 */
class GetCollectionsByInterestInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {
    companion object {
        private const val DEFAULT_PAGE_NUMBER = 1
        private const val DEFAULT_PAGE_SIZE_BY_INTEREST = 5
    }

    /**
     * Callers that omit pageSize get 5 items. The size is only passed to the server, and nothing
     * is trimmed locally.
     */
    fun loadHomeBrowseByInterest(
        pageSize: Int = DEFAULT_PAGE_SIZE_BY_INTEREST
    ): Flow<Result<List<CollectionByInterest>>> {
        return flow {
            val token = userPrefs.getToken()
            // The same stored id goes into at most one of these two fields. For a prenatal profile
            // it is sent as pregnancyId with babyId null, and otherwise the reverse.
            val babyId = if (!babyPrefs.isPrenatal) babyPrefs.babyId else null
            val pregnancyId = if (babyPrefs.isPrenatal) babyPrefs.babyId else null
            val category = CyvafenArea.PARENTING.id // always the parenting category
            val lang = userPrefs.language
            // The sort key follows the same prenatal flag, so prenatal profiles get the pregnancy
            // ordering.
            val responseSort =
                if (babyPrefs.isPrenatal) "pregnancy_order_sequence" else "order_sequence"
            val response = catalogServiceV4.getCollectionsByInterest(
                auth = token,
                locale = lang,
                relatedBabyId = babyId,
                relatedPregnancyId = pregnancyId,
                areaId = category,
                sort = responseSort,
                pageNumber = DEFAULT_PAGE_NUMBER,
                pageSize = pageSize
            )
            if (response.isSuccessful) {
                val data = response.body()!!.data.interests
                emit(Result.success(data))
            } else {
                emit(Result.failure(Throwable("Load collections by interest error, error code: ${response.code()}")))
            }
        }.catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }
}
