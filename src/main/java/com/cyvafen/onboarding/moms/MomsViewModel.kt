/*
 * Drives the onboarding moms survey screen. It exposes page and skip signals as LiveData, sends
 * each answer in the background, and tells the survey to move on through a shared event bus.
 * Answer sends are subscriptions collected in one CompositeDisposable, which is cleared when the
 * view model is cleared.
 */
package com.cyvafen.onboarding.moms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.onboarding.SendOnboardingMomsInteractor
import com.cyvafen.onboarding.moms.events.MomSelectionAnswerEventBus
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import kotlin.Unit

class MomsViewModel(
    private val momSelectionAnswerEventBus: MomSelectionAnswerEventBus,
    private val disposable: CompositeDisposable,
    private val sendOnboardingMomsInteractor: SendOnboardingMomsInteractor,
    private val scheduler: SchedulerProvider,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper,
    private val eventLogger: IEventLogger,
    private val userPrefsV2: IUserPrefsV2,
) : ViewModel() {

    private val pagesLiveData = MutableLiveData<MomsUiModel>()
    private val skipOBMomsLiveData = MutableLiveData<Unit>()

    val pages: LiveData<MomsUiModel> get() = pagesLiveData
    val skipOBMoms: LiveData<Unit> get() = skipOBMomsLiveData

    /**
     * No service of this version serves the survey's questions, so the survey is skipped.
     */
    fun loadData() {
        skipOBMomsLiveData.value = Unit
    }

    /**
     * Sends the answer and moves the survey on to its next page.
     */
    fun sendAnswer(screenName: String, answer: String) {
        // The upload runs on the io scheduler. Errors are only logged, so a failed send never
        // reaches the UI.
        sendOnboardingMomsInteractor.sendAnswer(screenName, answer)
            .subscribeOn(scheduler.io())
            .subscribe({}, Timber::e)
            .addTo(disposable)
        // This fires at once without waiting for the send, so the next page appears even while the
        // upload runs or after it fails.
        momSelectionAnswerEventBus.answerSelected()
    }

    override fun onCleared() {
        // clear() disposes any sends still in flight and leaves the container reusable.
        disposable.clear()
        super.onCleared()
    }

}
