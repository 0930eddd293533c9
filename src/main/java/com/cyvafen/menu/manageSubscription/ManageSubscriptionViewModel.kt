/*
 * Holds the subscription screen's display state and turns repository calls into one-shot events
 * for the view. The screen first seeds the state from its arguments through
 * setInitialDataFromArgs. It then calls one of the portal methods or the PayPal cancellation, and
 * each of these runs in viewModelScope on the injected dispatcher. Results reach the view through
 * publish relays, which replay nothing, so observers must subscribe before a request completes to
 * see its outcome.
 */
package com.cyvafen.menu.manageSubscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.menu.userprofile.repository.UserSubsPortalRepository
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ManageSubscriptionViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val userSubsPortalRepository: UserSubsPortalRepository,
    private val userPrefsV2: IUserPrefsV2
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState>
        get() = _uiState.asStateFlow()

    /**
     * Receives the link from whichever portal request succeeds; both portal methods share this
     * relay.
     */
    private val subsPortalLinkRelay = PublishRelay.create<String>()
    val subsPortalLinkRequests: Observable<String>
        get() = subsPortalLinkRelay

    private val onErrorRelay = PublishRelay.create<Unit>()
    val onErrorRequests: Observable<Unit>
        get() = onErrorRelay

    private val paypalCancellationRelay = PublishRelay.create<Unit>()
    val paypalCancellation: Observable<Unit>
        get() = paypalCancellationRelay

    /**
     * Replaces all five display fields in one atomic update; the language comes from preferences,
     * not from the arguments.
     */
    fun setInitialDataFromArgs(
        planType: String,
        recurrence: String,
        expirationDate: String,
        renews: String
    ) = _uiState.update {
        it.copy(
            planType = planType,
            recurrence = recurrence,
            expirationDate = expirationDate,
            renewalDate = renews,
            language = userPrefsV2.getLanguage()
        )
    }

    /**
     * A failed Result is only logged, so the view gets no event and the error relay stays silent.
     */
    fun getStripeSubsPortal(): Job = viewModelScope.launch(ioDispatcher) {
        userSubsPortalRepository.generateStripeSubsLink().collect { response ->
            response.onSuccess {
                Timber.v("getStripeLink success $it")
                subsPortalLinkRelay.accept(it)
            }
            response.exceptionOrNull()?.let {
                Timber.tag("getStripeLink").e(it)
            }
        }
    }

    /**
     * Works like getStripeSubsPortal except for the repository call and the log tag.
     */
    fun getLeanWorldSubsPortal(): Job = viewModelScope.launch(ioDispatcher) {
        userSubsPortalRepository.generateLeanWorldSubsLink().collect { response ->
            response.onSuccess {
                Timber.v("getLeanWorldLink success $it")
                subsPortalLinkRelay.accept(it)
            }
            response.exceptionOrNull()?.let {
                Timber.tag("getLeanWorldLink").e(it)
            }
        }
    }

    fun cancelPaypalSubscription() {
        viewModelScope.launch(ioDispatcher) {
            // Exceptions thrown by the flow and failed Results both end on the error relay, so the
            // view handles them alike.
            userSubsPortalRepository.cancelPaypalSubscription().catch {
                Timber.tag("cancelPaypalSub").e(it)
                onErrorRelay.accept(Unit)
            }.collect { response ->
                response.exceptionOrNull()?.let {
                    Timber.tag("cancelPaypalSub").e(it)
                    onErrorRelay.accept(Unit)
                } ?: run {
                    // Wait before signalling that the cancellation went through
                    @Suppress("MagicNumber")
                    delay(1800L)
                    // Emitted on the dispatcher's thread, since relays deliver on the caller's
                    // thread.
                    paypalCancellationRelay.accept(Unit)
                }
            }
        }
    }
}
