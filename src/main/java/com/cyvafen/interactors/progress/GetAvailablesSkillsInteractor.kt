/*
 * Loads the skill tags of one development area for the current baby, filtered by a skill status,
 * as a single-result Flow run on ioDispatcher. The status is sent to the server as its id, and
 * each tag id that comes back becomes a SkillTag through SkillTag.fromId.
 */
package com.cyvafen.interactors.progress

import com.cyvafen.api.BabyServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.skill.SkillStatus
import com.cyvafen.model.skill.SkillTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetAvailablesSkillsInteractor(
    private val babyService: BabyServiceV4,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Emits one Result with the area's skill tags (in the order the server gives them) and its
     * showNotification and showSummary flags.
     */
    fun getAvailableSkillTags(
        areaId: Int,
        skillStatus: SkillStatus
    ): Flow<Result<Triple<List<SkillTag>, Boolean, Boolean>>> =
        flow {
            val response = babyService.getAvailableSkills(
                token = userPrefs.getToken(),
                babyId = babyPrefs.babyId,
                areaId = areaId,
                skillStatus = skillStatus.id,
                locale = userPrefs.language
            )
            // An unsuccessful response, or a body without data or area, leaves area null, so both
            // cases take the failure branch; a 200 without an area fails with "error code: 200".
            val area = response.body()?.data?.area
            if (response.isSuccessful && area != null) {
                // An empty tag list still succeeds.
                emit(Result.success(Triple(area.skillTags.map { SkillTag.fromId(it) }, area.showNotification, area.showSummary)))
            } else {
                emit(Result.failure(Throwable("Error getting available skills, error code: ${response.code()}")))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
}
