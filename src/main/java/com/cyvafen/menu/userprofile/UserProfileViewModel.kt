/*
 * Backs the user profile screen: it deletes the account, fetches Stripe or LeanWorld subscription
 * portal links, cancels a PayPal subscription and updates the share-data preference. Deletion runs
 * through RxJava on the provided io and ui schedulers and is held in the shared
 * CompositeDisposable. The other calls run as coroutines in viewModelScope on the injected
 * dispatcher. Results go into PublishRelays that the screen reads through read-only Observable
 * getters. A PublishRelay only reaches current subscribers, so events emitted before the screen
 * subscribes are lost.
 */
package com.cyvafen.menu.userprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.interactors.user.DeleteAccountInteractor
import com.cyvafen.interactors.user.ShareDataInteractor
import com.cyvafen.menu.userprofile.repository.UserSubsPortalRepository
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class UserProfileViewModel(
    private val deleteAccountInteractor: DeleteAccountInteractor,
    private val shareDataInteractor: ShareDataInteractor,
    private val userSubsPortalRepository: UserSubsPortalRepository,
    private val disposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private companion object {
        /**
         * Wait in milliseconds, so 1_800 means 1.8 seconds before paypalCancellation emits.
         */
        private const val PAYPAL_CANCELLATION_DELAY = 1_800L
    }

    /**
     * Emits only when account deletion completes without error.
     */
    private val forceLogOutRelay: PublishRelay<Unit> = PublishRelay.create()

    val forceLogOutRequests: Observable<Unit>
        get() = forceLogOutRelay

    /**
     * Shared by the Stripe and LeanWorld requests, so a subscriber cannot tell which portal a link
     * came from.
     */
    private val subsPortalLinkRelay: PublishRelay<String> = PublishRelay.create()

    val subsPortalLinkRequests: Observable<String>
        get() = subsPortalLinkRelay

    /**
     * Fed only by deletion and PayPal cancellation failures; portal link and share-data failures
     * are only logged.
     */
    private val onErrorRelay: PublishRelay<Unit> = PublishRelay.create()

    val onErrorRequests: Observable<Unit>
        get() = onErrorRelay

    private val paypalCancellationRelay: PublishRelay<Unit> = PublishRelay.create()

    val paypalCancellation: Observable<Unit>
        get() = paypalCancellationRelay

    fun deleteAccount() {
        // Work runs on io and relay events are emitted on ui. The subscription is added to
        // disposable so that onCleared can dispose it.
        deleteAccountInteractor.deleteAccount()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Failed to delete account")
                    onErrorRelay.accept(Unit)
                },
                onComplete = {
                    forceLogOutRelay.accept(Unit)
                }
            ).addTo(disposable)
    }

    /**
     * Requests a Stripe subscription portal link.
     * On success the link is emitted through subsPortalLinkRequests.
     */
    fun getStripeSubsPortal() = viewModelScope.launch(context = ioDispatcher) {
        val subsPortalRequest = userSubsPortalRepository.generateStripeSubsLink()

        // Handles every Result the flow emits until it completes. accept runs on an ioDispatcher
        // thread, so subscribers get the link there unless they use observeOn.
        subsPortalRequest.collect { result ->
            result.onSuccess {
                Timber.v("getStripeLink success $it")
                subsPortalLinkRelay.accept(it)
            }

            result.onFailure {
                Timber.tag("getStripeLink").e(it)
            }
        }
    }

    /**
     * Requests a link to the LeanWorld subscription management portal.
     * On success the link is emitted through subsPortalLinkRequests.
     */
    fun getLeanWorldSubsPortal() = viewModelScope.launch(context = ioDispatcher) {
        val subsPortalRequest = userSubsPortalRepository.generateLeanWorldSubsLink()

        subsPortalRequest.collect {
            it.onSuccess {
                Timber.v("getLeanWorldLink success $it")
                subsPortalLinkRelay.accept(it)
            }

            it.onFailure {
                Timber.tag("getLeanWorldLink").e(it)
            }
        }
    }

    /**
     * Cancels the current paypal subscription; on success paypalCancellation emits after a short delay.
     */
    fun cancelPaypalSubscription() {
        viewModelScope.launch(context = ioDispatcher) {
            // catch handles exceptions thrown by the flow itself, while onFailure handles failures
            // wrapped in a Result; both send onError.
            userSubsPortalRepository.cancelPaypalSubscription()
                .catch { error ->
                    Timber.tag("cancelPaypalSub").e(error)
                    onErrorRelay.accept(Unit)
                }
                .collect {
                    it.onFailure {
                        Timber.tag("cancelPaypalSub").e(it)
                        onErrorRelay.accept(Unit)
                    }
                    it.onSuccess {
                        // Suspends inside collect, so later emissions wait. If viewModelScope is
                        // cancelled during the delay, the event never fires.
                        delay(PAYPAL_CANCELLATION_DELAY)
                        paypalCancellationRelay.accept(Unit)
                    }
                }
        }
    }

    /**
     * To send back to the services the toggle 'can share my data' to change user preferences
     */
    fun updateShareDataState(state: Boolean) = viewModelScope.launch(context = ioDispatcher) {
        // Success is ignored and failures are only logged, so the screen gets no event either way.
        shareDataInteractor.updateShareDataState(state).collect { result ->
            result.onFailure {
                Timber.tag("updateShareDataState").e(it)
            }
        }
    }

    override fun onCleared() {
        // Disposes a deletion still in flight; viewModelScope cancels the coroutines on its own.
        disposable.clear()
        super.onCleared()
    }
}
