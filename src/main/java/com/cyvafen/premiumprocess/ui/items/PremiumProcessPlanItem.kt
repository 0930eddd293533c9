package com.cyvafen.premiumprocess.ui.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.experience.models.pp.PPTransformer
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.PremiumProcessPlanItemBinding
import com.cyvafen.premiumprocess.state.UiAction
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.getTypeForSku
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.CurrencySymbol
import com.cyvafen.utilitiesandroid.extensions.android.app.formatAsCurrency
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Renders one plan card from a PPTransformer. Colours, texts and the discount badge come from its
 * plan, and the price lines come from its sku details when present. bind stores the view binding
 * and subscribes a throttled buy click, then calls validateUiItems to style the card. The price
 * helpers format amounts with the default locale, or with pt-BR for R and BRL, and derive the
 * monthly and pre-discount prices.
 */
class PremiumProcessPlanItem(
    private val ppPlanTransformer: PPTransformer,
    private val source: String,
    private val experimentName: String,
    private val experimentType: String,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) :
    BindableItem<PremiumProcessPlanItemBinding>() {

    /**
     * Set in bind so that validateUiItems can reach the views. While it is null, validateUiItems
     * changes no view.
     */
    private var binding: PremiumProcessPlanItemBinding? = null

    override fun bind(viewBinding: PremiumProcessPlanItemBinding, position: Int) {
        binding = viewBinding

        ppPlanTransformer.premiumProcessPlan.sku.let { sku ->
            with(viewBinding) {
                // At most one click per 500 ms. Each click sends OnBuyClickListener with the sku,
                // the type getTypeForSku gives for it, and this item's source and experiment
                // values.
                ppPlanCard.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        uiActionListener(
                            UiAction.OnBuyClickListener(
                                sku,
                                getTypeForSku(sku),
                                source,
                                experimentType,
                                experimentName
                            )
                        )
                    }.addTo(disposables)
            }
        }

        validateUiItems()
    }

    private fun validateUiItems() {
        val plan = ppPlanTransformer.premiumProcessPlan
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, an empty
        // one included, so bodyTextColor must hold a valid colour even though the other colours
        // are optional.
        val bodyTextColor = Color.parseColor(plan.bodyTextColor)

        binding?.run {

            // Each optional colour or text is applied only when it is non-empty, so an empty field
            // leaves the layout's own value in place.
            if (plan.bodyBackgroundColor.isNotEmpty()) {
                ppPlanCard.setCardBackgroundColor(Color.parseColor(plan.bodyBackgroundColor))
            }
            if (plan.titleText.isNotEmpty()) {
                // A title adds a stroke of width 2, coloured like the body background when that
                // colour is set.
                ppPlanCard.strokeWidth = 2
                if (plan.bodyBackgroundColor.isNotEmpty()) {
                    ppPlanCard.strokeColor = Color.parseColor(plan.bodyBackgroundColor)
                }
                ppPlanTittle.text = plan.titleText
            }
            if (plan.titleTextColor.isNotEmpty()) {
                ppPlanTittle.setTextColor(Color.parseColor(plan.titleTextColor))
            }

            if (plan.titleBackgroundColor.isNotEmpty()) {
                ppPlanTittle.setBackgroundColor(Color.parseColor(plan.titleBackgroundColor))
            }

            ppPlanSubType.apply {
                text = plan.skuText
                setTextColor(bodyTextColor)
            }

            ppPlanBillingFrequency.apply {
                text = plan.textBillingFrequency
                setTextColor(bodyTextColor)
            }

            // With a discount of 0 the container keeps the layout's visibility. Any other value,
            // negative included, shows the container and tints the flag with discountColor, which
            // must then parse.
            if (plan.discountValue != 0) {
                ppPriceDiscountContainer.isVisible = true
                ppPriceDiscountFlag.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(plan.discountColor))
                ppPriceDiscountText.apply {
                    text = plan.discountValue.toString()
                    setTextColor(bodyTextColor)
                }
                percentIcon.setTextColor(bodyTextColor)
                offText.setTextColor(bodyTextColor)
            }

            val skuDetail = ppPlanTransformer.skuDetail
            if (skuDetail != null) {
                Timber.i("Valid Sku Detail")
                val params = AvailableSkus.fromSku2(skuDetail.sku).params()
                val (amount, currency) = getAmountAndCurrencyFromSkuDetails(skuDetail, params.isIntro)
                val parsedAmount = getParsedAmount(amount, currency)
                // dividedBy spreads the amount over that many parts. Null, zero or negative counts
                // as 1. For example, 60.0 with dividedBy 12 gives 5.0 before formatting.
                val monthlyPrice = getParsedAmount(
                    amount / validateDivideBy(plan.dividedBy),
                    currency
                )
                val symbol = CurrencySymbol.symbolFromCurrency(currency).currencySymbol
                val oldPrice = getOldPrice(amount, plan.discountValue, currency)
                val currencyFormatted = getCurrencyFormatted(parsedAmount, currency, symbol)
                ppPlanPrice.apply {
                    text = currencyFormatted
                    setTextColor(Color.parseColor(plan.bodyTextColor))
                }

                if (plan.showBasePrice) {
                    ppPlanBasePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    ppPlanBasePrice.isVisible = true
                    ppPlanBasePrice.text = oldPrice
                }

                // Both a monthly label and showMonthlyPrice are needed. ke_monthly_price is filled
                // with the monthly price and then the label.
                if (plan.monthlyText.isNotEmpty() && plan.showMonthlyPrice) {
                    ppPlanPricePerTime.apply {
                        isVisible = true
                        text = String.format(
                            context.getString(R.string.ke_monthly_price),
                            monthlyPrice,
                            plan.monthlyText
                        )
                        setTextColor(Color.parseColor(plan.bodyTextColor))
                    }
                }
            }
        }
    }

    /**
     * Returns integer when it is positive, else 1, so the monthly division never divides by zero.
     */
    private fun validateDivideBy(integer: Int?): Int {
        if (integer == null) return 1
        return if (integer > 0) integer else 1
    }

    private fun getOldPrice(amount: Double, discountValue: Int, currency: String): String {
        return if (discountValue > 0) {
            // Recovers the price before a discount of discountValue percent. For example, amount
            // 30.0 with 25 gives 30 + 25 * 30 / 75 = 40.0.
            val oldPrice = amount + discountValue * amount / (100 - discountValue)
            getParsedAmount(oldPrice, currency)
        } else {
            ""
        }
    }

    /**
     * For currencies other than R and BRL, replaces "$" with the symbol when that symbol is
     * non-empty and not "$", then appends a tab and the currency code. For example, "$9.99" in EUR
     * with symbol "€" becomes "€9.99\tEUR".
     */
    private fun getCurrencyFormatted(s: String, currency: String, symbol: String): String {
        var parsedAmount = s
        if (symbol.isNotEmpty() && symbol != "$" && currency != "R" && currency != "BRL") {
            parsedAmount = s.replace("$", symbol)
        }
        if (currency != "R" && currency != "BRL") {
            parsedAmount = "$parsedAmount\t$currency"
        }
        return parsedAmount
    }

    private fun getParsedAmount(amount: Double, currency: String) = if (currency != "R" && currency != "BRL") {
        amount.formatAsCurrency()
    } else {
        amount.formatAsCurrency(Locale("pt", "BR"))
    }

    override fun getLayout(): Int = R.layout.premium_process_plan_item

    override fun initializeViewBinding(view: View): PremiumProcessPlanItemBinding {
        return PremiumProcessPlanItemBinding.bind(view)
    }
}
