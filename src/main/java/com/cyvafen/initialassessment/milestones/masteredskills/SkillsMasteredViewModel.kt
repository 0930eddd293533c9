/*
 * Loads the milestones of a skill category and marks a skill mastered, turning each Rx result into
 * UiActionModel values posted to a single LiveData. Loading maps the service response into
 * SkillsMasteredUiModel states, then maps each state to one or two UI actions. Marking either
 * pushes parameters through the interactor's transformer or calls the service once per baby,
 * merging two calls when a second baby exists and logging an analytics event after each successful
 * call. Every subscription is added to the injected CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.initialassessment.milestones.masteredskills

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.interactors.milestones.MarkSkillMasteredInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.NetworkUtils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class SkillsMasteredViewModel(
    private val iaService: IAService,
    private val markSkillMasteredInteractor: MarkSkillMasteredInteractor,
    private val userPrefs: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val networkUtils: NetworkUtils
) : ViewModel() {

    /**
     * Every write below uses value=, which LiveData allows only on the main thread; the service
     * paths get there through observeOn(schedulerProvider.ui()).
     */
    private val _uiState: MutableLiveData<UiActionModel> = MutableLiveData()
    val uiState: LiveData<UiActionModel> get() = _uiState

    /**
     * Uses the stored token and language. Each call adds a new subscription, so repeated calls run
     * side by side and all of them write to uiState.
     */
    fun loadMilestones(skillCat: Int) {
        iaService
            .masterMilestones(userPrefs.getToken(), skillCat, userPrefs.language)
            .toObservable()
            .flatMap { response ->
                Observable.just(SkillsMasteredUiModel.Completed(response) as SkillsMasteredUiModel)
            }
            .onErrorReturn { SkillsMasteredUiModel.Error(it) }
            .startWithItem(SkillsMasteredUiModel.Loading)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // Loading always arrives first through startWithItem, then exactly one of
                // Completed or Error, because onErrorReturn turns a failure into an item instead
                // of terminating the stream.
                when (it) {
                    is SkillsMasteredUiModel.Loading -> {
                        // Two back-to-back setValue calls: active observers receive both, while an
                        // inactive observer only gets the last value when it becomes active.
                        _uiState.value = UiActionModel.ShowLoadingIndicator(true)
                        _uiState.value = UiActionModel.HideContent
                    }
                    is SkillsMasteredUiModel.Completed -> {
                        _uiState.value = UiActionModel.ShowLoadingIndicator(false)
                        _uiState.value = UiActionModel.SetMilestones(it.response.milestones)
                    }
                    is SkillsMasteredUiModel.Error -> {
                        _uiState.value = UiActionModel.ShowLoadingIndicator(false)
                        // Connectivity is checked when the error arrives, to choose between the
                        // generic and the offline snackbar; this path passes show = true, and the
                        // marking paths pass false.
                        if (networkUtils.isNetworkAvailable()) {
                            _uiState.value = UiActionModel.Error.ErrorSnackBar(show = true)
                        } else {
                            _uiState.value = UiActionModel.Error.NoNetSnackBar(show = true)
                        }
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * When useV2 is true, only baby1 is sent to the interactor; otherwise baby1 is marked and, if
     * present, baby2 as well.
     */
    fun markCompleted(babyModel: IABabyModel, skillKey: Int, source: Source, useV2: Boolean) {
        if (useV2) {

            // One Params item goes through the interactor's transformer, which emits Result
            // values; no subscribeOn or observeOn is applied here.
            Observable.just(
                MarkSkillMasteredInteractor.Params(
                    skillKey,
                    babyModel.baby1.babyId,
                    babyModel.baby1.age,
                    source
                )
            )
                .compose(markSkillMasteredInteractor.transformer)
                .subscribe { result ->
                    when (result) {
                        MarkSkillMasteredInteractor.Result.InProgress -> {
                            _uiState.value = UiActionModel.MarkingCompletedIndicator(true)
                        }
                        // The marking indicator is turned off before ShowNextSkill, so observers
                        // see both in that order.
                        MarkSkillMasteredInteractor.Result.Success -> {
                            _uiState.value = UiActionModel.MarkingCompletedIndicator(false)
                            _uiState.value = UiActionModel.ShowNextSkill
                        }
                        is MarkSkillMasteredInteractor.Result.Failure -> {
                            _uiState.value = UiActionModel.MarkingCompletedIndicator(false)
                            if (networkUtils.isNetworkAvailable()) {
                                _uiState.value = UiActionModel.Error.ErrorSnackBar(show = false)
                            } else {
                                _uiState.value = UiActionModel.Error.NoNetSnackBar(show = false)
                            }
                        }
                    }
                }
                .addTo(disposables)

        } else {
            // The Completable is built before subscribing; a null iaId makes !! throw here, on the
            // caller's thread, before any request starts.
            val markSkillMastered = if (babyModel.baby2 == null) {
                markSkillMastered(userPrefs.getToken(), babyModel.baby1.iaId!!, skillKey, babyModel.baby1.age.toString(),source.value)
            } else {
                // merge runs both calls at once and completes only when both do; if either fails,
                // the merged Completable errors and the other call is disposed.
                Completable.merge(
                    listOf(
                        markSkillMastered(userPrefs.getToken(), babyModel.baby1.iaId!!, skillKey, babyModel.baby1.age.toString(),source.value),
                        markSkillMastered(userPrefs.getToken(), babyModel.baby2!!.iaId!!, skillKey, babyModel.baby2!!.age.toString(),source.value)
                    )
                )
            }

            // Set before subscribing, so the indicator shows while the request is in flight.
            _uiState.value = UiActionModel.MarkingCompletedIndicator(true)

            markSkillMastered.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // On success only ShowNextSkill is posted; this path posts
                        // MarkingCompletedIndicator(false) only in the error branch.
                        _uiState.value = UiActionModel.ShowNextSkill
                    },
                    {
                        _uiState.value = UiActionModel.MarkingCompletedIndicator(false)
                        if (networkUtils.isNetworkAvailable()) {
                            _uiState.value = UiActionModel.Error.ErrorSnackBar(show = false)
                        } else {
                            _uiState.value = UiActionModel.Error.NoNetSnackBar(show = false)
                        }
                    }
                )
                .addTo(disposables)
        }
    }

    /**
     * Logs IA_MASTER_SKILL to three providers only after the call completes, so a failed call logs
     * nothing. For example, two babies give two calls and, when both succeed, two events.
     */
    private fun markSkillMastered(token: String, iaId: Int, skillKey: Int, babyAge: String, source: String): Completable {
        return iaService
            .markSkillMastered(token, iaId, skillKey)
            .doOnComplete {
                eventLogger.logEvent(
                    AnalyticEvent.IA_MASTER_SKILL,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN),
                    mapOf(
                        EventParam.SKILL to skillKey,
                        EventParam.BABY_AGE to babyAge,
                        EventParam.SOURCE to source
                    )
                )
            }
    }

    override fun onCleared() {
        // Disposes any subscription still running, so no callback writes to uiState after the view
        // model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
