/*
 * Loads every area with its skills in the user's language and emits them as one Result from a cold
 * flow run on ioDispatcher.
 */
package com.cyvafen.interactors.initialassessment

import com.cyvafen.api.AreasServiceV3
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.AreasSkillsResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadAreasDataSource(
    private val userPrefs: IUserPrefsV2,
    private val areasServiceV3: AreasServiceV3,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun loadAreas() = flow {
        val response = areasServiceV3.getAreasSkills(userPrefs.getToken(), userPrefs.language)
        if (response.isSuccessful) {
            val data = response.body()?.data
            // A missing body or missing areas becomes an empty list, so collectors get a success
            // with no items rather than a failure.
            val areas: List<AreasSkillsResponse.Area> = data?.areas ?: emptyList()
            emit(Result.success(areas))
        } else {
            // The failure message includes the HTTP status code, for example 401.
            emit(Result.failure(Throwable("Error while getting areas, error code: ${response.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
