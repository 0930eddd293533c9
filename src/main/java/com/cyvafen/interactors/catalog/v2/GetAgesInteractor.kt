package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.AgeRange
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAgesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private var cachedAges: List<AgeRange>? = null

    /**
     * Emits one Result with the age ranges sorted by their lower bound. The list is kept after the
     * first success and reused until refresh is true. With includePrenatal false the prenatal range
     * (both bounds -1) is left out.
     */
    fun loadAges(refresh: Boolean = false, includePrenatal: Boolean = true): Flow<Result<List<AgeRange>>> =
        flow {
            val cached = cachedAges
            val ages = if (cached != null && !refresh) {
                cached
            } else {
                val response = catalogServiceV4.getAges(
                    userPrefsV2.getToken(),
                    "min_age",
                    userPrefsV2.language,
                )
                if (!response.isSuccessful) {
                    emit(Result.failure(Throwable("Load ages error, error code: ${response.code()}")))
                    return@flow
                }
                // A missing body throws here and reaches catch as a failure.
                response.body()!!.data.ages.also { cachedAges = it }
            }
            emit(Result.success(if (includePrenatal) ages else ages.filterNot { it.isPrenatal() }))
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
