/*
 * Gathers the data a browse-by-skill screen needs in one class: skill and age-range requests pass
 * unchanged to the two injected interactors, while the list of development areas is built locally.
 * The methods hold no state of their own and can be called in any order.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.repository

import com.cyvafen.interactors.catalog.v2.GetAgesInteractor
import com.cyvafen.interactors.catalog.v2.LoadBabySkillsInteractor
import com.cyvafen.model.GenericPaginatedDataResponse
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.catalog.v2.BabySkillsResponse
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BrowseBySkillRepository(
    private val loadBabySkillsInteractor: LoadBabySkillsInteractor,
    private val getAgesInteractor: GetAgesInteractor
) {

    fun loadCurrentSkills(): Flow<Result<List<BabySkill>>> = loadBabySkillsInteractor.loadCurrentSkills()

    /**
     * Callers that leave out pageSize ask for 10 items per page; all four values go to the
     * interactor as given.
     */
    fun loadSkillByArea(
        areaId: Int,
        ageRangeId: Int,
        page: Int,
        pageSize: Int = 10
    ): Flow<Result<GenericPaginatedDataResponse<BabySkillsResponse>>> =
        loadBabySkillsInteractor.loadSkillByArea(areaId, ageRangeId, page, pageSize)

    // Pairs of (area name string resource id, area id)
    fun loadCyvafenAreas(): Flow<List<Pair<Int, Int>>> = flow {
        // The cold flow builds this list on each collection, emits it once in this fixed order of
        // four areas, then completes.
        emit(
            listOf(
                Pair(CyvafenArea.PHYSICAL.resources().string, CyvafenArea.PHYSICAL.id),
                Pair(CyvafenArea.COGNITIVE.resources().string, CyvafenArea.COGNITIVE.id),
                Pair(CyvafenArea.LINGUISTIC.resources().string, CyvafenArea.LINGUISTIC.id),
                Pair(CyvafenArea.SOCIAL_EMOTIONAL.resources().string, CyvafenArea.SOCIAL_EMOTIONAL.id)
            )
        )
    }

    /**
     * The refresh flag is forwarded untouched, so what it changes is up to the interactor.
     */
    fun loadAgeRanges(refresh: Boolean): Flow<Result<List<AgeRange>>> =
        getAgesInteractor.loadAges(refresh)
}
