/*
 * Loads the paywall content from defaultPaywallData on the injected dispatcher, asks
 * billingRepository for the product details of that content's sku, and turns the first product's
 * amount and currency into a display string. The content, with its price replaced by that string,
 * is posted to state as DisplayAData. fetchPaywallData is the only entry point that feeds state,
 * while uiNavigation is exposed here but never posted. The CompositeDisposable is shared with the
 * paywall's items, and onCleared empties it.
 */
package com.cyvafen.paywall.adesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.model.paywall.config.PaywallExperienceType
import com.cyvafen.paywall.adesign.state.PaywallState
import com.cyvafen.paywall.adesign.state.UiAction
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.CurrencySymbol
import com.cyvafen.utilitiesandroid.extensions.android.app.formatAsCurrency
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class ExperiencePaywallViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val disposables: CompositeDisposable,
    private val billingRepository: BillingRepository,
    private val defaultPaywallData: DefaultPaywallData,
) : ViewModel() {

    companion object {
        private val TAG = ExperiencePaywallViewModel::class.java.simpleName
    }

    private val _state = MutableLiveData<PaywallState>()
    val state: LiveData<PaywallState>
        get() = _state

    private val _uiNavigation = MutableLiveData<UiAction>()
    val uiNavigation: LiveData<UiAction>
        get() = _uiNavigation

    private var paywallType: PaywallExperienceType? = null

    var paywallSource: String = ""
        private set

    /**
     * The work runs in viewModelScope on ioDispatcher, so it is cancelled when the view model is
     * cleared, and results leave through postValue because they are produced off the main thread.
     */
    fun fetchPaywallData(paywallType:PaywallExperienceType?, dornetiaErrorMessage: String) {
        this.paywallType = paywallType
        viewModelScope.launch(ioDispatcher) {
            (defaultPaywallData.getPaywallData(dornetiaErrorMessage)).let { leanplumData ->
                Timber.tag(TAG).d(leanplumData.toString())
                billingRepository.querySkuDetailList(listOf(leanplumData.sku)).let { skuDetails ->
                    if (skuDetails.isNotEmpty()) {
                        // Only the first returned product is used, even if billing returns
                        // several; its params' isIntro flag is passed along to choose the amount
                        // that gets read.
                        AvailableSkus.fromSku2(skuDetails.first().productId).let { sku ->
                            (skuDetails.first().mapSkuDetails().getAmountAndCurrencyFromSkuDetails(
                                sku.params().isIntro
                            )).let { priceAndCurrency ->
                                priceAndCurrency.first to priceAndCurrency.second
                            }.let { (price, currency) ->
                                getParsedAmount(price, currency).let { formattedPrice ->
                                    CurrencySymbol.symbolFromCurrency(currency).currencySymbol.let { symbol ->
                                        getCurrencyFormatted(
                                            formattedPrice, currency, symbol
                                        ).let { newFetchedPrice ->
                                            _state.postValue(PaywallState.DisplayAData(
                                                leanplumData.copy(
                                                    price = newFetchedPrice,
                                                )
                                            ))
                                            Timber.i("$currency, $newFetchedPrice")
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        // When billing returns nothing, an error is logged and no state is posted,
                        // so observers keep their last value.
                        Timber.tag("loadSkuDetails")
                            .e(Throwable("SkuDetails is empty"))
                    }

                }

            }

        }
    }

    /**
     * A "$" in the formatted price is swapped for the local symbol, then a tab and the currency
     * code are appended; Brazilian real skips both steps. For example, "$4.99" with "EUR" and "€"
     * gives "€4.99\tEUR", while the symbol "$" with "USD" keeps "$4.99\tUSD".
     */
    private fun getCurrencyFormatted(
        price: String,
        currency: String,
        symbol: String,
    ): String {
        return if (symbol.isNotEmpty() && symbol != "$" && currency != "R" && currency != "BRL") {
            price.replace(
                "$", symbol
            )
        } else {
            price
        }.let { newPrice ->
            if (currency == "R" || currency == "BRL") newPrice else "$newPrice\t$currency"
        }
    }

    /**
     * Brazilian real, given as "BRL" or "R", is formatted with the pt-BR locale; every other
     * currency uses formatAsCurrency's default.
     */
    private fun getParsedAmount(
        amount: Double, currency: String,
    ) = if (currency == "R" || currency == "BRL") amount.formatAsCurrency(
        Locale("pt", "BR")
    )
    else amount.formatAsCurrency()

    /**
     * Clearing disposes every subscription the items added, such as close-button clicks, and
     * leaves the container reusable.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }


}
