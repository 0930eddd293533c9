package com.cyvafen.progress.home

import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.progress.LoadProgressByAgeInteractor
import com.cyvafen.interactors.progress.LoadThreeClosestSkillsByAgeInteractor
import com.cyvafen.interactors.skills.GetSkillStatsByIdInteractor
import com.cyvafen.model.common.Gender
import com.cyvafen.model.skill.Area
import com.cyvafen.progress.home.model.ProgressHomeData
import com.cyvafen.progress.home.model.ProgressHomeItem
import com.cyvafen.progress.home.model.ProgressHomeUiEvent
import com.cyvafen.progress.home.model.ProgressHomeUiModel
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.SkillImage
import com.cyvafen.utilitiesandroid.eventbus.SkillStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * Presenter for the progress home screen.
 * @property loadProgressHomeInteractor current instance to load the three closest months of progress
 * @property loadProgressByAgeInteractor current instance to load more future or past ages
 */
class ProgressHomePresenter(
        private val loadProgressHomeInteractor: LoadThreeClosestSkillsByAgeInteractor,
        private val loadProgressByAgeInteractor: LoadProgressByAgeInteractor,
        private val getSkillStatsInteractor: GetSkillStatsByIdInteractor,
        private val userPrefsV2: IUserPrefsV2,
        private val scheduler: SchedulerProvider
) {
    /**
     * Events of each type have their own 300 ms debounce, so an event followed by another of the
     * same type within that window is dropped. The publish splits one shared upstream by event type. Work runs on
     * the io scheduler and the reduce on the ui scheduler. Scan emits initialUiModel first, then
     * one model per interactor result. Ages of -1 or below are sent as 0 to both loading
     * interactors.
     */
    fun present(uiEvent: Observable<ProgressHomeUiEvent>, initialUiModel: ProgressHomeUiModel): Observable<ProgressHomeUiModel> =
            uiEvent
                    .groupBy { it.javaClass }
                    .flatMap { group -> group.debounce(DEBOUNCE, TimeUnit.MILLISECONDS) }
                    .observeOn(scheduler.io())
                    .compose { it: Observable<ProgressHomeUiEvent> ->
                        it.publish { shared ->
                            Observable.merge(
                                    shared.ofType(ProgressHomeUiEvent.LoadProgress::class.java).map { uiEvent ->
                                        LoadThreeClosestSkillsByAgeInteractor.Params(
                                                babyId = uiEvent.babyId,
                                                babyAge = if (uiEvent.age <= -1) 0 else uiEvent.age,
                                                babyName = uiEvent.babyName,
                                                babyGender = uiEvent.babyGender,
                                                isPremium = uiEvent.isPremium,
                                                isDevelopmental = uiEvent.isDevelopmental
                                        )
                                    }.compose(loadProgressHomeInteractor.transformer),
                                    shared.ofType(ProgressHomeUiEvent.LoadProgressByAge::class.java).map { loadProgressByAge ->
                                        LoadProgressByAgeInteractor.Params(
                                                babyId = loadProgressByAge.babyId,
                                                babyAge = if (loadProgressByAge.age <= -1) 0 else loadProgressByAge.age,
                                                babyName = loadProgressByAge.babyName,
                                                babyGender = loadProgressByAge.babyGender,
                                                isPreviousAge = loadProgressByAge.isPreviousAge
                                        )
                                    }.compose(loadProgressByAgeInteractor.transformer),
                                    shared.ofType(ProgressHomeUiEvent.GetSkillStats::class.java).map { getSkillStats ->
                                        GetSkillStatsByIdInteractor.Params(
                                                babyId = getSkillStats.babyId,
                                                babyAge = getSkillStats.age,
                                                skillId = getSkillStats.skillId,
                                                mastered = getSkillStats.mastered
                                        )
                                    }.compose(getSkillStatsInteractor.transformer)
                            )
                        }
                    }
                    .observeOn(scheduler.ui())
                    .scan(initialUiModel, BiFunction<ProgressHomeUiModel, Any, ProgressHomeUiModel> { acc, result -> reduce(acc, result) })

    /**
     * Any result type not matched below throws IllegalArgumentException, which scan turns into an
     * error that ends the whole presented stream.
     */
    private fun reduce(acc: ProgressHomeUiModel, result: Any): ProgressHomeUiModel =
            when (result) {
                // Starting a main load clears the shown items and any error until a Success or
                // Failure arrives.
                LoadThreeClosestSkillsByAgeInteractor.Result.InProgress -> acc.copy(progressBarVisible = true, progressHomeData = null, errorType = null)
                is LoadThreeClosestSkillsByAgeInteractor.Result.Success -> {
                    acc.copy(
                            progressBarVisible = false,
                            firstAge = result.firstMonthAge,
                            lastAge = result.thirdMonthAge,
                            progressHomeData = filterInitialProgressData(result.areasFirstMonth,
                                    result.areasSecondMonth,
                                    result.areasThirdMonth,
                                    result.firstMonthAge,
                                    result.secondMonthAge,
                                    result.thirdMonthAge,
                                    result.babyAge,
                                    result.babyName,
                                    result.gender,
                                    result.isPremium,
                                    result.isDevelopmental),
                            errorType = null)
                }
                is LoadThreeClosestSkillsByAgeInteractor.Result.Failure -> acc.copy(
                        progressBarVisible = false,
                        progressHomeData = null,
                        errorType = ErrorExceptionType.fromThrowable(result.error))

                is LoadProgressByAgeInteractor.Result.InProgress -> acc.copy(
                        progressHomeData = null,
                        errorType = null,
                        isSwipeAction = true,
                        swipeLoaderVisible = true,
                        isTopSwipeLoader = result.isPreviousAge,
                        isGetSkillStats = false)

                is LoadProgressByAgeInteractor.Result.Success -> {
                    // Loading one more month replaces contentItems with only that month's items
                    // rather than appending. The age bounds move by one: firstAge 5 becomes 4 for
                    // a previous month, lastAge 7 becomes 8 for a later one. Previous months
                    // render as mastered, later months as not mastered.
                    if (result.isPreviousAge)
                        acc.copy(
                                firstAge = acc.firstAge - 1,
                                progressHomeData = generateSkillByMonthList(result.areas, result.babyAge, result.gender, true),
                                errorType = null,
                                isSwipeAction = true,
                                swipeLoaderVisible = false,
                                isPreviousAge = true,
                                isGetSkillStats = false
                        )
                    else
                        acc.copy(
                                lastAge = acc.lastAge + 1,
                                progressHomeData = generateSkillByMonthList(result.areas, result.babyAge, result.gender, false),
                                errorType = null,
                                isSwipeAction = true,
                                swipeLoaderVisible = false,
                                isPreviousAge = false,
                                isGetSkillStats = false
                        )


                }
                is LoadProgressByAgeInteractor.Result.Failure -> acc.copy(
                        errorType = ErrorExceptionType.fromThrowable(result.error),
                        swipeLoaderVisible = false,
                        isGetSkillStats = false)

                is GetSkillStatsByIdInteractor.Result.InProgress -> acc.copy(
                        errorType = null,
                        isSwipeAction = false,
                        isGetSkillStats = true)

                is GetSkillStatsByIdInteractor.Result.Success -> {
                    // A skill stats result keeps loadingSkillProgress true and
                    // isMoreSkillAvailable false, and sets the selected skill's status from the
                    // loaded skill.
                    acc.copy(
                            errorType = null,
                            isSwipeAction = false,
                            isGetSkillStats = true,
                            skillStatus = SkillStatus(isMastered = result.mastered,
                                    age = result.babyAge,
                                    activeMilestones = result.skill.activeMilestones,
                                    completedMilestones = result.skill.completedMilestones,
                                    areaId = result.skill.areaId,
                                    skillId = result.skill.id,
                                    percentile = result.skill.percentile
                            )
                    )
                }
                is GetSkillStatsByIdInteractor.Result.Failure -> acc.copy(
                        errorType = ErrorExceptionType.fromThrowable(result.error),
                        isSwipeAction = false,
                        skillStatus = null,
                        isGetSkillStats = true)
                else -> throw IllegalArgumentException("Fail in match specific result interactor")
            }

    /**
     * Generate a List with all progress
     * @param areasFirst is all area in first age month
     * @param areasSecond is all area in second age month
     * @param areasThird is all area in third age month
     * @param firstAge is the age month in firts area
     * @param secondAge is the age month in second area
     * @param thirdAge is the age month in third area
     * @return List with First, second and third month with banner and divider items
     */
    private fun filterInitialProgressData(areasFirst: List<Area>, areasSecond: List<Area>, areasThird: List<Area>, firstAge: Int, secondAge: Int,
                                          thirdAge: Int, babyAge: Int, babyName: String, gender: Gender, isPremium: Boolean, isDevelopmental: Boolean): List<ProgressHomeItem> =

            mutableListOf<ProgressHomeItem>().apply {

                //FIRST MONTH
                if (babyAge == firstAge) {
                    // The baby banner goes before the divider of the month matching the baby's
                    // age, and only for that month.
                    add(addingBabyBannerInProgress(babyName, babyAge, gender, isDevelopmental))
                }
                // A month counts as mastered when it is not after the baby's age. With babyAge 6
                // and months 5, 6, 7 the flags are true, true, false.
                addAll(generateSkillByMonthList(areasFirst, firstAge, gender, firstAge <= babyAge))

                //SECOND MONTH
                if (babyAge == secondAge)
                    add(addingBabyBannerInProgress(babyName, babyAge, gender, isDevelopmental))
                addAll(generateSkillByMonthList(areasSecond, secondAge, gender, secondAge <= babyAge))

                //THIRD MONTH
                if (babyAge == thirdAge)
                    add(addingBabyBannerInProgress(babyName, babyAge, gender, isDevelopmental))
                addAll(generateSkillByMonthList(areasThird, thirdAge, gender, thirdAge <= babyAge))

                //ADDING ITEM CTA PREMIUM WHEN THE USER IS NOT PREMIUM
                if (!isPremium) {
                    // The premium call to action is always the last item, after all three months.
                    add(ProgressHomeItem.CtaPremiumProcess(babyName, gender, babyAge))
                }
            }

    /**
     * Generate the banner to the Adapter Item
     */
    private fun addingBabyBannerInProgress(babyName: String, babyAge: Int, gender: Gender, isDevelopmental: Boolean): ProgressHomeItem =
            ProgressHomeItem.BabyRoadMap(babyName, babyAge, gender, isDevelopmental)


    /**
     * Generate the List with the skills by month
     *
     * @param areas is the list with the areas in specific age.
     * @param age month of the baby.
     * @param gender the gender of the pronouns for the renderer view progress.
     * @param mastered indicate if the all component is mastered.
     *
     * @return list with the dividers and skill details by month
     */
    private fun generateSkillByMonthList(areas: List<Area>, age: Int, gender: Gender, mastered: Boolean): List<ProgressHomeItem> =
            mutableListOf<ProgressHomeItem>().apply {

                //Adding the divider for the month.
                add(ProgressHomeItem.MonthDivider(age))
                // Each area's skills follow the single month divider in area order, then in skill
                // order within each area.
                areas.forEach { area ->

                    //The area id of every skill item in this area.
                    val areaDrawable = area.id

                    //Generate a list of skill ids without premium skills.
                    val notCompletedFreeSkillIds = area.skills.filter { skill -> skill.completedMilestones == null }.map { skill -> skill.id }

                    area.skills.forEachIndexed { index, skill ->

                        //Enabled or disabled round icon depending on the mastered flag.
                        val icon = if (mastered) SkillImage.fromId(skill.id).ic_round else SkillImage.fromId(skill.id).ic_round_disabled

                        // completedMilestones null counts as 0 and marks a free skill. Congrats
                        // mode then holds only when activeMilestones is also 0. Progress is the
                        // percentile scaled to a whole percentage, so 0.456 becomes 46.
                        val skillHomeData =
                                ProgressHomeData(id = skill.id,
                                        title = skill.title,
                                        areaId = skill.areaId,
                                        skillType = skill.progressStatus,
                                        babyAge = age,
                                        babyGender = gender,
                                        activeMilestones = skill.activeMilestones,
                                        completedMilestones = skill.completedMilestones ?: 0,
                                        pendingSkillIds = notCompletedFreeSkillIds,
                                        icon = icon,
                                        percentPercentile = Math.round(skill.percentile * 100),
                                        percentile = skill.percentile,
                                        isEnable = mastered,
                                        //A skill without completed milestones is a free skill.
                                        isPending = skill.completedMilestones == null,
                                        isMastered = (skill.completedMilestones ?: 0) == skill.activeMilestones
                                )

                        //Indicate that is the last skill detail and the count is odd.
                        val lastSubItem = area.skills.size
                        // Only the final skill of an area with an odd count is flagged. With 5
                        // skills, index 4 gives true. With 4 skills, no item is flagged.
                        val skillItem = (index + 1 == lastSubItem && lastSubItem % 2 != 0).let {
                            ProgressHomeItem.SkillDetail(areaDrawable, age, skillHomeData, it)
                        }

                        add(skillItem)
                    }
                }
            }

    companion object {
        /**
         * Debounce window in milliseconds for UI events.
         */
        private const val DEBOUNCE = 300L
    }
}
