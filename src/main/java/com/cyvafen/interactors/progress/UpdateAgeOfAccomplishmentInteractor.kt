package com.cyvafen.interactors.progress

import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateAgeOfAccomplishmentInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val milestoneService: MilestoneServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun updateAOA(milestoneId: Int, date: String): Flow<Result<Pair<Int, Int>>> = flow {
        val response = milestoneService.updateAgeOfAccomplishment(
            bearerKey = userPrefsV2.getToken(),
            babyId = babyPrefs.getBabyId(),
            milestoneId = milestoneId,
            date = date,
        )

        if (response.isSuccessful) {
            val accomplishment = response.body()
            emit(Result.success(Pair(accomplishment?.ageAoaWeek ?: 0, accomplishment?.ageAoaMonth ?: 0)))
        } else {
            emit(Result.failure(Throwable("Error updating AOA, error code: ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    companion object
}
