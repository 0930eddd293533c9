/*
 * Turns the view's UI events into actions and folds them into one SkillDetailUiModel that is
 * pushed back to the view after every action. attachView splits the event stream, maps back
 * presses and description toggles straight to actions, and sends load requests through the
 * load-skill interactor's transformer. It then merges these streams and runs them through scan
 * with reduce, starting from a default model. The subscription is held in the shared
 * CompositeDisposable, which detachView clears, so each attachView needs a matching detachView.
 * reduce picks the next model from the action's type alone, plus the user's premium status when a
 * load succeeds.
 */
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
        // Event handling moves to the UI scheduler before the stream is split.
        val uiEvents = view.uiEvents()
            .observeOn(schedulerProvider.ui())

        // publish shares one upstream subscription among the four ofType branches, instead of
        // subscribing to the view's events once per branch.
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


                // A LoadSkill event becomes interactor Params carrying its babyId and skillId, and
                // the transformer's results are handled by reduce as InProgress, Success or
                // Failure.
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

        // scan emits defaultState first, so the view renders once on attach and then once more for
        // every action, using the model that reduce returns.
        actions.scan(
            defaultState,
            BiFunction(::reduce)
        ).subscribe(view::render)
            .addTo(disposables)
    }

    /**
     * Clearing before the base detach stops render calls to a detached view, and clear leaves the
     * composite usable for a later attachView.
     */
    override fun detachView() {
        disposables.clear()
        super.detachView()
    }


    /**
     * Any action type not listed below throws IllegalArgumentException, which ends the scan stream
     * with an error.
     */
    private fun reduce(model: SkillDetailUiModel, action: Any): SkillDetailUiModel = when {
        // A back press only sets the flag and drops any error, keeping the loaded skill and all
        // visibility flags.
        action is SkillDetailAction.GoBack ->
            model.copy(backPressTriggered = true, error = null)
        // The model is returned unchanged, yet scan still emits it, so the view renders the same
        // state again.
        action is SkillDetailAction.ExpandDescription ||
            action is SkillDetailAction.CollapseDescription ->
            model
        // Loading clears the skill and error, while percentilAvailability and backPressTriggered
        // keep their previous values.
        action is LoadSkillInteractor.Result.InProgress ->
            model.copy(
                progressBarVisible = true,
                percentileBarVisible = false,
                graphVisible = false,
                answerMilestoneCardVisible = false,
                graphSectionVisible = false,
                graphLocked = false,
                headerContentVisible = false,
                relatedActivitiesVisible = false,
                relatedActivitiesLocked = false,
                relatedArticlesVisible = false,
                masteredBtnVisible = false,
                skill = null,
                error = null
            )
        // Example: a premium user with skill id 7 gets the graph and its section unlocked, plus
        // activities when the list is non-empty. A non-premium user gets the graph hidden,
        // graphLocked true, and relatedActivitiesLocked true.
        action is LoadSkillInteractor.Result.Success -> {

            val isPremiumUser = userExperienceHelper.isPremiumUser
            // Skill id 19 hides the graph, its section and the milestone card, even for premium
            // users.
            val isProportionVisible = isPremiumUser && action.skill.id != 19
            // The milestone card depends only on the skill id, not on premium status.
            val isMilestoneVisible = action.skill.id != 19
            val isTabBarVisible = isPremiumUser && action.skill.id != 19
            // The locked graph and locked activities show only for non-premium users.
            val isTitleVisible = !isPremiumUser
            // A missing percentilAvailability counts as available.
            val isPercentilVisible = action.skill.percentilAvailability ?: true
            val isActivityVisible =
                !action.skill.activities.isNullOrEmpty() && isPremiumUser
            // Articles ignore premium status, and a null or empty list hides them.
            val isArticlesVisible = !action.skill.articles.isNullOrEmpty()
            val isTipTabVisible = !isPremiumUser
            // The mastered button shows whenever completed and active milestones differ, e.g. 3
            // vs 5; equal values hide it.
            val isMoreTabVisible = action.skill.completedMilestones != action.skill.activeMilestones

            model.copy(
                skill = action.skill,
                percentileBarVisible = true,
                graphVisible = isProportionVisible,
                progressBarVisible = false,
                answerMilestoneCardVisible = isMilestoneVisible,
                graphSectionVisible = isTabBarVisible,
                graphLocked = isTitleVisible,
                headerContentVisible = true,
                percentilAvailability = isPercentilVisible,
                relatedActivitiesVisible = isActivityVisible,
                relatedArticlesVisible = isArticlesVisible,
                relatedActivitiesLocked = isTipTabVisible,
                masteredBtnVisible = isMoreTabVisible,
                error = null
            )
        }
        // The error is kept for the view while the skill is cleared.
        action is LoadSkillInteractor.Result.Failure ->
            model.copy(
                progressBarVisible = false,
                percentileBarVisible = false,
                graphVisible = false,
                answerMilestoneCardVisible = false,
                graphSectionVisible = false,
                graphLocked = false,
                headerContentVisible = false,
                relatedActivitiesVisible = false,
                relatedActivitiesLocked = false,
                relatedArticlesVisible = false,
                masteredBtnVisible = false,
                skill = null,
                error = action.e
            )
        else -> throw IllegalArgumentException("state doesn't found $action")
    }.getSafe()

    companion object
}
