/*
 * Loads the default premium-process data for a source, asks the billing repository for store
 * product details of every SKU it lists, and writes each matching product detail, a per-month
 * price string and a flag for showing that price onto the plan offers in place. The enriched data
 * is then published through the state flow. If the store returns no products, a Dismiss effect is
 * posted and the state is left as it was. The private uiState field and _state are always changed
 * together inside updateState, so the next copy() starts from what was last emitted.
 */
package com.cyvafen.premiumprocess.ddesign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.ProductDetails
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessEffect
import com.cyvafen.premiumprocess.ddesign.state.UiState
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.convertDecimalToAmount
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.PlanType
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PremiumProcessD

import java.util.Currency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class PremiumProcessViewModel constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val billingRepository: BillingRepository,
    private val defaultPremiumProcessData: DefaultPremiumProcessData
) : ViewModel() {

    /**
     * Last published state; it is only reassigned inside updateState, which keeps it equal to the
     * value held by _state.
     */
    private var uiState = UiState()
    /**
     * One-off effects travel on their own LiveData, separate from the state flow.
     */
    private val _effect = MutableLiveData<Event<PremiumProcessEffect>>()
    private val _state = MutableStateFlow(uiState)

    val effect: LiveData<Event<PremiumProcessEffect>>
        get() = _effect

    val state: StateFlow<UiState> = _state.asStateFlow()

    companion object {
    }

    /**
     * The lookup and the billing query both run on ioDispatcher; dornetiaErrorMessage is passed
     * unchanged to the default data provider.
     */
    fun loadPremiumProcessData(source: Source, dornetiaErrorMessage: String) {
        viewModelScope.launch(ioDispatcher) {
            val data = defaultPremiumProcessData.premiumProcessDefaultData(dornetiaErrorMessage)
            data.let {
                fetchSkuDetail(it)
            }
        }
    }

    private suspend fun fetchSkuDetail(completePremiumProcessData: PremiumProcessD) {
        val allSkus = completePremiumProcessData.allSkus
        val skuDetails: List<ProductDetails> = billingRepository.querySkuDetailList(allSkus)
        Timber.tag("PremiumProcess").v(allSkus.toString())
        Timber.tag("PremiumProcessData").v(skuDetails.toString())

        // An empty result means the screen is dismissed and no state is emitted.
        if (skuDetails.isEmpty()) {
            Timber.tag("fetchSkuDetail").e(Throwable("SkuDetails list empty from Google"))
            postEffect(PremiumProcessEffect.Dismiss)

        } else {
            // Offers are mutated in place; an offer whose sku matches no returned product keeps
            // whatever productDetail and prices it already had.
            completePremiumProcessData.plans.forEach { plan ->
                plan.offers.forEach { planOffer ->
                    val skuDetails = skuDetails.firstOrNull {
                        it.productId == planOffer.sku
                    }

                    if (skuDetails != null) {
                        val productDetail = mapSkuDetails(skuDetails)
                        val skuOffer = AvailableSkus.fromSku2(productDetail.sku)

                        planOffer.productDetail = productDetail

                        // In-app purchases get no per-month price, and installment products get a
                        // divided price but keep their existing showDividedPrice value.
                        if (!skuOffer.params().isInAppPurchase) {
                            planOffer.dividedPrice = dividedPrice(
                                skuOffer.params().isIntro,
                                skuOffer.planType,
                                productDetail
                            )
                            if (!productDetail.isInstallment) {
                                planOffer.showDividedPrice = showDividedPrice(skuOffer.planType)
                            }
                        }
                    }
                }
            }

            Timber.tag("PremiumProcess").v(completePremiumProcessData.toString())

            // The second positional argument of the copy is set to false alongside the enriched
            // data.
            updateState(uiState.copy(completePremiumProcessData, false))
        }
    }


    /**
     * Only multi-month plans show the per-month price; MONTHLY and every other type return false.
     */
    private fun showDividedPrice(planType: PlanType): Boolean {
        return when (planType) {
            PlanType.QUARTERLY,
            PlanType.SEMESTER,
            PlanType.YEARLY -> true
            else -> false
        }
    }


    private fun dividedPrice(
        isIntroOffer: Boolean,
        planType: PlanType,
        productDetail: SkuDetail
    ): String {
        // Unlisted plan types divide by 1, so their price stays whole.
        val months: Int = when (planType) {
            PlanType.MONTHLY -> 1
            PlanType.QUARTERLY -> 3
            PlanType.SEMESTER -> 6
            PlanType.YEARLY -> 12
            else -> 1
        }

        val amountAndCurrency = getAmountAndCurrencyFromSkuDetails(productDetail, isIntroOffer)

        // For example, a YEARLY plan with an amount of 120 gives 120 / 12 = 10.0, and that value
        // is handed to convertDecimalToAmount for formatting.
        val planPrice = convertDecimalToAmount(amountAndCurrency.first.toDouble() / months)


        // The symbol comes from java.util.Currency for the product's currency code in the default
        // locale, such as "$" for USD in a US locale; a code that Currency does not know makes
        // getInstance throw IllegalArgumentException.
        val precioFormateado = String.format("%s%s",
            Currency.getInstance(productDetail.priceCurrencyCode).symbol,
            planPrice
        )
        return precioFormateado
    }

    private fun updateState(newState: UiState) {
        // The field write and the emit both run on mainDispatcher, so readers of uiState and
        // collectors of the flow see the same value.
        viewModelScope.launch(mainDispatcher) {
            uiState = newState
            _state.emit(uiState)
        }
    }

    private fun postEffect(effect: PremiumProcessEffect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.postValue(Event(effect))
        }
    }
}
