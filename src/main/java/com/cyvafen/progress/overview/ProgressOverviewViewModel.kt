/*
 * Loads two progress views for a baby, a per-area percentile overview and an over-time comparison,
 * and publishes them as LiveData. Each show call wraps the baby id in interactor Params and runs
 * the interactor's transformer on the io scheduler. Every result is then handed to a handler on
 * the ui scheduler. The handlers set loading, map Success lists into OverViewUiModel items and map
 * Failure cases into ErrorType; both handlers write to the same loading and showError LiveData.
 * All subscriptions go into the injected CompositeDisposable, which onCleared empties.
 */
package com.cyvafen.progress.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.interactors.baby.ProgressOverviewInteractor
import com.cyvafen.interactors.baby.ProgressOverviewOverTimeInteractor
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class ProgressOverviewViewModel(
    private val progressOverviewOverTimeInteractor: ProgressOverviewOverTimeInteractor,
    private val progressOverviewInteractor: ProgressOverviewInteractor,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable,
) : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = loading

    private val showError = MutableLiveData<Event<ErrorType>>()
    fun showError(): LiveData<Event<ErrorType>> = showError

    private val manipulateOverview = MutableLiveData<Event<List<OverViewUiModel>>>()
    val overviewGraphs: LiveData<Event<List<OverViewUiModel>>> get() = manipulateOverview

    private val manipulateOverTime = MutableLiveData<Event<List<OverViewUiModel>>>()
    val overTimeGraphs: LiveData<Event<List<OverViewUiModel>>> get() = manipulateOverTime

    /**
     * Each call starts a new subscription and does not cancel earlier ones, so repeated calls can
     * deliver results from more than one run.
     */
    fun showOverviewGraphics(uiAction: OverViewUiAction.OverView) {
        Observable.just(ProgressOverviewInteractor.Params(uiAction.babyId))
            .compose(progressOverviewInteractor.transformer)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(::updateUIWithOverviewGraph)
            .addTo(disposable)
    }

    fun showOverTimeGraphics(uiAction: OverViewUiAction.OverTime) {
        Observable.just(ProgressOverviewOverTimeInteractor.Params(uiAction.babyId))
            .compose(progressOverviewOverTimeInteractor.transformer)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(::updateUIWithOverTimeGraph)
            .addTo(disposable)
    }

    /**
     * loading is true only for InProgress and false for any other emission, including Success and
     * Failure. This handler calls setValue, which must run on the main thread, so scheduler.ui()
     * has to deliver there.
     */
    private fun updateUIWithOverviewGraph(result: Any) {
        loading.value = (result is ProgressOverviewInteractor.Result.InProgress)

        if (result is ProgressOverviewInteractor.Result) {
            if (result is ProgressOverviewInteractor.Result.Success) {
                val overTimeUiModels = mutableListOf<OverViewUiModel>().apply {
                    // Creates one OverViewModel per progress entry, in the interactor's order; an
                    // empty progress list still posts an empty list.
                    result.progressOverview.progress.forEach {
                        add(
                            OverViewUiModel.OverViewModel(
                                it.areaId,
                                it.total_milestones,
                                it.completed_milestones,
                                it.percentile10,
                                it.percentile90
                            )
                        )
                    }
                }
                manipulateOverview.value = Event(overTimeUiModels)
            }

            if (result is ProgressOverviewInteractor.Result.Failure) {
                // The when has no else branch, so these two cases cover every Failure subtype.
                // BabyNotFound maps to the shared babyNotFound object, and Other carries its
                // CommonError.
                showError.value = when (result) {
                    is ProgressOverviewInteractor.Result.Failure.BabyNotFound -> Event(ErrorType.babyNotFound)
                    is ProgressOverviewInteractor.Result.Failure.Other -> Event(ErrorType.Common(result.error))
                }
            }
        }
    }

    private fun updateUIWithOverTimeGraph(result: Any) {
        // Follows the same loading rule as the overview handler; since both handlers write
        // loading, it shows whichever stream emitted last.
        loading.value = (result is ProgressOverviewOverTimeInteractor.Result.InProgress)

        if (result is ProgressOverviewOverTimeInteractor.Result) {
            if (result is ProgressOverviewOverTimeInteractor.Result.Success) {
                val overTimeUiModels = mutableListOf<OverViewUiModel>().apply {
                    // Maps these four fields into an OverTimeModel, which the adapter binds as
                    // view type 2.
                    result.progressOverviewOverTime.progress.forEach {
                        add(
                            OverViewUiModel.OverTimeModel(
                                it.areaId,
                                it.totalMilestones,
                                it.initialProgress,
                                it.currentProgress
                            )
                        )
                    }
                }
                manipulateOverTime.value = Event(overTimeUiModels)
            }
            if (result is ProgressOverviewOverTimeInteractor.Result.Failure) {
                showError.value = when (result) {
                    is ProgressOverviewOverTimeInteractor.Result.Failure.Other -> Event(ErrorType.Common(result.error))
                    is ProgressOverviewOverTimeInteractor.Result.Failure.BabyNotFound -> Event(ErrorType.babyNotFound)
                }
            }
        }
    }

    /**
     * These are the errors sent through showError: Common wraps a CommonError from either
     * interactor, and babyNotFound carries no data.
     */
    sealed class ErrorType {
        data class Common(val error: CommonError) : ErrorType()
        object babyNotFound : ErrorType()
    }

    override fun onCleared() {
        Timber.i("$TAG onCleared()")
        // clear disposes every subscription added by the show calls but leaves the container
        // usable.
        disposable.clear()
        super.onCleared()
    }

    companion object {
        private val TAG = ProgressOverviewViewModel::class.java.simpleName
    }
}
