/*
 * Fetches the materials for one plan from the remote baby service and emits them as a single
 * Result from a cold Flow that runs on the injected dispatcher. The request sends the token, the
 * stored baby id, the plan id and the stored language. Errors thrown along the way are emitted as
 * failures instead of reaching the collector.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.BabyService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.dap.materials.Material
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CurrentPlanMaterialsInteractor(private val userPrefsV2: IUserPrefsV2,
                                     private val userPrefs: IUserPrefs,
                                     private val babyPrefs: IBabyPrefs,
                                     private val babyService: BabyService,
                                     private val ioDispatcher: CoroutineDispatcher) {

    fun loadCurrentPlanMaterials(planId: Int) : Flow<Result<List<Material>>> {
        return flow {
            val response = babyService.getCurrentPlanMaterials(userPrefsV2.getToken(),
                babyPrefs.babyId, planId, userPrefs.language!!)

            if (response.isSuccessful) {
                val responseBody = response.body()
                // A successful response with no body throws here, and the catch below turns that
                // exception into a failure emission.
                val materials = responseBody!!.data.materials
                emit(Result.success(materials))
            } else {
                // A non-success HTTP status is reported only by its code, and no exception is
                // thrown.
                emit(Result.failure(Throwable("loadCurrentPlanMaterials error code: ${response.code()}")))
            }

        }.catch { exception ->
            emit(Result.failure(exception))
        }.flowOn(ioDispatcher)
    }
}
