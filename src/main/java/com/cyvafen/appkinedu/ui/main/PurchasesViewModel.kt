/*
 * Connects to the billing service when the view model is created and watches the connection
 * status. Each time the status reports Connected, it acknowledges subscriptions and consumes
 * in-app purchases on the IO dispatcher, but only if the network is available. onCleared
 * disconnects, so the connection lasts as long as the view model.
 */
package com.cyvafen.appkinedu.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.utilitiesandroid.NetworkUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

open class PurchasesViewModel(
    private val networkUtils: NetworkUtils,
    private val billingRepository: BillingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    init {
        billingRepository.connect()
        viewModelScope.launch(ioDispatcher) {
            // The collector runs in viewModelScope, so it stops when the view model is cleared, at
            // the same point that onCleared disconnects.
            billingRepository.billingConnectionStatus.collect { status ->
                if (status == BillingConnectionStatus.Connected) {
                    confirmPurchases()
                } else if (status is BillingConnectionStatus.Error) {

                }
            }
        }
    }

    /**
     * Try to acknowledge that are notification subscription success and consume  products previously purchased
     * Only triggered on when device is connected to billing services and network is connected.
     */
    private fun confirmPurchases() {
        // The network is checked once for each Connected status. If the device is offline then,
        // nothing is confirmed until the flow delivers another Connected value.
        if (networkUtils.isNetworkAvailable()) {
            viewModelScope.launch(ioDispatcher) {
                billingRepository.acknowledgedSubscriptions()
                billingRepository.consumeInAppPurchases()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        billingRepository.disconnect()
    }
}
