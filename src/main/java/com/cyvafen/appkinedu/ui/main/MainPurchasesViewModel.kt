/*
 * Passes network utilities, the billing repository and a coroutine dispatcher straight to
 * PurchasesViewModel and adds no behaviour of its own.
 */
package com.cyvafen.appkinedu.ui.main

import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.utilitiesandroid.NetworkUtils
import kotlinx.coroutines.CoroutineDispatcher

class MainPurchasesViewModel (
    networkUtils: NetworkUtils,
    billingRepository: BillingRepository,
    ioDispatcher: CoroutineDispatcher
) :
    PurchasesViewModel(
        networkUtils,
        billingRepository,
        ioDispatcher
    )
