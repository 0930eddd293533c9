package com.cyvafen.catalog.v2.activities.repository

import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.catalog.RecentAddedContent
import com.cyvafen.dto.catalog.SubjectCollection
import com.cyvafen.interactors.baby.GetPrenatalCollectionsInteractor
import com.cyvafen.interactors.catalog.GetPrenatalCollectionDetailInteractor
import com.cyvafen.interactors.catalog.LoadPrenatalCollectionActivitiesInteractor
import com.cyvafen.interactors.catalog.v2.GetActivitiesSearchResultsInteractor
import com.cyvafen.interactors.catalog.v2.GetAgeSkillActivitiesInteractor
import com.cyvafen.interactors.catalog.v2.GetAgesInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionActivitiesInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionDetailsInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsBySubjectInteractor
import com.cyvafen.interactors.catalog.v2.GetCollectionsBySubjectsPaginatedInteractor
import com.cyvafen.interactors.catalog.v2.GetFeaturedCollectionsInteractor
import com.cyvafen.interactors.catalog.v2.GetRecentlyAddedContentInteractor
import com.cyvafen.interactors.catalog.v2.GetSkillActivitiesInteractor
import com.cyvafen.interactors.catalog.v2.GetSkillDetailsInteractor
import com.cyvafen.interactors.catalog.v2.GetToysInteractor
import com.cyvafen.interactors.catalog.v2.LoadBabySkillsInteractor
import com.cyvafen.model.GenericPaginatedDataResponse
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.catalog.v2.ToyResponse
import com.cyvafen.model.collections.FeaturedCollection
import com.cyvafen.model.collections.CyvafenCollectionDetailResponse
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilities.thumbnail.ThumbnailFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

/**
 * Repository for the Catalog Activities module.
 *
 * This class loads skills, collections, ages, search results, details and
 * paginated responses by delegating work to the appropriate interactors.
 */
