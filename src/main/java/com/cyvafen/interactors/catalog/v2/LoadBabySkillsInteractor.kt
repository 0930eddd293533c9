/*
 * Loads a baby's skill lists from the catalog service as cold flows and picks the prenatal or
 * regular endpoint from babyPrefs.isPrenatal. Each request reads the token, baby id and language
 * only when the flow is collected, and runs on the injected dispatcher. An unsuccessful HTTP
 * response or any thrown error reaches the collector as Result.failure instead of an exception.
 * Both group loaders share one private helper that always requests page 1 with "area_id". The area
 * loader passes its paging through and returns the whole paginated body.
 */
package com.cyvafen.interactors.catalog.v2

import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.GenericPaginatedDataResponse
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.catalog.v2.BabySkillsResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadBabySkillsInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Asks for the "home" group with the helper's default of 5 items.
     */
    fun loadHomeSkills(): Flow<Result<List<BabySkill>>> {
        return loadBabySkillsByGroup("home")
    }

    fun loadCurrentSkills(): Flow<Result<List<BabySkill>>> {
        // Asks for the "current" group with 20 items instead of the default 5.
        return loadBabySkillsByGroup("current", 20)
    }

    /**
     * Unlike the group loaders, this returns the full paginated body so the caller keeps the page
     * metadata; "age_max" is always sent, and pageSize defaults to 10.
     */
    fun loadSkillByArea(areaId: Int, ageRangeId: Int, page: Int, pageSize: Int = 10): Flow<Result<GenericPaginatedDataResponse<BabySkillsResponse>>> {
        return flow<Result<GenericPaginatedDataResponse<BabySkillsResponse>>> {
            // Because the flow builder is lazy, the prenatal flag and the prefs values are read
            // when collection starts, not when this method is called.
            val response = if (!babyPrefs.isPrenatal)
                catalogServiceV4.getBabySkillsByArea(
                    userPrefsV2.getToken(),
                    babyPrefs.getBabyId(),
                    userPrefsV2.getLanguage(),
                    ageRangeId,
                    areaId,
                    "age_max",
                    page,
                    pageSize
                )
            else
                catalogServiceV4.getPrenatalSkillsByArea(
                    userPrefsV2.getToken(),
                    babyPrefs.getBabyId(),
                    userPrefsV2.getLanguage(),
                    ageRangeId,
                    areaId,
                    "age_max",
                    page,
                    pageSize
                )

            if (response.isSuccessful) {
                // A successful response with a null body throws here, and the catch below emits it
                // as a failure.
                emit(Result.success(
                    response.body()!!
                ))
            } else {
                // Only the HTTP status goes into the message, so a 404 yields "Load baby skills
                // error, error code: 404".
                emit(Result.failure(Throwable("Load baby skills error, error code: ${response.code()}")))
            }
        }.catch { e ->
            emit(Result.failure(e))
        }
            .flowOn(ioDispatcher)
    }

    /**
     * Shared by both group loaders: the page is fixed at 1, so only the first perPage skills of
     * the group ever come back.
     */
    private fun loadBabySkillsByGroup(groupSkill: String, perPage: Int = 5): Flow<Result<List<BabySkill>>> {
        return flow<Result<List<BabySkill>>> {
            val response = if (!babyPrefs.isPrenatal)
                catalogServiceV4.getBabySkillsByGroup(
                    userPrefsV2.getToken(),
                    babyPrefs.getBabyId(),
                    userPrefsV2.getLanguage(),
                    groupSkill,
                    "area_id",
                    1,
                    perPage
                )
            else
                catalogServiceV4.getPrenatalSkillsByGroup(
                    userPrefsV2.getToken(),
                    babyPrefs.getBabyId(),
                    userPrefsV2.getLanguage(),
                    groupSkill,
                    "area_id",
                    1,
                    perPage
                )

            if (response.isSuccessful) {
                // Keeps only data.skills and drops the rest of the body.
                val data = response.body()!!.data.skills
                emit(Result.success(data))
            } else {
                emit(Result.failure(Throwable("Load baby skills error, error code: ${response.code()}")))
            }
        }.catch { e ->
            emit(Result.failure(e))
        }
            .flowOn(ioDispatcher)
    }

    companion object
}
