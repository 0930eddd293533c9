/*
 * Loads user info and a surprise-sale flag for the plan-creation loader. fetchUserInfo runs an
 * RxJava chain that only logs the user or the failure. Its subscription goes into the injected
 * CompositeDisposable, which onCleared clears. shouldShowSurpriseSaleIAM collects a repository
 * flow in viewModelScope on the injected dispatcher. It stores each successful value in user
 * preferences and logs failures. Neither method hands data back to the screen, and they can be
 * called in either order.
 */
package com.cyvafen.initialassessment.reminder.creatingplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.reminder.creatingplan.repository.CreatePlanRepository
import com.cyvafen.interactors.user.GetUserInteractor
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class IACreatingPlanLoaderViewModel(
    private val getUserInteractor: GetUserInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val createPlanRepository: CreatePlanRepository,
    private val userPrefsV2: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Fetches the user and logs the result.
     */
    fun fetchUserInfo() {
        // Emits the single Params value; the interactor's transformer turns it into Result items,
        // and InProgress results are dropped so only final outcomes reach the subscriber.
        Observable.just(GetUserInteractor.Params)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .compose(getUserInteractor.transformer)
            .filter { result: GetUserInteractor.Result ->
                (result !is GetUserInteractor.Result.InProgress)
            }
            .subscribe(
                { result: GetUserInteractor.Result ->
                    when (result) {
                        is GetUserInteractor.Result.Success -> {
                            Timber.d(result.user.toString())
                        }

                        is GetUserInteractor.Result.Failure -> {
                            Timber.tag("getUserInteractor").e(result.e)
                        }

                        else -> {
                            // Reached for any other Result subtype that is neither Success,
                            // Failure nor InProgress.
                            Timber.v("Something went wrong while get user info")
                        }
                    }
                },
                { error ->
                    Timber.tag("getUserInteractor").e(error)
                },
            ).addTo(disposable)
    }

    /**
     * Returns the launched Job; collection lasts until the flow completes or viewModelScope is
     * cancelled.
     */
    fun shouldShowSurpriseSaleIAM() = viewModelScope.launch(ioDispatcher) {
        createPlanRepository.shouldShowSurpriseSaleIAM().collect { resultSurpriseSaleIAM ->
            resultSurpriseSaleIAM.onSuccess { showSurpriseSaleIAM ->
                userPrefsV2.setShowSurpriseSaleIAM(showSurpriseSaleIAM)
            }
            resultSurpriseSaleIAM.onFailure { throwable ->
                Timber.tag("SurpriseSale").e(throwable)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the Rx subscriptions but leaves the container reusable; coroutine work
        // is cancelled separately through viewModelScope.
        disposable.clear()
    }
}
