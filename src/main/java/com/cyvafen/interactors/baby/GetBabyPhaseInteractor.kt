/*
 * Loads the stored baby's current phase as a one-shot flow of Result. The prenatal flag in baby
 * preferences chooses between the baby service and the prenatal service. Both calls send the
 * token, baby id and language, and the prenatal call also sends the country. A successful body is
 * mapped to Phase, while an unsuccessful response becomes a failure carrying the HTTP message.
 * Everything upstream of flowOn runs on the injected dispatcher.
 */
package com.cyvafen.interactors.baby

import com.cyvafen.api.BabyServiceV4
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.babies.Phase
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.mappers.babies.toPhase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetBabyPhaseInteractor(
    private val babyServiceV4: BabyServiceV4,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun loadBabyPhase(): Flow<Result<Phase>> = flow {
        if (!babyPrefs.isPrenatal) {
            val response = babyServiceV4.getBabyPhase(
                token = userPrefs.getToken(),
                babyId = babyPrefs.babyId,
                lang = userPrefs.language,
            )
            if (response.isSuccessful) {
                emit(Result.success(response.body()!!.phase.toPhase()))
            } else {
                emit(Result.failure(Throwable(response.message())))
            }
        } else {
            val response = prenatalServiceV4.getPrenatalPhase(
                token = userPrefs.getToken(),
                babyId = babyPrefs.babyId,
                countryCode = userPrefs.country,
                lang = userPrefs.language,
            )
            if (response.isSuccessful) {
                emit(Result.success(response.body()!!.phase.toPhase()))
            } else {
                emit(Result.failure(Throwable(response.message())))
            }
        }
    }.catch {
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)
}
