/*
 * Owns the state LiveData for the DAP plan screen and starts a classroom baby-data request when no
 * calendar group is stored. The request is built in getBabyClassroomDataRequest and subscribed in
 * fetchClassroomBabyData. Its subscription is kept in the injected CompositeDisposable until
 * onCleared.
 */
package com.cyvafen.classrooms.dap.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.classrooms.dap.plan.state.ClassroomsDapState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class ClassroomsDapViewModel(
    private val classroomsBabyDataInteractor: GetClassroomsBabyDataInteractor,
    private val classroomsPrefs: IClassroomsPrefs,
    private val babyPrefs: IBabyPrefs,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel() {

    private val _state = MutableLiveData<ClassroomsDapState>()
    /**
     * The state is exposed read-only, so only this class can post new states.
     */
    val state: LiveData<ClassroomsDapState> get() = _state

    fun loadBabyData() {
        val calendarGroupId = classroomsPrefs.getCalendarGroupId()
        // Only fetch when no calendar group is stored yet
        if (calendarGroupId.isNullOrEmpty()) {
            fetchClassroomBabyData()
        }
    }

    private fun fetchClassroomBabyData() {
        getBabyClassroomDataRequest()
            .subscribe(
                { result ->
                    when (result) {
                        is GetClassroomsBabyDataInteractor.Result.Success -> {
                        }

                        is GetClassroomsBabyDataInteractor.Result.Failure -> {
                            // A Failure result arrives as a normal emission of the stream, so it
                            // is logged here. Errors thrown by the stream itself reach the second
                            // callback instead.
                            Timber.tag("fetchClassroomBabyData").e(result.t)
                        }
                    }
                },
                { error -> Timber.tag("fetchClassroomBabyData").e(error) }
            )
            .addTo(disposables)
    }

    /**
     * The interactor work runs on the io scheduler, and both subscribe callbacks run on the ui
     * scheduler.
     */
    private fun getBabyClassroomDataRequest() =
        classroomsBabyDataInteractor.getBabyDataResponse()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

    override fun onCleared() {
        // Clearing here disposes any request still in flight once the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

    companion object
}
