/*
 * Requests one page of parenting-area interests, choosing the id field and the sort key from
 * whether the stored baby is prenatal. Preferences are read when the flow is collected, and the
 * call runs on ioDispatcher. A non-successful response, a thrown exception or a null body all end
 * as Result.failure.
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
 * Pages through the parenting interests of the current baby or pregnancy.
 */
class GetInterestsPaginatedInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * One page of interests with the total page count. A failed call or a thrown error is emitted
     * as Result.failure.
     */
    fun loadPaginatedInterests(page: Int): Flow<Result<Pair<List<CollectionByInterest>, Int>>> = flow {
        // isPrenatal is read once, so both id fields and the sort key are decided from the same
        // value.
        val isPrenatal = babyPrefs.isPrenatal
        val response = catalogServiceV4.getCollectionsByInterest(
            auth = userPrefs.getToken(),
            locale = userPrefs.language,
            relatedBabyId = if (!isPrenatal) babyPrefs.babyId else null,
            relatedPregnancyId = if (isPrenatal) babyPrefs.babyId else null,
            areaId = CyvafenArea.PARENTING.id,
            sort = if (isPrenatal) "pregnancy_order_sequence" else "order_sequence",
            pageNumber = page,
            pageSize = PAGE_SIZE
        )
        if (response.isSuccessful) {
            val body = response.body()!!
            // Both values come from the same body: this page's interests and meta.totalPages. For
            // example, requesting page 3 when totalPages is 3 returns the last page.
            emit(Result.success(Pair(body.data.interests, body.meta.totalPages)))
        } else {
            emit(Result.failure(Throwable("Load interests error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    companion object {
        // Each request asks for 20 items.
        private const val PAGE_SIZE = 20
    }
}
