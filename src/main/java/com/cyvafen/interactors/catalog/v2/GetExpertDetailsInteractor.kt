/*
 * Fetches one expert's details for the current baby as a single-Result Flow on the IO dispatcher.
 * The response is unwrapped down to its expert field, and both non-success codes and thrown errors
 * arrive as failures.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.CollectionByExpert
import com.cyvafen.model.catalog.v2.ExpertDetailsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetExpertDetailsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun loadExpertDetails(id: Int): Flow<Result<CollectionByExpert>> = flow {
        val token = userPrefs.getToken()
        // Unlike the classes request, there is no prenatal branch here: babyId is always sent in
        // the same position.
        val response = catalogServiceV4.getExpertDetails(
            token, id, babyPrefs.babyId
        )

        if (response.isSuccessful) {
            // A success with no body throws here and is turned into a failure by the catch.
            val body = response.body()!!
            val expertDetails = body.data

            emit(Result.success(expertDetails.expert))
        } else {
            emit(Result.failure(Throwable("Load expert details error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
