/*
 * This file builds the ordered home-screen sections from initial-assessment progress responses and
 * health-interest responses. getLastInitAssessment picks a single-baby path or a twins path. Each
 * path zips its network Singles and hands lists of Data and interests to generateSkillHome, which
 * groups areas into four area sections plus health-interest sections and then orders them. Only
 * the single-baby path writes the two in-memory maps. Both maps are keyed by babyPrefs.babyId plus
 * language, not by the model's baby ids. clearMemoryData empties both maps, which makes later
 * loads behave as if no earlier load happened.
 */
package com.cyvafen.initialassessment.skill

import com.cyvafen.api.HealthInterestsService
import com.cyvafen.api.SkillService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.skillhome.CyvafenSkillModel
import com.cyvafen.initialassessment.skillhome.SkillHomeModel
import com.cyvafen.initialassessment.skillhome.SkillInterest
import com.cyvafen.initialassessment.skillhome.SkillModel
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.model.skill.lastinitialassess.Data
import com.cyvafen.model.skill.lastinitialassess.Skill
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.HashMap

class SkillRepo(
    private val skillService: SkillService,
    private val healthService: HealthInterestsService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs
) : ISkillRepo {
    private val skillHomeSubject = BehaviorSubject.create<Unit>()
    /**
     * Maps the key (babyId string plus language, e.g. babyId 7 and "en" give "7en") to area id,
     * then to skill ids. It is always replaced by a one-entry map, so it holds at most one key.
     */
    private var memoryNewSkills: Map<String, Map<Int, List<Int>>> = mapOf()
    /**
     * Uses the same key as memoryNewSkills but stores the full Skill objects per area. It is a
     * snapshot used in update flow to detect milestone changes.
     */
    private var memoryUpdateFlow: Map<String, Map<Int, List<Skill>>> = mapOf()

    /**
     * A non-null baby2 selects the twins path, which ignores isUpdateFlow and never touches the
     * memory maps.
     */
    override fun getLastInitAssessment(refresh: Boolean, babyModel: IABabyModel, isUpdateFlow: Boolean): Single<List<SkillHomeModel>> {
        return if (babyModel.baby2 == null) getSingleBaby(refresh, babyModel, isUpdateFlow)
        else getTwins(refresh, babyModel)
    }

    /**
     * The zip emits only when both requests succeed; an error from either one fails the returned
     * Single.
     */
    private fun getSingleBaby(refresh: Boolean, model: IABabyModel, isUpdateFlow: Boolean): Single<List<SkillHomeModel>> =
        Single.zip(
            skillService.getProgressInitialAssessments(userPrefs.getToken(), model.baby1.babyId, refresh),
            healthService.getHealthInterests(userPrefs.getToken(), model.baby1.babyId, userPrefs.language),
            { i1Response, healthResponse ->
                if (!refresh) {
                    // On a non-refresh load this records the skill ids of every area and replaces
                    // any earlier key.
                    val newSkills = HashMap<Int, List<Int>>()
                    i1Response.data.areas.forEach {
                        newSkills[it.id] = it.skills.map { skill -> skill.skillId }
                    }
                    memoryNewSkills = mapOf(babyPrefs.babyId.toString() + userPrefs.language to newSkills)
                }
                val iA1Response = mutableListOf<Data>()
                // On a refresh this reads what the last non-refresh load stored. If it is null,
                // the response is used unfiltered.
                val filteredSkillsByIds = memoryNewSkills[babyPrefs.babyId.toString() + userPrefs.language]

                val skillIdsWithAssessStatus = filteredSkillsByIds?.keys

                // Keeps only the remembered areas and, inside each, only the remembered skill ids.
                // For example, memory {1:[10,11]} with a response containing area 1 [10,11,12] and
                // area 2 yields area 1 with [10,11], and area 2 is dropped. The !! holds because
                // area.id was just checked against the keys.
                val initAssessmentNewSkillsAreas = skillIdsWithAssessStatus?.let { ids ->
                    i1Response.data.areas.filter { ids.contains(it.id) }
                        .map { area ->
                            val mergedStatusSkill = area.skills.filter { filteredSkillsByIds[area.id]!!.contains(it.skillId) }
                            area.copy(skills = mergedStatusSkill)
                        }
                }

                // The snapshot is taken only the first time for a key. Later update-flow loads
                // compare against it until clearMemoryData runs or another key replaces it.
                if (isUpdateFlow && memoryUpdateFlow[babyPrefs.babyId.toString() + userPrefs.language] == null) {
                    val newUpdatedFlowSkills = HashMap<Int, List<Skill>>()
                    i1Response.data.areas.forEach {
                        newUpdatedFlowSkills[it.id] = it.skills
                    }
                    memoryUpdateFlow = mapOf(babyPrefs.babyId.toString() + userPrefs.language to newUpdatedFlowSkills)
                }

                // This list always has exactly one Data, which generateSkillHome reads as index 0.
                if (initAssessmentNewSkillsAreas != null) iA1Response.add(i1Response.data.copy(areas = initAssessmentNewSkillsAreas))
                else iA1Response.add(i1Response.data)
                val hiResponse = mutableListOf<List<Interest>>()
                hiResponse.add(healthResponse.data.interests)
                generateSkillHome(iA1Response, hiResponse, model, isUpdateFlow)
            })

    /**
     * In the twins path, both Data lists are ordered baby1 then baby2, and the interest lists
     * follow the same order. generateSkillHome pairs them by index.
     */
    private fun getTwins(refresh: Boolean, model: IABabyModel): Single<List<SkillHomeModel>> =
        Single.zip(
            skillService.getProgressInitialAssessments(userPrefs.getToken(), model.baby1.babyId, refresh),
            skillService.getProgressInitialAssessments(userPrefs.getToken(), model.baby2!!.babyId, refresh),
            healthService.getHealthInterests(userPrefs.getToken(), model.baby1.babyId, userPrefs.language),
            healthService.getHealthInterests(userPrefs.getToken(), model.baby2!!.babyId, userPrefs.language),
            { i1Response1, i1Response2, hiResponse1, hiResponse2 ->
                val iA1Response = mutableListOf<Data>()
                iA1Response.add(i1Response1.data)
                iA1Response.add(i1Response2.data)
                val hiResponse = mutableListOf<List<Interest>>()
                hiResponse.add(hiResponse1.data.interests)
                hiResponse.add(hiResponse2.data.interests)
                generateSkillHome(iA1Response, hiResponse, model, false)
            })

    private fun getArea(areaId: Int) = CyvafenArea.fromId(areaId)

    private fun generateSkillHome(
        i1Response: List<Data>,
        hiResponse: MutableList<List<Interest>>,
        model: IABabyModel,
        isUpdateFlow: Boolean
    ): List<SkillHomeModel> {
        val homeModel: MutableList<SkillHomeModel> = mutableListOf()
        // A null here means no non-refresh single-baby load has stored data for this key. Because
        // getSingleBaby writes before calling this, a non-refresh single-baby load always sees
        // non-null.
        val memoryNewSkillsData = memoryNewSkills[babyPrefs.babyId.toString() + userPrefs.language]
        val memoryUpdateFlowData = memoryUpdateFlow[babyPrefs.babyId.toString() + userPrefs.language]
        val areaIds = mutableListOf<Int>()
        // These lists accumulate across babies, so for twins each area list holds one
        // SkillModelSection per baby.
        var socialSection: MutableList<CyvafenSkillModel> = mutableListOf()
        var linguisticSection: MutableList<CyvafenSkillModel> = mutableListOf()
        var cognitiveSection: MutableList<CyvafenSkillModel> = mutableListOf()
        var physicalSection: MutableList<CyvafenSkillModel> = mutableListOf()
        var healthInterests: MutableList<CyvafenSkillModel> = mutableListOf()
        for (i in i1Response.indices) {
            val babyId = i1Response[i].babyId
            val assessmentId = i1Response[i].id
            // The list is cleared for each baby, so after the loop it holds only the last Data's
            // area ids. Their order then drives the order of the area sections.
            areaIds.clear()
            for (a in i1Response[i].areas.indices) {
                val area = i1Response[i].areas[a]
                val skillSections: MutableList<SkillModel> = mutableListOf()
                // Always empty: no skill matches this filter
                val assessSkillMilestoneIds =
                    area.skills.filter { it.completedMilestones == null }.map { it.skillId }.toList()
                // In update flow, the full id list is passed in place of assessSkillMilestoneIds.
                val areaSkillIds = area.skills.map { it.skillId }.toList()
                // This is null when no snapshot exists or when the snapshot lacks this area.
                val newFlowLastInitAssess = memoryUpdateFlowData?.get(area.id)

                // In update flow a skill is flagged when its completedMilestones differs from the
                // snapshot's. A skill missing from the snapshot compares null against its own
                // value, so it is flagged unless its own value is null.
                area.skills.forEach {
                    if (isUpdateFlow)
                        skillSections.add(
                            SkillModel.NewSkillFlowSection(
                                it,
                                areaSkillIds,
                                false,
                                newFlowLastInitAssess?.firstOrNull { skill -> skill.skillId == it.skillId }?.completedMilestones != it.completedMilestones
                            )
                        )
                    else
                        skillSections.add(
                            SkillModel.ItemSkillSection(
                                it,
                            )
                        )
                }

                areaIds.add(area.id)

                val haveNewSkill = assessSkillMilestoneIds.isNotEmpty()
                val skillSection = CyvafenSkillModel.SkillModelSection(
                    skillSections, model, haveNewSkill, assessmentId, getArea(area.id), babyId,
                    if (isUpdateFlow) areaSkillIds else assessSkillMilestoneIds, isUpdateFlow
                )

                // An id outside the four areas gets no section but still stays in areaIds, where
                // the later `when` skips it.
                when {
                    area.id == CyvafenAreaResources.PHYSICAL.id -> physicalSection.add(skillSection)
                    area.id == CyvafenAreaResources.COGNITIVE.id -> cognitiveSection.add(skillSection)
                    area.id == CyvafenAreaResources.LINGUISTIC.id -> linguisticSection.add(skillSection)
                    area.id == CyvafenAreaResources.SOCIAL_EMOTIONAL.id -> socialSection.add(skillSection)
                }
            }

            // hiResponse[i] belongs to the same baby as i1Response[i].
            val healthInterest = SkillInterest(babyId, hiResponse[i].toMutableList())
            val healthInterestSection = CyvafenSkillModel.HealthInterestSection(
                healthInterest, babies = model, babyId = babyId
            )
            healthInterests.add(healthInterestSection)
        }
        // Example: no memory, baby1 age 20, not update flow, and none of the first baby's
        // interests selected gives true. Age 25 gives false.
        val isFirstAssessment =
            memoryNewSkillsData == null && model.baby1.age <= 24 && !isUpdateFlow
                    && (hiResponse[0].none { it.isSelected } || hiResponse[0].isEmpty())
        // This is forced false for a first assessment. Otherwise it is true when no area of the
        // first Data has newSkill set.
        val noNewSkillsFromOneAssessment = !isFirstAssessment && i1Response[0].areas.filter { it.newSkill }.isEmpty()

        // The first card always sits at index 0. The index-2 insert below relies on this.
        homeModel.add(
            SkillHomeModel.FirstCardSection(
                noNewSkillsFromOneAssessment,
                model,
                null
            ) // 1st model Section is for the first card
        )

        // These flags come from the first Data only. For twins, baby2's newSkill values are
        // ignored.
        val noSocialNewSkills = i1Response[0].areas.none { it.id == CyvafenAreaResources.SOCIAL_EMOTIONAL.id && it.newSkill }
        val noLinguisticNewSkills = i1Response[0].areas.none { it.id == CyvafenAreaResources.LINGUISTIC.id && it.newSkill }
        val noCognitiveNewSkills = i1Response[0].areas.none { it.id == CyvafenAreaResources.COGNITIVE.id && it.newSkill }
        val noPhysicalNewSkills = i1Response[0].areas.none { it.id == CyvafenAreaResources.PHYSICAL.id && it.newSkill }

        // Each id in areaIds adds one section carrying that area's whole list, so a repeated id
        // would add the same list twice.
        for (i in areaIds.indices) {
            when {
                areaIds[i] == CyvafenAreaResources.PHYSICAL.id -> {
                    homeModel.add(
                        SkillHomeModel.CyvafenSkillSection(
                            physicalSection,
                            noPhysicalNewSkills,
                            CyvafenAreaResources.PHYSICAL.id
                        )
                    )
                }
                areaIds[i] == CyvafenAreaResources.COGNITIVE.id -> {
                    homeModel.add(
                        SkillHomeModel.CyvafenSkillSection(
                            cognitiveSection,
                            noCognitiveNewSkills,
                            CyvafenAreaResources.COGNITIVE.id
                        )
                    )
                }
                areaIds[i] == CyvafenAreaResources.LINGUISTIC.id -> {
                    homeModel.add(
                        SkillHomeModel.CyvafenSkillSection(
                            linguisticSection,
                            noLinguisticNewSkills,
                            CyvafenAreaResources.LINGUISTIC.id
                        )
                    )
                }
                areaIds[i] == CyvafenAreaResources.SOCIAL_EMOTIONAL.id -> {
                    homeModel.add(
                        SkillHomeModel.CyvafenSkillSection(
                            socialSection,
                            noSocialNewSkills,
                            CyvafenAreaResources.SOCIAL_EMOTIONAL.id
                        )
                    )
                }
            }
        }


        // With no memory and not in update flow, FirstActionSection goes to index 2, after the
        // first card and the first area section. This needs at least one area section, or the add
        // at index 2 throws IndexOutOfBoundsException. Example order: FirstCard, Physical,
        // FirstAction, Cognitive, HealthInterest, LastAction. In the other branch, no
        // health-interest section is shown.
        if (memoryNewSkillsData == null && !isUpdateFlow) {
            homeModel.add(
                2, SkillHomeModel.FirstActionSection(
                    noNewSkillsFromOneAssessment,
                    model
                )
            )
            homeModel.add(
                SkillHomeModel.HealthInterestSection(
                    healthInterests
                )
            )
            homeModel.add(
                SkillHomeModel.LastActionSection(
                    noNewSkillsFromOneAssessment,
                    model,
                    false
                )
            )
        } else homeModel.add(
            SkillHomeModel.LastActionSection(
                noNewSkillsFromOneAssessment,
                model,
                true
            )
        )

        // Returns a read-only copy, so later changes to homeModel are not visible to the
        // subscriber.
        return homeModel.toList()
    }

    /**
     * Until the next non-refresh single-baby load, refresh loads are unfiltered. The next
     * update-flow load also takes a fresh snapshot.
     */
    override fun clearMemoryData() {
        memoryNewSkills = mapOf()
        memoryUpdateFlow = mapOf()
    }
}
