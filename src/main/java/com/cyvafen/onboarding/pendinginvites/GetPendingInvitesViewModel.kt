/*
 * Fetches pending family invites and turns each interactor result into LiveData state and one-off
 * navigation events for the onboarding screen. The interactor runs on the io scheduler and results
 * come back on the ui scheduler, so LiveData values are set directly. An empty success, any
 * failure or a stream error leads to the create-family screen. A classroom invite is emitted on a
 * relay, and other invites are passed to the navigator. Subscriptions go into the injected
 * composite, which is cleared along with the ViewModel.
 */
package com.cyvafen.onboarding.pendinginvites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.interactors.user.GetPendingFamilyInvitesInteractor
import com.cyvafen.model.InviteEntryPoint
import com.cyvafen.model.membership.Membership
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class GetPendingInvitesViewModel(
    private val getPendingFamilyInvitesInteractor: GetPendingFamilyInvitesInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val navigator: INavigator
) : ViewModel() {
    /**
     * Recomputed from every result, so it is true only while the latest result is InProgress.
     */
    private val loading = MutableLiveData<Boolean>()
    fun isLoading(): LiveData<Boolean> = loading

    /**
     * Shown only while the latest result is a Failure, so a later InProgress from a retry hides it
     * again.
     */
    private val retryVisible = MutableLiveData<Boolean>()
    fun retryVisible(): LiveData<Boolean> = retryVisible

    private val showError = MutableLiveData<Event<CommonError>>()
    fun showError(): LiveData<Event<CommonError>> = showError

    private val goToCreateFamilyScreen = MutableLiveData<Event<Unit>>()
    fun goToCreateFamilyScreen(): LiveData<Event<Unit>> = goToCreateFamilyScreen

    /**
     * A PublishRelay keeps nothing, so only observers subscribed at the moment accept runs receive
     * the membership.
     */
    private val goToClassroomsInviteScreen : PublishRelay<Membership> = PublishRelay.create()
    fun goToClassroomsInviteScreen(): Observable<Membership> = goToClassroomsInviteScreen

    fun loadPendingInvites(entryPoint: InviteEntryPoint) {
        Observable.just(GetPendingFamilyInvitesInteractor.Params)
            .compose(getPendingFamilyInvitesInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                loading.value = result is GetPendingFamilyInvitesInteractor.Result.InProgress
                retryVisible.value = result is GetPendingFamilyInvitesInteractor.Result.Failure

                if (result is GetPendingFamilyInvitesInteractor.Result.Success) {
                    if (result.invites.isEmpty()) {
                        goToCreateFamilyScreen.value = Event(Unit)
                    } else {
                        // A pending classroom invite takes precedence over the generic pending invites list
                        val classroomMembership = result.invites.find { membershipWrapper ->
                            membershipWrapper.status == "classrooms_pending"
                        }
                        // find returns the first match in list order, so with several classroom
                        // invites only the first is passed on.
                        if (classroomMembership == null) {
                            navigator.goToPendingInvites(result.invites, entryPoint)
                        } else {
                            goToClassroomsInviteScreen.accept(classroomMembership)
                        }
                    }
                }

                if (result is GetPendingFamilyInvitesInteractor.Result.Failure) {
                    Timber.tag("OB_loadPendingInvites").e(result.e)
                    // OTHER failures are logged a second time without the tag.
                    if (result.commonError == CommonError.OTHER) {
                        Timber.e(result.e)
                    }

                    showError.value = Event(result.commonError)
                    // A failure both raises the error event and still moves on to the
                    // create-family screen.
                    goToCreateFamilyScreen.value = Event(Unit)
                }
            }, { e ->
                Timber.tag("OB_loadPendingInvites").e(e)
                // An error from the stream itself raises no error event and goes straight to
                // create-family.
                goToCreateFamilyScreen.value = Event(Unit)
            }).addTo(disposable)
    }

    override fun onCleared() {
        // clear, unlike dispose, leaves the injected composite able to accept later subscriptions.
        disposable.clear()
        super.onCleared()
    }
}
