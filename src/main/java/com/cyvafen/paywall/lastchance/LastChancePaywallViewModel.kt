/*
 * Exposes the last-chance paywall screen state as a read-only StateFlow whose first value is a
 * loading state carrying the prenatal flag. Rx subscriptions are held in the injected
 * CompositeDisposable and cleared when the ViewModel is cleared.
 */
package com.cyvafen.paywall.lastchance

import android.app.Application
import androidx.lifecycle.ViewModel
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.paywall.lastchance.state.LCPaywallState
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LastChancePaywallViewModel(
    private val disposables: CompositeDisposable,
    private val babyPrefs: IBabyPrefs,
    private val appContext: Application,
    private val billingRepository: BillingRepository,
    private val leanPlumHelper: LeanPlumHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The prenatal flag is read from prefs once, when the ViewModel is built, so this initial
     * state does not follow later prefs changes.
     */
    private var uiState = LCPaywallState(
        isLoading = true,
        isPrenatal = babyPrefs.isPrenatal,
    )

    private val _state: MutableStateFlow<LCPaywallState> = MutableStateFlow(uiState)
    val state: StateFlow<LCPaywallState> = _state.asStateFlow()


    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object
}
