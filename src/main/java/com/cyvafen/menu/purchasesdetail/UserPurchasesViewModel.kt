/*
 * Loads the user's purchases for the purchases screen and exposes them as LiveData. The billing
 * call runs on the io scheduler and delivers on the ui scheduler. There the result is combined
 * with the stored expiration and cancellation flags into one UI model. The subscription stays in
 * the composite disposable until the view model is cleared.
 */
package com.cyvafen.menu.purchasesdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.Purchase
import com.cyvafen.billing.BillingHelper
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.NetworkUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import timber.log.Timber

class UserPurchasesViewModel(
    private val billingHelper: BillingHelper,
    private val familyPrefs: IFamilyPrefs,
    private val networkUtils: NetworkUtils,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable
) : ViewModel() {

    private val uiStateLiveData = MutableLiveData<UserPurchasesDetailUiModel>()

    val uiState: LiveData<UserPurchasesDetailUiModel>
        get() = uiStateLiveData

    fun getUserPurchases() {
        // With no network, nothing is requested or posted, so observers keep whatever they last
        // received.
        if (!networkUtils.isNetworkAvailable()) return
        // A family not marked premium gets no request either, and the screen shows only its
        // initial item.
        if (familyPrefs.isPremiumFamily()) {
            // The emitted pair's first element supplies the displayed details and its second the
            // raw purchase list; a failure is only logged and leaves the UI state unchanged.
            billingHelper.getPurchases()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { emitter ->
                        uiStateLiveData.value = UserPurchasesDetailUiModel(
                            contentList = emitter.second as MutableList<Purchase>,
                            purchaseDetails = emitter.first,
                            expirationDate = familyPrefs.expiration,
                            isCanceled = familyPrefs.activeMembershipWasCanceled
                        )
                    }, { error ->
                        Timber.tag("UserPurchases error")
                            .i("Purchases (failed): $error")
                    }).addTo(disposable)
        }
    }

    override fun onCleared() {
        // clear() disposes any pending billing call, so its result cannot reach a cleared view
        // model.
        disposable.clear()
        super.onCleared()
    }

}
