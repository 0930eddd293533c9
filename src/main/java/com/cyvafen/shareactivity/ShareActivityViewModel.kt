/*
 * Fetches a shareable link for an activity and turns it into a share request for either the system
 * chooser or a chosen installed app. The screen calls onShareButtonPressed. The interactor's
 * stream is subscribed on the io scheduler and each result is delivered on the ui scheduler. There
 * each result updates the loading flag, and on success it logs an analytics event, posts the share
 * data and then asks the dialog to close. A failure posts an error instead. Subscriptions are kept
 * in the injected CompositeDisposable, which is cleared in onCleared.
 */
package com.cyvafen.shareactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.interactors.activity.GetActivityShareDataInteractor
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.shareactivity.util.InstalledAppsChecker
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ShareActivityViewModel(
    private val getActivityShareDataInteractor: GetActivityShareDataInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val eventLogger: IEventLogger,
) : ViewModel() {

    sealed class ShareType {
        object Native : ShareType()
        data class ThirdParty(val app: InstalledAppsChecker.App) : ShareType()
    }

    /**
     * What shareActivityEvent carries: the link alone for the system chooser, or the link paired
     * with its target app.
     */
    sealed class ShareData {
        data class NativeShare(val shareUrl: String) : ShareData()
        data class AppShare(val app: InstalledAppsChecker.App, val shareUrl: String) : ShareData()
    }

    private val loadingIndicatorStatus = MutableLiveData<Boolean>()

    /**
     * Typed as Event<Any>, though only ShareData values are posted here, so observers have to cast
     * the content.
     */
    private val shareActivityEvent = MutableLiveData<Event<Any>>()

    private val closeDialogEvent = MutableLiveData<Event<Unit>>()

    private val showErrorEvent = MutableLiveData<Event<CommonError>>()

    fun loadingIndicatorStatus(): LiveData<Boolean> = loadingIndicatorStatus

    fun shareActivityEvent(): LiveData<Event<Any>> = shareActivityEvent

    fun closeDialogEvent(): LiveData<Event<Unit>> = closeDialogEvent

    fun showErrorEvent(): LiveData<Event<CommonError>> = showErrorEvent

    /**
     * Asks the backend for the activity's shareable link, then hands it to the chosen app (or the
     * system chooser) and closes the dialog. A failure shows the error and keeps the dialog open.
     */
    fun onShareButtonPressed(instanceId: Int, activityId: Int, shareType: ShareType) {
        // A non-positive instanceId is sent as null: 0 or -3 becomes null, while 5 stays 5.
        Observable.just(
            GetActivityShareDataInteractor.Params(instanceId.takeIf { it > 0 }, activityId)
        )
            .compose(getActivityShareDataInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                loadingIndicatorStatus.value = result is GetActivityShareDataInteractor.Result.InProgress
                // By this point the loading flag is true only for InProgress, so both Success and
                // Failure hide the indicator.
                when (result) {
                    is GetActivityShareDataInteractor.Result.Success -> {
                        // Only successful fetches are logged; a Failure produces no analytics
                        // event.
                        logShare(activityId, shareType)
                        shareActivityEvent.value = Event(
                            when (shareType) {
                                is ShareType.Native -> ShareData.NativeShare(result.shareableLink)
                                is ShareType.ThirdParty -> ShareData.AppShare(shareType.app, result.shareableLink)
                            }
                        )
                        // Posted after the share data and only on Success, so a failed fetch never
                        // closes the dialog.
                        closeDialogEvent.value = Event(Unit)
                    }
                    is GetActivityShareDataInteractor.Result.Failure ->
                        showErrorEvent.value = Event(CommonError.fromThrowable(result.e))
                    GetActivityShareDataInteractor.Result.InProgress -> Unit
                }
            }
            .addTo(compositeDisposable)
    }

    /**
     * SHARE_TYPE is "native" or the app's enum name in lowercase, so WHATS_APP becomes
     * "whats_app"; the event goes to both Mixpanel and Firebase.
     */
    private fun logShare(activityId: Int, shareType: ShareType) {
        eventLogger.logEvent(
            AnalyticEvent.SHARE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.ACTIVITY_ID to activityId,
                EventParam.SHARE_TYPE to when (shareType) {
                    is ShareType.Native -> "native"
                    is ShareType.ThirdParty -> shareType.app.name.lowercase()
                },
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    override fun onCleared() {
        // Disposes any pending share request, so no result reaches the LiveData fields after the
        // ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
