package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.model.catalog.v2.MasterClassesResponse
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMasterClassesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Emits a single Result holding the page's master classes and the total page count, with the
     * request run on ioDispatcher.
     */
    fun getMasterClasses(
        pageNumber: Int
    ): Flow<Result<Pair<List<MasterClass>, Int>>> = flow {
        // Requests pages of 10 master classes
        val response = catalogServiceV4.getMasterClasses(
            userPrefsV2.getToken(),
            userPrefsV2.language,
            pageNumber,
            10,
            ThumbnailFlow.CATALOG.flowId
        )

        if (response.isSuccessful) {
            // A successful response must carry a body whose data is a MasterClassesResponse.
            // Otherwise `!!` or reading data throws out of the flow instead of emitting a failure.
            val data = response.body()!!.data
            val totalPages = response.body()!!.meta.totalPages

            emit(Result.success(Pair(data.masterClasses, totalPages)))
        } else {
            // Non-2xx responses become a failure that carries only the HTTP status code.
            emit(Result.failure(Throwable("getMasterClasses error, code: ${response.code()}")))
        }
    }.flowOn(ioDispatcher)

    companion object
}
