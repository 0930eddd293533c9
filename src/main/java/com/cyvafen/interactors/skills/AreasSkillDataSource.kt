/*
 * Fetches the per-area skill progress summary for the stored baby, in the user's stored language,
 * as a cold Flow that emits a single Result. A non-success HTTP code and any thrown exception both
 * become failures instead of propagating, and flowOn runs the call on the given dispatcher.
 */
package com.cyvafen.interactors.skills

import com.cyvafen.api.IAServiceV5
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.skill.ProgressSummary

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AreasSkillDataSource(
  private val iaServiceV5: IAServiceV5,
  private val babyPrefs: IBabyPrefs,
  private val userPrefs: IUserPrefsV2,
  private val ioDispatcher: CoroutineDispatcher,
) {

  fun getAreasSkillSummary() : Flow<Result<List<ProgressSummary.Area>>>{
      return flow {
        val response = iaServiceV5.getAreasSkill(
          authorization = userPrefs.getToken(),
          babyId = babyPrefs.babyId,
          locale = userPrefs.language)
        if(response.isSuccessful){
          val data = response.body()
          // A missing body, data or areas list gives success with an empty list, so a caller
          // cannot tell it apart from a real empty summary.
          val areas = data?.data?.areas ?: emptyList()
          emit(Result.success(areas))
        }else {
          emit(Result.failure(Throwable("Error getting summary, error code: ${response.code()}")))
        }
      }.catch{
        emit(Result.failure(it))
      }.flowOn(ioDispatcher)
  }
}
