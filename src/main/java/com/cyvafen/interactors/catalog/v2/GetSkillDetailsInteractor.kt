/*
 * Fetches one skill's details over the network and emits the outcome as a Result, reading the
 * token and language from user preferences on each request.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.BabySkill
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetSkillDetailsInteractor(
    private val userPrefs: IUserPrefsV2,
    private val skillService: SkillService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The flow is cold, so each collection sends a fresh request; flowOn runs the request and the
     * catch on ioDispatcher.
     */
    fun loadSkillDetailsById(id: Int): Flow<Result<BabySkill>> = flow {
        val response = skillService.getSkillDetailsById(
            bearerToken = userPrefs.getToken(),
            skillId = id,
            locale = userPrefs.language
        )
        if (response.isSuccessful) {
            // A null body makes the !! throw, and the catch below emits that as a failure Result
            // instead of crashing the collector.
            val babySkillDetail = response.body()!!
            emit(Result.success(babySkillDetail.data.skill))
        } else {
            emit(Result.failure(Throwable("Load skill details by id error, error code: ${response.code()}")))
        }
    }.catch { exception -> emit(Result.failure(exception)) }
        .flowOn(ioDispatcher)
}
