/*
 * Fetches a change-activity suggestion from the repository and publishes the outcome as observable
 * screen state. getSuggestion first posts a loading state, runs the repository call on the io
 * scheduler and handles the result on the ui scheduler. There the result becomes either a
 * suggestion display state or an error state. Each subscription goes into the injected disposable
 * container, which is cleared when the view model is cleared.
 */
package com.cyvafen.activitydetail.activitydetailplayer.changeactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.utilitiesandroid.ui.changeactivity.ChangeActivityViewModel.Companion.SuggestionLookupResult
import com.cyvafen.activitydetail.activitydetailplayer.state.ActivityDetailPlayerState
import com.cyvafen.dap.data.IDapRepo
import com.cyvafen.utilities.SchedulerProvider

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ChangeActivityViewModel(
    private val dapRepo: IDapRepo,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {
    /**
     * Created lazily and already holding Loading, so the first observer sees a loading state
     * before any request has been made.
     */
    private val _state by lazy {
        MutableLiveData<ActivityDetailPlayerState>().apply {
            value = ActivityDetailPlayerState.Loading(show = true)
        }
    }

    val state: LiveData<ActivityDetailPlayerState> get() = _state

    fun getSuggestion(activityId: Int, changeOption: String) {
        _state.value = ActivityDetailPlayerState.Loading(show = true)
        dapRepo.getSuggestion(activityId, changeOption)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // A response code of "random" maps to RANDOM, and any other code maps to
                        // OK.
                        val message =
                            if (it.data.code == "random") SuggestionLookupResult.RANDOM else SuggestionLookupResult.OK

                        // When activities is null no new state is posted, so the screen stays on
                        // the Loading state set above.
                        it.data.activities?.let { activity ->
                            _state.value = ActivityDetailPlayerState.DisplaySuggestion(
                                activities = activity,
                                lookupResult = message,
                                thumbnailFlowId = null
                            )
                        }
                    },
                    {
                        // A throwable with no message produces the text "null" here, because
                        // toString is called on the nullable message.
                        _state.value = ActivityDetailPlayerState.Error(error = it.message.toString())
                    }
                )
                .addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes the pending request but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
