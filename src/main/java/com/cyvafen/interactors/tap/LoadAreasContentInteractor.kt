package com.cyvafen.interactors.tap

import com.cyvafen.api.AreasService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.tap.AreaContentResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadAreasContentInteractor(
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val areasService: AreasService,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Emits one Result with how much content each development area holds for the current baby.
     */
    fun loadAreasContent(): Flow<Result<List<AreaContentResponse.Area>>> = flow {
        val response = areasService.getAreaContent(userPrefs.getToken(), babyPrefs.babyId, userPrefs.language)
        if (response.isSuccessful) {
            // A null body throws here and is turned into a failure by catch below.
            emit(Result.success(response.body()!!.data.areas))
        } else {
            emit(Result.failure(Throwable("Load areas content error, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