class CatalogActivitiesRepository(
    val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val loadBabySkillsInteractor: LoadBabySkillsInteractor,
    private val getFeaturedCollectionsInteractor: GetFeaturedCollectionsInteractor,
    private val getCollectionsBySubjectInteractor: GetCollectionsBySubjectInteractor,
    private val getAgesInteractor: GetAgesInteractor,
    private val getBrowseBySubjectsInteractor: GetCollectionsBySubjectsPaginatedInteractor,
    private val getActivitiesSearchResultsInteractor: GetActivitiesSearchResultsInteractor,
    private val getToysInteractor: GetToysInteractor,
    private val getSkillDetailsInteractor: GetSkillDetailsInteractor,
    private val getCollectionActivitiesInteractor: GetCollectionActivitiesInteractor,
    private val getCollectionDetailsInteractor: GetCollectionDetailsInteractor,
    private val getAgeSkillActivitiesInteractor: GetAgeSkillActivitiesInteractor,
    private val getSkillActivitiesInteractor: GetSkillActivitiesInteractor,
    private val getPrenatalCollectionsInteractor: GetPrenatalCollectionsInteractor,
    private val newPrenatalNewContentInteractor: GetRecentlyAddedContentInteractor,
    private val getPrenatalCollectionDetailsInteractor: GetPrenatalCollectionDetailInteractor,
    private val loadPrenatalCollectionActivitiesInteractor: LoadPrenatalCollectionActivitiesInteractor
) {

    /**
     * Loads the list of skills for the home section.
     *
     * @return Flow emitting the result containing a list of [BabySkill] items.
     */
    fun loadHomeSkills(): Flow<Result<List<BabySkill>>> =
        loadBabySkillsInteractor.loadHomeSkills()

    /**
     * Loads featured collections to display on the Catalog home section.
     *
     * @return Flow emitting a result containing a list of [FeaturedCollection].
     */
    fun loadHomeFeaturedCollections(): Flow<Result<List<FeaturedCollection>>> =
        getFeaturedCollectionsInteractor.loadHomeFeaturedCollections()

    /**
     * Loads the collections grouped by subject, or the prenatal collections when
     * the baby is in prenatal mode.
     *
     * @return Flow with a result that contains the list of [SubjectCollection].
     */
    fun loadCollectionsBySubject(): Flow<Result<List<SubjectCollection>>> {
        // Prenatal mode is read when this method is called, not when the flow is collected. A flow
        // obtained before a mode change keeps the branch chosen at call time.
        return if (babyPrefs.isPrenatal()) {
            // Both branches return the same list type, so callers do not need to know which mode
            // produced it.
            getPrenatalCollectionsInteractor.loadHomePrenatalCollections()
        } else {
            getCollectionsBySubjectInteractor.loadHomeBrowseBySubject()
        }
    }

    /**
     * Loads available age ranges.
     *
     * @return Flow emitting the result containing the list of [AgeRange].
     */
    fun loadAges(): Flow<Result<List<AgeRange>>> =
        getAgesInteractor.loadAges()

    /**
     * Loads paginated prenatal collection data.
     *
     * @param page The current page number to retrieve.
     * @return Flow emitting a result containing a list of [SubjectCollection]
     * and the total pages.
     */
    fun loadPrenatalCollectionsPaginated(page: Int): Flow<Result<Pair<List<SubjectCollection>, Int>>> {
        // Prenatal collections are paged by page number, unlike the subject variant below, which
        // takes a start index and a limit.
        return getPrenatalCollectionsInteractor.loadPrenatalCollections(pageNumber = page)
    }

    /**
     * Loads paginated collections grouped by a subject.
     *
     * @param start Starting index for pagination.
     * @param limit Maximum number of items to return.
     * @param subjectId The ID of the selected subject.
     * @return Flow emitting the result containing a list of collections and their total pages.
     */
    fun loadCollectionsBySubjectPaginated(
        start: Int,
        limit: Int,
        subjectId: Int
    ): Flow<Result<Pair<List<SubjectCollection>, Int>>> =
        getBrowseBySubjectsInteractor.loadBrowseBySubjects(start, limit, subjectId)

    /**
     * Retrieves the current baby’s development age in months.
     *
     * @return The baby’s age in months.
     */
    fun loadCurrentBabyAge(): Int =
        babyPrefs.getBabyDevAgeInMonths()

    /**
     * Executes a search for activities using optional filters and pagination.
     *
     * @param keyword Optional search keyword.
     * @param ages Optional range of ages to filter results.
     * @param subjects Optional subject ID.
     * @param skills Optional skill ID.
     * @param typeOfContent Type of the requested content.
     * @param page Page number to retrieve.
     * @return Flow emitting a result containing search results and total pages.
     */
    fun searchContent(
        keyword: String? = null,
        ages: String? = null,
        subjects: String? = null,
        skills: String? = null,
        typeOfContent: String,
        page: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> =
        getActivitiesSearchResultsInteractor.loadSearchResults(keyword, ages, subjects, skills, typeOfContent, page)

    /**
     * Loads the list of toys associated to a specific collection. The toys are
     * cleared when none of them has a shop URL for the user's country.
     *
     * @param id The ID of the collection.
     * @param page Page number to retrieve.
     * @return Flow emitting the result containing a paginated list of toys.
     */
    fun loadToysByCollectionId(
        id: Int,
        page: Int
    ): Flow<Result<GenericPaginatedDataResponse<ToyResponse>>> {
        // The interactor's flow is obtained once per call and wrapped so that each result can be
        // inspected before it reaches the collector. Collection and filtering happen only when the
        // returned flow is collected.
        val original = getToysInteractor.loadToysByCollectionId(id, page)
        return flow {
            // Each upstream emission is handled in order and re-emitted from inside the collect
            // block, keeping one output per input.
            original.collect { result ->
                if (result.getOrNull()?.data?.toys?.any {
                        // The comparison is with false, not a negation: when the result is a
                        // failure or data or toys is null the expression is null, so the result
                        // passes through untouched. An empty toy list also yields false, which
                        // only swaps it for another empty list.
                        it.shopUrls.containsKey(userPrefsV2.country)
                    } == false) {
                    // This changes the response object inside the result in place rather than
                    // building a new one, so any other holder of that same object also sees the
                    // cleared list.
                    result.getOrNull()?.data?.toys = mutableListOf()
                }
                emit(result)
            }
        }
    }

    /**
     * Loads the recently added content for activities, leaving out parenting content.
     *
     * @return Flow emitting the list of newly added content, empty on failure.
     */
    fun loadNewActivitiesContent(): Flow<List<RecentAddedContent>> {
        // The catalog thumbnail flow id is passed here, as in the other catalog activity loads in
        // this class.
        val original = newPrenatalNewContentInteractor.loadNewContent(ThumbnailFlow.CATALOG.flowId)
        return flow {
            // Failures are logged under the "CatalogNewContent" tag and replaced by an empty pair,
            // so this flow never emits a failure and callers cannot tell an error from no new
            // content. Only the list half of the pair is used, and items whose areaId equals the
            // parenting area id are dropped.
            original.collect { result ->
                val data =
                    result
                        .onFailure { throwable -> Timber.tag("CatalogNewContent").e(throwable) }
                        .getOrDefault(Pair("", emptyList<RecentAddedContent>())).second.filter {
                            (it.areaId != CyvafenArea.PARENTING.id)
                        }
                // One list is emitted for every upstream result, including failures and fully
                // filtered results, so a collector showing the previous list receives an empty
                // one.
                emit(data.ifEmpty { emptyList() })
            }
        }
    }

    /**
     * Loads the details of a skill using its identifier.
     *
     * @param id The unique identifier of the skill.
     * @return Flow emitting the result containing a [BabySkill].
     */
    fun loadSkillDetailsById(id: Int): Flow<Result<BabySkill>> =
        getSkillDetailsInteractor.loadSkillDetailsById(id)

    /**
     * Loads paginated activities associated with a specific collection.
     *
     * @param isPrenatal Indicates if the request is for prenatal mode.
     * @param id The collection ID.
     * @param page The page number to retrieve.
     * @return Flow emitting a result containing a list of collection activities
     * and the total pages.
     */
    fun loadActivitiesByCollectionId(
        isPrenatal: Boolean,
        id: Int,
        page: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> =
        getCollectionActivitiesInteractor.loadActivitiesByCollectionId(isPrenatal, id, page, ThumbnailFlow.CATALOG.flowId)

    /**
     * Loads activities filtered by age, and optionally by skill.
     *
     * @param initialMonth First month of the range (-1 with endingMonth -1 for all ages).
     * @param endingMonth Last month of the range.
     * @param page The page number to retrieve.
     * @return Flow emitting the result containing a list of [ItemBase] and total pages.
     */
    fun loadAgeActivities(
        initialMonth: Int,
        endingMonth: Int?,
        page: Int
    ): Flow<Result<Pair<List<ItemBase>, Int>>> =
        getAgeSkillActivitiesInteractor.loadAgeActivities(initialMonth, endingMonth, page)

    /**
     * Loads activities filtered by development quarter.
     *
     * @param quarter The quarter number selected by the user.
     * @param page The page number to retrieve.
     * @return Flow emitting the result containing activities and total pages.
     */
    fun loadActivitiesByQuarter(
        quarter: Int,
        page: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> =
        getAgeSkillActivitiesInteractor.loadActivitiesByQuarter(quarter, page, ThumbnailFlow.CATALOG.flowId,)

    /**
     * Loads activities related to an age range and optionally a skill.
     *
     * @param initialMonth First month of the range.
     * @param endingMonth Last month of the range.
     * @param page The page number to retrieve.
     * @return Flow emitting the result containing the activities and total pages.
     */
    fun loadActivitiesByAgeRange(
        initialMonth: Int,
        endingMonth: Int?,
        page: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> =
        getAgeSkillActivitiesInteractor.loadActivitiesByAgeRange(initialMonth, endingMonth, page, ThumbnailFlow.CATALOG.flowId)

    /**
     * Loads all content associated with a skill using paginated requests.
     *
     * @param skillId The skill identifier.
     * @param page The page number to retrieve.
     * @return Flow emitting the result containing list of [ItemBase]
     * and total pages.
     */
    fun loadContentBySkill(
        skillId: Int?,
        page: Int
    ): Flow<Result<Pair<List<ItemBase>, Int>>> =
        getSkillActivitiesInteractor.loadContentBySkill(skillId, page)

    /**
     * Loads the detailed information of a subject or a collection.
     *
     * @param isPrenatal Indicates if prenatal content should be used.
     * @param id ID of the subject or collection to fetch.
     * @return Flow emitting a result containing a [CyvafenCollectionDetailResponse].
     */
    fun loadSubjectOrCollectionDetailsById(
        isPrenatal: Boolean,
        id: Int
    ): Flow<Result<CyvafenCollectionDetailResponse>> =
        if (isPrenatal) {
            // Here the mode comes from the caller rather than from babyPrefs, so a caller can
            // request prenatal details regardless of the stored mode. This branch makes the same
            // call as loadPrenatalCollectionDetail.
            getPrenatalCollectionDetailsInteractor.loadDetail(id)
        } else {
            getCollectionDetailsInteractor.loadCollectionDetailsById(id)
        }

    /**
     * Loads the activities of a prenatal collection using the collection ID.
     * @param collectionId The unique identifier of the prenatal collection whose items
     * will be fetched.
     * @param page The page number to request.
     * @return Flow emitting a result containing a list of [BaseActivity] and the total pages.
     */
    fun loadPrenatalCollectionActivities(
        collectionId: Int,
        page: Int
    ): Flow<Result<Pair<List<BaseActivity>, Int>>> =
        loadPrenatalCollectionActivitiesInteractor.loadPrenatalCollection(collectionId, page, ThumbnailFlow.CATALOG.flowId)

    /**
     * Loads the details of a prenatal collection.
     *
     * @param collectionId The collection identifier.
     * @return Flow emitting the result containing [CyvafenCollectionDetailResponse].
     */
    fun loadPrenatalCollectionDetail(collectionId: Int): Flow<Result<CyvafenCollectionDetailResponse>> =
        getPrenatalCollectionDetailsInteractor.loadDetail(collectionId)
}
