/*
 * Fetches one collection's details for the current user and baby as a cold Flow that emits a
 * single Result. The token, language and baby id are read from prefs each time the flow is
 * collected. The request runs on the injected io dispatcher. Error status codes and thrown
 * exceptions both arrive as failures instead of propagating to the collector.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CollectionService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.collections.CyvafenCollectionDetailResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCollectionDetailsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val collectionService: CollectionService,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun loadCollectionDetailsById(id: Int): Flow<Result<CyvafenCollectionDetailResponse>> =
        flow {
            val response = collectionService.getCollectionDetailById(
                authorization = userPrefs.getToken(),
                collectionId = id,
                locale = userPrefs.language,
                babyId = babyPrefs.babyId
            )

            if (response.isSuccessful) {
                // If a successful response has a null body, this throws, and the catch below emits
                // it as a failure.
                emit(Result.success(response.body()!!.data))
            } else {
                // A non-2xx status becomes a failure whose message ends with the status code, for
                // example "error code: 404".
                emit(Result.failure(Throwable("Load collection details by id error, error code: ${response.code()}")))
            }

        }.catch { error ->
            emit(Result.failure(error))
        }.flowOn(ioDispatcher)

}
