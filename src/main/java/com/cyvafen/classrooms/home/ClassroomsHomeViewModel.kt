/*
 * Fetches baby data through the interactor on the io scheduler and turns each result into screen
 * state or an error toast on the ui scheduler. loadBabyData publishes a loading model to uiState,
 * then a success or failure model. loadClassroomsData only logs the result, and on failure it
 * pushes a string resource id to errorToast. Both subscriptions go into one CompositeDisposable,
 * which onCleared clears.
 */
package com.cyvafen.classrooms.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.classrooms.R
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class ClassroomsHomeViewModel(
    private val classroomsBabyDataInteractor: GetClassroomsBabyDataInteractor,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val uiStateLiveData = MutableLiveData<ClassroomHomeUiModel>()
    val uiState: LiveData<ClassroomHomeUiModel> get() = uiStateLiveData

    /**
     * A relay never completes or errors, and subscribers only get ids accepted after they
     * subscribe, so a toast fired while no observer is attached is dropped.
     */
    private val _errorToast = PublishRelay.create<Int>()
    val errorToast: Observable<Int> get() = _errorToast

    companion object {
        private val INVALID_CLASSROOM_CHAT_DATA = R.string.classrooms_chat_invalid_chat_data
    }

    fun loadBabyData() {
        // startWithItem sits after observeOn, so the loading model is delivered on the calling
        // thread during subscribe. Because the value is set with setValue, this must be called
        // from the main thread.
        classroomsBabyDataInteractor.getBabyDataResponse()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .toObservable()
            .map { response ->
                when (response) {
                    is GetClassroomsBabyDataInteractor.Result.Success -> {
                        // Only a success marks the sync as completed.
                        ClassroomHomeUiModel(loading = false, error = false, syncCompleted = true)
                    }
                    is GetClassroomsBabyDataInteractor.Result.Failure -> {
                        ClassroomHomeUiModel(loading = false, error = true)
                    }
                }
            }
            .startWithItem(ClassroomHomeUiModel(loading = true, error = false))
            .subscribe { uiModel ->
                uiStateLiveData.value = uiModel
            }.addTo(disposables)
    }

    fun loadClassroomsData() {
        classroomsBabyDataInteractor.getBabyDataResponse()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { result: GetClassroomsBabyDataInteractor.Result ->
                    Timber.tag("loadBabyClassroomsData")
                        .i("BabyClassroomsData $result")
                    // A Success result is only logged.
                    if (result is GetClassroomsBabyDataInteractor.Result.Failure) {
                        _errorToast.accept(INVALID_CLASSROOM_CHAT_DATA)
                    }
                },
                { throwable: Throwable ->
                    Timber.tag("loadBabyClassroomsData")
                        .e(throwable)
                }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
