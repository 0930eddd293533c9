/*
 * Loads and creates activity plans through remote services and reports each outcome as a Result
 * emitted by a cold Flow. The babyPrefs.isPrenatal flag picks the prenatal or born-baby endpoint.
 * Both flows run their upstream work on ioDispatcher. Any exception thrown upstream is caught and
 * emitted as a failure, so collectors receive a Result instead of an exception. On success,
 * forceCreatePlan also updates userPrefsV2.
 */
package com.cyvafen.interactors.plan

import com.cyvafen.api.BabyServiceV6
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.dap.currentplan.Experiment
import com.cyvafen.model.tap.CurrentActivityPlan
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.TimeZone
import javax.inject.Inject

@Suppress("TooGenericExceptionCaught")
class CurrentPlanInteractor @Inject constructor(
    private val userPrefsV2: IUserPrefsV2,
    private val userPrefs: IUserPrefs,
    private val babyPrefs: IBabyPrefs,
    private val babyServiceV5: BabyServiceV6,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadCurrentPlan(date: String, thumbnailFlowId: Int): Flow<Result<CurrentActivityPlan>> = flow {
        // Plans load only for prenatal profiles; otherwise a failure is emitted and the flow ends
        // without any network call.
        if (babyPrefs.isPrenatal.not()) {
            emit(Result.failure(Throwable("Not apply for born babies")))
            return@flow
        }
        val response =
            prenatalServiceV4.getCurrentPlan(
                bearerKey = userPrefsV2.getToken(),
                timeZone = TimeZone.getDefault().id,
                pregnancyId = babyPrefs.babyId,
                locale = userPrefs.language,
                date = date,
                getThumbnails = thumbnailFlowId,
            )
        // The !! calls assume a successful response has a body; a null body throws, and the catch
        // below turns that into a failure.
        if (response.isSuccessful) {
            // Copy completion and viewed state from each item's content onto the item
            response.body()!!.data.activityPlan.map {
                it.items.map {
                    it.completed = it.content.completed
                    it.viewed = it.content.dapLifesChecked
                }
            }
            // The emitted body is the same object whose items were mutated above, so it carries
            // the copied flags.
            emit(Result.success(response.body()!!.data))
        } else {
            emit(
                Result.failure(
                    Throwable("loadCurrentPlan error code: ${response.code()}")
                )
            )
        }
    }.catch {
        // This catch sees only upstream errors, such as network exceptions or the !! throws, not
        // errors raised by the collector.
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    fun forceCreatePlan(forceCreate: Boolean?): Flow<Result<Experiment?>> = flow {
        // The born-baby endpoint also receives the time zone id; the prenatal one does not.
        val response = if (!babyPrefs.isPrenatal) {
            babyServiceV5.postNewPlan(
                token = userPrefsV2.getToken(),
                babyId = babyPrefs.babyId,
                locale = userPrefsV2.language,
                timeZoneOffSet = TimeZone.getDefault().id,
                forceCreate = forceCreate
            )
        } else {
            prenatalServiceV4.postNewPlan(
                authorisation = userPrefsV2.getToken(),
                pregnancyId = babyPrefs.babyId,
                locale = userPrefsV2.language,
                forceCreate = forceCreate
            )
        }

        if (response.isSuccessful) {
            // The flag is cleared before the id is read, so a null id still leaves it cleared
            // while a failure is emitted.
            userPrefsV2.setForceGenerateDAP(false)
            userPrefsV2.setProgrammeId(response.body()?.id!!)
            emit(Result.success(response.body()?.experiment))
        } else {
            emit(
                Result.failure(
                    Throwable("forceCreatePlan error code: ${response.code()}")
                )
            )
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    companion object
}
