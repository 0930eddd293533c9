/*
 * Loads a weekly plan through the interactor and exposes it as a UI model for the screen to
 * observe. loadWeeklyPlan subscribes on the io scheduler, switches to the ui scheduler, and maps
 * each Success or Failure result to a WeeklyPlanUiModel that is written to the LiveData. Each
 * subscription goes into the injected CompositeDisposable, which onCleared clears. sendShownEvent
 * is independent and logs the screen view to two analytics providers.
 */
package com.cyvafen.classrooms.weeklyplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.interactors.classrooms.GetWeeklyPlanInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class WeeklyPlanViewModel(
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: IEventLogger,
    private val getWeeklyPlanInteractor: GetWeeklyPlanInteractor,
) : ViewModel() {

    /**
     * Only this class writes the state; observers get it as read-only LiveData through getUiState.
     */
    private val uiStateLiveData = MutableLiveData<WeeklyPlanUiModel>()
    fun getUiState(): LiveData<WeeklyPlanUiModel> = uiStateLiveData

    private val analyticProviders = emptySet<AnalyticProvider>()
        .plus(AnalyticProvider.MIXPANEL)
        .plus(AnalyticProvider.FIREBASE)

    /**
     * Each call adds its own subscription and none is cancelled here, so whichever result arrives
     * last sets the state.
     */
    fun loadWeeklyPlan(groupId: Int?, skillProgrammeId: Int?) {
        getWeeklyPlanInteractor.loadWeeklyPlan(groupId, skillProgrammeId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .map {
                // A Failure still yields a UI model, with no days and error = true, so the screen
                // can show an error. Only errors thrown by the stream itself reach the onError
                // handler below, and that handler leaves the state unchanged.
                return@map when (it) {
                    is GetWeeklyPlanInteractor.Result.Success -> {
                        WeeklyPlanUiModel(days = it.days, error = false)
                    }
                    is GetWeeklyPlanInteractor.Result.Failure -> {
                        Timber.tag("loadWeeklyPlan").e(it.error)
                        WeeklyPlanUiModel(days = null, error = true)
                    }
                }
            }
            .subscribe(
                {
                    // Setting value directly needs the main thread, which relies on the ui
                    // scheduler passed to observeOn.
                    uiStateLiveData.value = it
                },
                {
                    Timber.tag("loadWeeklyPlan").e(it)
                }
            )
            .addTo(disposables)
    }

    fun sendShownEvent() {
        eventLogger.logView(AnalyticEvent.S_WEEKLY_PLAN, analyticProviders)
    }

    override fun onCleared() {
        // Disposes pending loads so that no result is delivered after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
