/*
 * Sends a free-text question to the catalog search service and emits one page of answers as a
 * single Result in a cold Flow. The profile type decides where the stored baby id goes: it is sent
 * either as the baby id or as the pregnancy id, and the other field is null. Non-success codes and
 * thrown exceptions both become Result.failure, and the work runs on the injected dispatcher.
 */
package com.cyvafen.interactors.catalog

import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.response.SearchIaResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchIaDataSource(
    private val catalogServiceV6: CatalogServiceV6,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun searchIA(question: String, pageSize: Int, pageNumber: Int): Flow<Result<SearchIaResponse?>> = flow {
        val token = userPrefsV2.getToken()
        // A prenatal profile sends its id as the prenatal id instead of the baby id
        val babyId = if (babyPrefs.isPrenatal) {
            null
        } else {
            babyPrefs.babyId
        }
        // For example, a prenatal profile with id 42 sends baby_id = null and pregnancyId = 42,
        // and any other profile sends the reverse.
        val prenatalBabyId = if (babyPrefs.isPrenatal) {
            babyPrefs.babyId
        } else {
            null
        }
        val languageCode = userPrefsV2.language

        val response = catalogServiceV6.searchIA(
            auth = token,
            baby_id = babyId,
            pregnancyId = prenatalBabyId,
            question = question,
            locale = languageCode,
            page = pageNumber,
            size = pageSize
        )
        // A success response with a missing body still emits success with null data.
        if (response.isSuccessful) {
            emit(
                Result.success(response.body()?.data)
            )
        } else {
            emit(Result.failure(Throwable("Error getting search categories, error code: ${response.code()}")))
        }
    }.catch {
        // Upstream exceptions turn into a failure value here, so collectors never see the flow end
        // with an error.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

}
