/*
 * Loads one page of skills in an area for the selected baby, filtered by status and tag, and emits
 * them with the total page count as a Result. Every request uses the stored token and language and
 * a fixed page size, and runs on the injected dispatcher. HTTP errors and exceptions both arrive
 * as Result.failure rather than as flow errors.
 */
package com.cyvafen.interactors.progress

import com.cyvafen.api.SkillServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.SkillsFilterStatusTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetSkillsFilterByStatusTagInteractor(
    private val skillService: SkillServiceV4,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getSkillsFiltered(
        areaId: Int,
        skillStatus: SkillStatus,
        skillTag: SkillTag,
        pageNumber: Int
    ): Flow<Result<Pair<List<SkillsFilterStatusTag.Area.Skill>, Int>>> =
        flow {
            val response = skillService.getSkillsByStatusAndTag(
                auth = userPrefs.getToken(),
                baby_id = babyPrefs.babyId,
                area_id = areaId,
                skill_status = skillStatus.id,
                skill_tag = skillTag.id,
                locale = userPrefs.language,
                page_number = pageNumber,
                page_size = 8
            )
            if (response.isSuccessful) {
                // A missing body, data, area or skill list yields an empty list instead of a
                // failure.
                val skills = response.body()?.data?.area?.skills ?: emptyList()
                // A missing meta defaults totalPages to 1, so an incomplete response still reads
                // as a single page.
                val totalPages = (response.body()?.data?.area?.meta?.totalPages ?: 1)
                emit(Result.success(Pair(skills,totalPages)))
            } else {
                emit(Result.failure(Throwable("Error getting skills, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)

    companion object
}
