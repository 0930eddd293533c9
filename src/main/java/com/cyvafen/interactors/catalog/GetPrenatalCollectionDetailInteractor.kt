/*
 * Loads one prenatal collection by id, using the stored token and language, and maps the payload
 * to the app's collection-detail model. It emits a mapped success, a failure naming the HTTP code,
 * or a failure from any upstream exception. The request runs on the injected dispatcher.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.toCyvafenCollectionDetailResponse
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.CyvafenCollectionDetailResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetPrenatalCollectionDetailInteractor(
    private val userPrefs: IUserPrefsV2,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun loadDetail(collectionId: Int): Flow<Result<CyvafenCollectionDetailResponse>> = flow {
        val response = prenatalServiceV4.getPrenatalCollectionDetail(
            bearerKey = userPrefs.getToken(),
            collectionId = collectionId,
            locale = userPrefs.language
        )
        if(response.isSuccessful) {
            // A successful response with no body throws here, and the catch below turns that into
            // a failure result instead of crashing the collector.
            val data = response.body()!!.data
            emit(Result.success(data.toCyvafenCollectionDetailResponse()))
        } else {
            emit(Result.failure(Throwable("Prenatal collection by id error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

}
