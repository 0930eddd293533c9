package com.cyvafen.skilldetail

import com.cyvafen.interactors.skills.LoadSkillInteractor
import com.cyvafen.skilldetail.model.SkillDetailAction
import com.cyvafen.skilldetail.model.SkillDetailUiEvent
import com.cyvafen.skilldetail.model.SkillDetailUiModel
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getSafe
import com.cyvafen.utilities.helper.UserExperienceHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.ofType

class SkillDetailPresenter(
    private val loadSkillInteractor: LoadSkillInteractor,
    private val userExperienceHelper: UserExperienceHelper,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider
) : BasePresenterV2<SkillDetailView>() {

    override fun attachView(view: SkillDetailView) {
        super.attachView(view)
        // Event handling starts on the UI scheduler.
        val uiEvents = view.uiEvents()
            .observeOn(schedulerProvider.ui())

        // publish shares one subscription to the UI events among all branches below, so each event
        // is routed once by its type.
        val actions = uiEvents.compose { uiEvent ->
            uiEvent.publish { event ->
                val go_back = event.ofType<SkillDetailUiEvent.BackPressed>()
                    .compose { events -> events.map { SkillDetailAction.GoBack } }
                val expandDescription =
                    event.ofType<SkillDetailUiEvent.SkillDescriptionExpanded>()
                        .compose { events -> events.map { SkillDetailAction.ExpandDescription } }
                val collapseDescription =
                    event.ofType<SkillDetailUiEvent.SkillDescriptionCollapsed>()
                        .compose { events -> events.map { SkillDetailAction.CollapseDescription } }


                Observable.merge(
                    go_back,
                    expandDescription,
                    collapseDescription,
                    event.ofType<SkillDetailUiEvent.LoadSkill>()
                        .map { LoadSkillInteractor.Params(babyId = it.babyId, skillId = it.skillId) }
                        .compose(loadSkillInteractor.transformer),
                )
            }
        }

        val defaultState: SkillDetailUiModel = SkillDetailUiModel()

        // scan emits the default state first, so render runs once with SkillDetailUiModel() before
        // any event arrives.
        actions.scan(
            defaultState,
            BiFunction(::reduce)
        ).subscribe(view::render)
            .addTo(disposables)
    }

    /**
     * clear, unlike dispose, leaves the composite usable for the next attachView.
     */
    override fun detachView() {
        disposables.clear()
        super.detachView()
    }


    /**
     * Any action type not listed here throws IllegalArgumentException.
     */
    private fun reduce(model: SkillDetailUiModel, action: Any): SkillDetailUiModel = when {
        action is SkillDetailAction.GoBack ->
            model.copy(isError = false, isBackPressedVisible = true)
        // Loading clears the skill and throwable, while isPercentilVisible and
        // isBackPressedVisible keep their previous values.
        action is LoadSkillInteractor.Result.InProgress ->
            model.copy(
                isError = false,
                isLoadingVisible = true,
                isContentVisible = false,
                isProportionVisible = false,
                isMilestoneVisible = false,
                isTabBarVisible = false,
                isTitleVisible = false,
                isDescriptionVisible = false,
                isActivitiesVisible = false,
                isTipsTabVisible = false,
                isArticlesVisible = false,
                isMoreTabVisible = false,
                skill = null,
                throwable = null
            )
        action is LoadSkillInteractor.Result.Success -> {

            // Premium status is read again on every Success rather than cached.
            val isPremiumUser = userExperienceHelper.isPremiumUser
            // Skill id 19 hides proportion, milestone and tab bar, even for premium users.
            val isProportionVisible = isPremiumUser && action.skill.id != 19
            val isMilestoneVisible = action.skill.id != 19
            val isTabBarVisible = isPremiumUser && action.skill.id != 19
            // Title and tips tab show only for non-premium users.
            val isTitleVisible = !isPremiumUser
            // A null percentil availability counts as available.
            val isPercentilVisible = action.skill.percentilAvailability ?: true
            val isActivityVisible =
                !action.skill.activities.isNullOrEmpty() && isPremiumUser
            val isArticlesVisible = !action.skill.articles.isNullOrEmpty()
            val isTipTabVisible = !isPremiumUser
            // The more tab shows whenever completed and active milestones differ, e.g. 3 vs 5;
            // equal values hide it.
            val isMoreTabVisible = action.skill.completedMilestones != action.skill.activeMilestones

            model.copy(
                skill = action.skill,
                isContentVisible = true,
                isError = false,
                isProportionVisible = isProportionVisible,
                isLoadingVisible = false,
                isMilestoneVisible = isMilestoneVisible,
                isTabBarVisible = isTabBarVisible,
                isTitleVisible = isTitleVisible,
                isDescriptionVisible = true,
                isPercentilVisible = isPercentilVisible,
                isActivitiesVisible = isActivityVisible,
                isArticlesVisible = isArticlesVisible,
                isTipsTabVisible = isTipTabVisible,
                isMoreTabVisible = isMoreTabVisible,
                throwable = null
            )
        }
        // The throwable is kept for the view while the skill is cleared.
        action is LoadSkillInteractor.Result.Failure ->
            model.copy(
                isError = false,
                isLoadingVisible = false,
                isContentVisible = false,
                isProportionVisible = false,
                isMilestoneVisible = false,
                isTabBarVisible = false,
                isTitleVisible = false,
                isDescriptionVisible = false,
                isActivitiesVisible = false,
                isTipsTabVisible = false,
                isArticlesVisible = false,
                isMoreTabVisible = false,
                skill = null,
                throwable = action.e
            )
        else -> throw IllegalArgumentException("state doesn't found $action")
    }.getSafe()

    companion object
}
