/*
 * Renders one purchasable plan as a card from a Button config: colors, title, plan texts, an
 * optional discount badge and, when SKU details are present, the current price, a struck-through
 * pre-discount price and a per-period price. bind stores the binding, wires a throttled card click
 * that sends UiAction.OnBuyClickListener with the sku, its type and the source, then calls
 * validateUiItems, which reads that stored binding. Amounts from
 * getAmountAndCurrencyFromSkuDetails pass through getParsedAmount, which picks the locale, and
 * then getCurrencyFormatted, which swaps the symbol and appends the currency code. Click
 * subscriptions are added to the CompositeDisposable passed in, so whoever disposes it ends click
 * handling.
 */
package com.cyvafen.premiumprocess.adesign.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.experience.models.pp.v2.Button
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.adesign.state.UiAction
import com.cyvafen.premiumprocess.databinding.PremiumProcessPlanItemBinding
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

class PremiumProcessPlanItem(
    private val planButton: Button,
    private val source: String,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<PremiumProcessPlanItemBinding>() {
    /**
     * Set in bind so validateUiItems can reach the views; it stays null until the first bind.
     */
    private var binding: PremiumProcessPlanItemBinding? = null

    override fun bind(viewBinding: PremiumProcessPlanItemBinding, position: Int) {
        binding = viewBinding
        // throttleFirst passes only the first tap in each 500 ms window, so a quick double tap
        // starts one purchase, not two.
        viewBinding.ppPlanCard
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                uiActionListener.invoke(
                    UiAction.OnBuyClickListener(
                        planButton.sku,
                        getTypeForSku(
                            planButton.sku
                        ),
                        source
                    )
                )
            }.addTo(disposables)
        validateUiItems()
    }

    private fun validateUiItems() {
        // Parsed without an emptiness check, unlike the other colors, so bodyTextColor must hold a
        // format Color.parseColor accepts or it throws.
        val bodyTextColor = Color.parseColor(planButton.bodyTextColor)
        binding?.run {
            if (planButton.bodyBackgroundColor.isNotEmpty()) {
                ppPlanCard.setCardBackgroundColor(Color.parseColor(planButton.bodyBackgroundColor))
            }
            if (planButton.titleText.isNotEmpty()) {
                ppPlanCard.strokeWidth = 2
                // The border reuses the body background color.
                if (planButton.bodyBackgroundColor.isNotEmpty()) {
                    ppPlanCard.strokeColor = Color.parseColor(planButton.bodyBackgroundColor)
                }
                ppPlanTittle.text = planButton.titleText
            }
            if (planButton.titleTextColor.isNotEmpty()) {
                ppPlanTittle.setTextColor(Color.parseColor(planButton.titleTextColor))
            }
            if (planButton.titleBackgroundColor.isNotEmpty()) {
                ppPlanTittle.setBackgroundColor(Color.parseColor(planButton.titleBackgroundColor))
            }
            ppPlanSubType.text = planButton.skuText
            ppPlanSubType.setTextColor(bodyTextColor)
            ppPlanBillingFrequency.text = planButton.textBillingFrequency
            ppPlanBillingFrequency.setTextColor(bodyTextColor)

            // Any nonzero discount shows the badge; at zero, the container keeps whatever
            // visibility the layout gives it.
            if (planButton.discountValue != 0) {
                ppPriceDiscountContainer.visibility = View.VISIBLE
                ppPriceDiscountFlag.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(planButton.discountColor))
                ppPriceDiscountText.text = planButton.discountValue.toString()
                ppPriceDiscountText.setTextColor(bodyTextColor)
                percentIcon.setTextColor(bodyTextColor)
                offText.setTextColor(bodyTextColor)
            }

            // The price views are filled only when skuDetail is non-null.
            planButton.skuDetail?.let { detail ->
                Timber.i("Valid Sku Detail")
                // The intro flag from the sku's params decides whether the introductory amount is
                // read instead of the regular one.
                val (valueToParse, currency) = detail.getAmountAndCurrencyFromSkuDetails(
                    hasIntroductoryPrice = AvailableSkus.fromSku2(detail.sku).params().isIntro
                )

                val totalAmountToParse = valueToParse.getParsedAmount(currency)

                // Splits the total across periods, e.g. 120.0 with dividedBy 12 gives 10.0 before
                // formatting; a null or non-positive dividedBy leaves the total whole.
                val amountDividedByDivideByValue =
                    (valueToParse / planButton.dividedBy.validateDivideBy())
                        .getParsedAmount(currency)

                val currencySymbol = CurrencySymbol.symbolFromCurrency(currency).currencySymbol

                // Gives an empty string when the discount is zero or negative, so the
                // struck-through view then shows nothing.
                val oldPrice =
                    getOldPrice(valueToParse, planButton.discountValue, currency)

                val currencyParsedPrice =
                    totalAmountToParse.getCurrencyFormatted(currency, currencySymbol)

                ppPlanPrice.let {
                    it.text = currencyParsedPrice
                    it.setTextColor(Color.parseColor(planButton.bodyTextColor))
                }

                if (planButton.showBasePrice) {
                    ppPlanBasePrice.run {
                        // Assigning flags replaces every existing paint flag with these two, not
                        // just adding strike-through.
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        visibility = View.VISIBLE
                        text = oldPrice
                    }
                }

                // Needs both a non-empty monthlyText and showMonthlyPrice; the string resource
                // template takes the divided amount, then monthlyText.
                if (planButton.monthlyText.isNotEmpty() && planButton.showMonthlyPrice) {
                    ppPlanPricePerTime.run {
                        visibility = View.VISIBLE
                        text = String.format(
                            context.getString(R.string.ke_monthly_price),
                            amountDividedByDivideByValue,
                            planButton.monthlyText
                        )
                        setTextColor(Color.parseColor(planButton.bodyTextColor))
                    }
                }
            }
        }
    }

    /**
     * Maps null, 0 or negatives to 1 so the division above never divides by zero.
     */
    private fun Int?.validateDivideBy(): Int =
        if (this != null && this > 0) this else 1

    // Rebuilds the price before the percentage discount was applied
    private fun getOldPrice(
        amount: Double,
        discount: Int,
        currency: String
    ) =
        if (discount > 0) {
            // Inverts a percent-off price: 80.0 at 20% gives 80 + (20 × 80) / (100 − 20) = 80 + 20
            // = 100.0.
            val calculatedTotal =
                amount + ((discount * amount) / (OneHundredPercent - discount))
            calculatedTotal.getParsedAmount(currency)
        } else {
            ""
        }

    /**
     * For a non-Brazilian currency with a symbol other than "$", e.g. "€" and "EUR", each "$" in
     * the formatted text becomes "€" and "\tEUR" is appended; "R" or "BRL" text is returned
     * unchanged.
     */
    private fun String.getCurrencyFormatted(
        currency: String,
        currencySymbol: String
    ) = if (currencySymbol.isNotEmpty() && currencySymbol != "$"
        && currency != "R" && currency != "BRL"
    ) {
        this.replace("$", currencySymbol)
    } else {
        this
    }.let {
        if (currency != "R" && currency != "BRL") {
            "$it\t$currency"
        } else {
            it
        }
    }

    /**
     * "R" or "BRL" is formatted with the pt-BR locale; every other currency uses the no-argument
     * formatAsCurrency.
     */
    private fun Double.getParsedAmount(currency: String) =
        if (currency == "R" || currency == "BRL") {
            formatAsCurrency(
                Locale(
                    "pt",
                    "BR"
                )
            )
        } else {
            formatAsCurrency()
        }

    override fun getLayout() = R.layout.premium_process_plan_item

    override fun initializeViewBinding(view: View): PremiumProcessPlanItemBinding =
        PremiumProcessPlanItemBinding.bind(view)

    companion object {
        private const val OneHundredPercent = 100
    }
}
