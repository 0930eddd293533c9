/*
 * Loads the milestone questions of one skill for one or two babies and saves the parent's yes/no
 * answers. loadSkill fetches from either the skill-milestones endpoint or the initial-assessment
 * endpoint. It publishes Loading, then Completed or Error, to uiState. saveAnswers reads the
 * Completed state that loadSkill left behind, so it only works after a successful load. Save
 * progress and outcome go to uiAction as one-shot actions, which clearState resets to null. Every
 * subscription is added to the shared CompositeDisposable, which is cleared in onCleared.
 */
package com.cyvafen.initialassessment.milestones

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.IAService
import com.cyvafen.api.SkillService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.IAActionFlow
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.initialassessment.IAAnswer
import com.cyvafen.model.initialassessment.IAAnswersBody
import com.cyvafen.model.initialassessment.IAResponse
import com.cyvafen.model.initialassessment.IASkill
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.milestones.SaveMilestonesBody
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.NetworkUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class MilestoneQuestionnaireViewModel(

    private val iaService: IAService,
    private val skillsService: SkillService,
    private val userPrefs: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val networkUtils: NetworkUtils
): ViewModel() {

    private val uiActionStateLiveData = MutableLiveData<UiActionModel>()
    val uiAction: LiveData<UiActionModel>
        get() = uiActionStateLiveData

    private val uiStateLiveData = MutableLiveData<IAQuestionnaireUIModel>()
    val uiState: LiveData<IAQuestionnaireUIModel>
        get() = uiStateLiveData

    /**
     * With fromSkillMilestones true, only baby1 is fetched, through the skill service, and
     * baby2Skill stays null; otherwise one or two initial-assessment requests are made.
     */
    fun loadSkill(skillId: Int, fromSkillMilestones: Boolean, babyModel: IABabyModel) {
        val iaSingle = if (babyModel.baby2 == null) {
            initialAssessmentForBaby(babyModel.baby1.babyId, skillId, babyModel.baby1.age).map{ iaResponse1 ->
                Pair(iaResponse1, null)
            }
        } else {
            // zip emits only when both requests succeed, so a failure for either baby fails the
            // whole load and ends as Error.
            Single.zip(
                initialAssessmentForBaby(babyModel.baby1.babyId, skillId, babyModel.baby1.age),
                initialAssessmentForBaby(babyModel.baby2!!.babyId, skillId, babyModel.baby2!!.age), { iaResponse1, iaResponse2 ->
                    Pair<IAResponse, IAResponse?>(iaResponse1, iaResponse2)
                }
            )
        }

        val obs: Observable<IAQuestionnaireUIModel> = if (fromSkillMilestones) {
            loadSkillMilestones(babyModel.baby1.babyId, skillId).toObservable().flatMap { iaSkill ->
                Observable.just(IAQuestionnaireUIModel.Completed(iaSkill, null))
            }
        } else {
            // The first skill of the first area in baby1's response is chosen. Baby2's skill is
            // matched by the same id and is null if not found. An empty areas or skills list
            // throws inside flatMap, which onErrorReturn turns into Error.
            iaSingle.toObservable().flatMap { (iaResponse1, iaResponse2) ->
                val firstSkillId = iaResponse1.data.areas[0].skills[0].skillId
                val iaSkill1 = iaResponse1.data.areas[0].skills.first { it.skillId == firstSkillId }
                val iaSkill2 = iaResponse2?.data?.areas?.get(0)?.skills?.find { it.skillId == firstSkillId }

                Observable.just(IAQuestionnaireUIModel.Completed(iaSkill1, iaSkill2))
            }
        }

        // startWithItem makes Loading the first state, and onErrorReturn ends the stream with an
        // Error state instead of an error signal. observeOn(ui) is needed because LiveData.value
        // may only be set on the main thread.
        obs
            .subscribeOn(schedulerProvider.io())
            .startWithItem(IAQuestionnaireUIModel.Loading)
            .onErrorReturn { IAQuestionnaireUIModel.Error(it) }
            .observeOn(schedulerProvider.ui())
            .subscribe {
                uiStateLiveData.value = it
            }
            .addTo(disposables)
    }

    fun saveAnswers(
        showNextSkill: Boolean,
        useSkillMilestones: Boolean,
        skillId: Int,
        typeSkillFlow: IAActionFlow,
        babyModel: IABabyModel
    ) {
        // Without loaded Completed data there is nothing to send, so the call is silently ignored.
        val currentState = uiState.value
        if (currentState !is IAQuestionnaireUIModel.Completed) {
            return
        }

        val baby1Milestones = currentState.baby1Skill.milestones
        val baby2Milestones = currentState.baby2Skill?.milestones

        // Only the exact string "yes" becomes true; any other value, null included, is sent as
        // false.
        val baby1Answers = IAAnswersBody(
            baby1Milestones.map { IAAnswer(it.id, it.answer == "yes") }
        )
        val baby2Answers = IAAnswersBody(
            baby2Milestones?.map { IAAnswer(it.id, it.answer == "yes") } ?: emptyList()
        )

        // With one baby, useSkillMilestones selects the skill endpoint, and the same answers are
        // rewrapped as MilestoneAnswer. With two babies, both saves go through the
        // initial-assessment endpoint. Each iaId used must be non-null, or !! throws before any
        // request starts.
        val saveAnswers = if (babyModel.baby2 == null) {
            val baby1 = babyModel.baby1
            if (useSkillMilestones) {
                val milestoneAnswers = SaveMilestonesBody(
                    baby1Answers.answers.map { MilestoneAnswer(it.milestoneId, it.answer) }
                )
                saveSkillMilestoneAnswers(baby1.babyId, skillId, milestoneAnswers)
            } else {
                saveAnswersForBabyIA(baby1.iaId!!, baby1.babyId, baby1Answers)
            }
        } else {
            val baby1 = babyModel.baby1
            val baby2 = babyModel.baby2!!
            // merge runs both saves at once; it completes when both do and fails on the first
            // error.
            Completable.merge(listOf(
                saveAnswersForBabyIA(baby1.iaId!!, baby1.babyId, baby1Answers),
                saveAnswersForBabyIA(baby2.iaId!!, baby2.babyId, baby2Answers)
            ))
        }

        // The indicator is set before subscribing so the UI shows saving immediately; the error
        // handler later switches off the same indicator.
        if (showNextSkill) {
            uiActionStateLiveData.value = UiActionModel.SavingIndicator(true)
        } else {
            uiActionStateLiveData.value = UiActionModel.SavingForLaterIndicator(true)
        }
        saveAnswers
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnComplete { userPrefs.setUserInteractsWithMilestones(true) }
            .subscribe({
                // The first matching branch wins: for example, showNextSkill false with
                // useSkillMilestones false yields OpenReminderFlow.
                when {
                    showNextSkill -> uiActionStateLiveData.value = UiActionModel.NextSkill
                    useSkillMilestones -> if (showNextSkill) {
                        uiActionStateLiveData.value = UiActionModel.GoBackProgressFlow
                    } else {
                        uiActionStateLiveData.value = UiActionModel.LeaveFlow
                    }
                    else -> uiActionStateLiveData.value = UiActionModel.OpenReminderFlow
                }
            }, {
                // Network availability is checked at failure time to choose between a generic
                // error and a no-connection snackbar.
                if (networkUtils.isNetworkAvailable()) {
                    uiActionStateLiveData.value = UiActionModel.ShowErrorSnackbar(false)

                } else {
                    uiActionStateLiveData.value = UiActionModel.ShowNoNetSnackbar(false)
                }
                if (showNextSkill) {
                    uiActionStateLiveData.value = UiActionModel.SavingIndicator(false)
                } else {
                    uiActionStateLiveData.value = UiActionModel.SavingForLaterIndicator(false)

                }
            }).addTo(disposables)
    }

    private fun initialAssessmentForBaby(babyId: Int, skillId: Int, age: Int): Single<IAResponse> {
        // Ids and age are sent as strings, and the results are limited to the given skill, with
        // percentiles requested.
        return iaService.initialAssessments(
            authorization = userPrefs.getToken(),
            baby = babyId.toString(),
            locale = userPrefs.language,
            fromAge = age.toString(),
            percentiles = true,
            inSkill = skillId.toString()
        )
    }

    private fun loadSkillMilestones(babyId: Int, skillId: Int): Single<IASkill> {

        return skillsService.getSkillMilestones(userPrefs.getToken(), babyId, skillId, userPrefs.language).map {
            // Converting to IASkill lets both load paths produce the same Completed model.
            skillToIASkill(it.data.skill)
        }
    }

    private fun saveAnswersForBabyIA(
        iaId: Int,
        babyId: Int,
        answers: IAAnswersBody
    ): Completable {
        return iaService.saveAnswers(
            authorization = userPrefs.getToken(),
            baby = babyId,
            assessmentId = iaId,
            body = answers
        )
    }

    private fun saveSkillMilestoneAnswers(babyId: Int, skillId: Int, milestoneAnswers: SaveMilestonesBody): Completable {
        // ignoreElement drops the response body and keeps only success or failure, matching the
        // Completable from the assessment save.
        return skillsService.saveSkillMilestonesAnswers(userPrefs.getToken(), babyId, skillId, milestoneAnswers).ignoreElement()
    }

    override fun onCleared() {
        // clear disposes the running requests but leaves the container reusable, so no callback
        // sets LiveData after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    fun clearState() {
        // LiveData replays its latest value to new observers, so resetting to null stops a
        // consumed action from firing again.
        uiActionStateLiveData.value = null
    }

    companion object

}
