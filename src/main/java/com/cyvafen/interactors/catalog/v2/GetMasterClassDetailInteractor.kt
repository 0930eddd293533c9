/*
 * Fetches one master class detail from the catalog service as a cold Flow that emits a single
 * Result and runs on the given IO dispatcher. The prenatal flag in the baby preferences decides
 * whether the stored id goes out as a baby id or a pregnancy id. A non-success HTTP code becomes a
 * failure carrying that code, and any thrown exception is emitted as a failure by the catch stage
 * rather than ending the flow with an error.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.MasterClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMasterClassDetailInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val catalogServiceV4: CatalogServiceV4,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun getMasterClassDetailById(masterClassId: Int, thumbnailFlowId: Int): Flow<Result<MasterClass>> = flow {
        // Only one of babyId and pregnancyId is set: the same stored id is sent as babyId when not
        // prenatal and as pregnancyId when prenatal.
        val response = if (!babyPrefs.isPrenatal) {
            catalogServiceV4.getClassDetailById(
                auth = userPrefsV2.getToken(),
                mClassId = masterClassId,
                locale = userPrefsV2.getLanguage(),
                babyId = babyPrefs.getBabyId(),
                pregnancyId = null,
                getThumbnails = thumbnailFlowId
            )
        } else {
            catalogServiceV4.getClassDetailById(
                auth = userPrefsV2.getToken(),
                mClassId = masterClassId,
                locale = userPrefsV2.getLanguage(),
                babyId = null,
                pregnancyId = babyPrefs.getBabyId(),
                getThumbnails = thumbnailFlowId
            )
        }
        if (response.isSuccessful()) {
            // A null body makes the !! throw, and the catch stage below turns that into a failure
            // result.
            emit(Result.success(response.body()!!.data.masterClass))
        } else {
            emit(Result.failure(Throwable("MasterClass Detail error ${response.code()}")))
        }
    }
        .catch { exception ->
            emit(Result.failure(exception))
        }
        .flowOn(ioDispatcher)

}
