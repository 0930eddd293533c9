/*
 * Turns an area and baby id into graph lists for the progress overview screen. Both load methods
 * wrap the ids in one Params value, pass it through the interactor's transformer on the io
 * scheduler, and handle each emitted Result on the ui scheduler. Every Result updates the shared
 * loading flag, then sets either a success list or an error event. The two flows differ only in
 * which UI model they build and which LiveData they feed. Their subscriptions collect in the
 * injected CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.cyvafen.progress.overview.currentskills

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.interactors.baby.CurrentSkillsInteractor
import com.cyvafen.progress.overview.CurrentSkillsUiModel
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import timber.log.Timber

class CurrentSkillsViewModel(
    private val currentSkillsInteractor: CurrentSkillsInteractor,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : ViewModel() {

    companion object {
        private val TAG = CurrentSkillsViewModel::class.java.simpleName
    }

    /**
     * States of ui
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * True only while the latest Result is InProgress. Any Success or Failure from either flow
     * sets it back to false.
     */
    val isLoading: LiveData<Boolean> get() = loading

    private val _showError = MutableLiveData<Event<ErrorType>>()
    /**
     * Shared by both graph flows, so a failure in either one is reported through this same stream.
     */
    fun showError(): LiveData<Event<ErrorType>> = _showError

    private val manipulateProgress = MutableLiveData<Event<List<CurrentSkillsUiModel>>>()
    /**
     * Fed only by showGraphics, with ComparedSkillsModel items.
     */
    val graphs: LiveData<Event<List<CurrentSkillsUiModel>>> get() = manipulateProgress

    private val manipulateSkillsOverTime = MutableLiveData<Event<List<CurrentSkillsUiModel>>>()
    /**
     * Kept apart from graphs so the compared list and the over-time list never overwrite each
     * other.
     */
    val graphsOverTime: LiveData<Event<List<CurrentSkillsUiModel>>> get() = manipulateSkillsOverTime

    /**
     * Every Result the transformer emits for this single Params is delivered to updateUIWithGraph
     * on the ui scheduler, where LiveData values can be set directly.
     */
    fun showGraphics(areaId: Int, babyId: Int) {
        val subscription = Observable.just(
            CurrentSkillsInteractor.Params(areaId, babyId)
        ).compose(currentSkillsInteractor.transformer)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe { updateUIWithGraph(it) }

        // Each call adds a new subscription rather than replacing the previous one. All of them
        // stay alive until onCleared clears the container.
        subscription.addTo(disposable)
    }

    fun showOverTimeGraphics(areaId: Int, babyId: Int) {
        val subscription = Observable.just(
            CurrentSkillsInteractor.Params(areaId, babyId)
        ).compose(currentSkillsInteractor.transformer)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe { updateUIWithOverTimeGraph(it) }

        subscription.addTo(disposable)
    }

    /**
     * Success copies the percentile averages into each model; CurrentSkillsHolder uses them as the
     * start and end of its bar.
     */
    private fun updateUIWithGraph(result: CurrentSkillsInteractor.Result) {
        // Set before the type checks, so every Result, including Success and Failure, updates the
        // flag first.
        loading.value = result is CurrentSkillsInteractor.Result.InProgress

        if (result is CurrentSkillsInteractor.Result.Success) {
            val progressResult = result.currentSkills.skills

            val newList = progressResult.map { equation ->
                CurrentSkillsUiModel.ComparedSkillsModel(
                    id = equation.id,
                    title = equation.title,
                    progressStatus = equation.progress_status,
                    initialProgress = equation.initialProgress,
                    currentProgress = equation.currentProgress,
                    activeMilestones = equation.activeMilestones,
                    averageMilestonePercentile10 = equation.averageMilestonePercentile10,
                    averageMilestonePercentile90 = equation.averageMilestonePercentile90
                )
            }
            manipulateProgress.value = Event(newList)
        }
        if (result is CurrentSkillsInteractor.Result.Failure) {
            // The when is an expression with only the Error branch, so every Failure maps to
            // ErrorType.Error. A new Failure subtype needs its own branch here for this to
            // compile.
            _showError.value = when (result) {
                is CurrentSkillsInteractor.Result.Failure.Error -> Event(ErrorType.Error)
            }
        }
    }

    /**
     * Mirrors updateUIWithGraph but builds OverTimeSkillsModel without percentiles. The over-time
     * holder draws its bar from initialProgress and currentProgress instead.
     */
    private fun updateUIWithOverTimeGraph(result: CurrentSkillsInteractor.Result) {
        loading.value = result is CurrentSkillsInteractor.Result.InProgress

        if (result is CurrentSkillsInteractor.Result.Success) {
            val progressResult = result.currentSkills.skills

            val newList = progressResult.map { equation ->
                CurrentSkillsUiModel.OverTimeSkillsModel(
                    id = equation.id,
                    title = equation.title,
                    progressStatus = equation.progress_status,
                    initialProgress = equation.initialProgress,
                    currentProgress = equation.currentProgress,
                    activeMilestones = equation.activeMilestones
                )
            }
            manipulateSkillsOverTime.value = Event(newList)
        }
        if (result is CurrentSkillsInteractor.Result.Failure) {
            _showError.value = when (result) {
                is CurrentSkillsInteractor.Result.Failure.Error -> Event(ErrorType.Error)
            }
        }
    }

    override fun onCleared() {
        Timber.i("$TAG onCleared()")
        // clear() disposes every collected subscription but leaves the container usable, so no
        // Result reaches the LiveData after this.
        disposable.clear()
        super.onCleared()
    }


    /**
     * Has a single Error object, which both flows emit for any failure.
     */
    sealed class ErrorType {
        object Error : ErrorType()
    }
}
