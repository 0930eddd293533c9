/*
 * Runs two background refreshes for the main screen and reports when plan data has been refreshed.
 * loadBabyData subscribes to the classrooms baby-data request on the io scheduler and only logs
 * whether it succeeded, and the subscription is held in the injected disposables until onCleared.
 * getCurrentPlanStatus collects the plan-status flow on ioDispatcher and emits Unit on
 * planAccountDataRefreshed for each successful result.
 */
package com.cyvafen.appkinedu.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.interactors.account.GetPlanStatusInteractor
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MainBaseViewModel(
    private val classroomsBabyDataInteractor: GetClassroomsBabyDataInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val userExperienceHelper: UserExperienceHelper,
    private val getPlanStatusInteractor: GetPlanStatusInteractor,
    private val disposables: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    fun loadBabyData() {
        // The request is made only when isOnlyClassroomsAndNoPremium is true; otherwise nothing is
        // subscribed and the call does nothing.
        if (userExperienceHelper.isOnlyClassroomsAndNoPremium) {
            classroomsBabyDataInteractor.getBabyDataResponse()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .toObservable()
                .map { results ->
                    when (results) {
                        is GetClassroomsBabyDataInteractor.Result.Success -> Timber.i("ClassroomsBabyData: Success")
                        is GetClassroomsBabyDataInteractor.Result.Failure -> Timber.i("ClassroomsBabyData: Fail")
                    }
                }
                .subscribe()
                .addTo(disposables)
        }
    }

    fun getCurrentPlanStatus() {
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared, and the relay is fed from an ioDispatcher thread.
        viewModelScope.launch(ioDispatcher) {
            getPlanStatusInteractor.getCurrentPlanStatus()
                .catch { e ->
                    Timber.tag("Plan Status: Fail").e(e)
                }.collect { plan ->
                    plan.onSuccess {
                        Timber.tag("Plan Status: Updated").v(it.toString())
                        // A PublishRelay replays nothing, so only observers already subscribed
                        // receive this signal, and they receive it on the emitting thread unless
                        // they call observeOn.
                        planAccountDataRefreshedRelay.accept(Unit)
                    }
                        .exceptionOrNull()
                        ?.let {e ->
                            Timber.tag("Plan Status: Error").e(e)
                        }
                }
        }
    }

    /**
     * Exposed as Observable so callers can observe the relay but cannot push values into it.
     */
    val planAccountDataRefreshed: Observable<Unit>
        get() = planAccountDataRefreshedRelay
    private val planAccountDataRefreshedRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * clear disposes any pending baby-data subscription but leaves the injected container usable
     * for later additions.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
