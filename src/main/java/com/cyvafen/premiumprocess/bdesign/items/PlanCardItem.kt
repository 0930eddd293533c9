/*
 * Renders one purchase-plan card from a PlanX and reports a tap on it as a PurchaseSku action for
 * that plan's sku and source. bind first rewires the card's click subscription, then fills the
 * card only when the plan has sku details: colors, title, optional banners, bullets, period,
 * free-trial text, a divided price line and the store price. Every color comes from a string
 * through Color.parseColor, which throws IllegalArgumentException on a value it can't parse. The
 * isToddler flag picks which bullet list is shown.
 */
package com.cyvafen.premiumprocess.bdesign.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import com.cyvafen.experience.models.pp.v2.PlanX
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessUiActions
import com.cyvafen.premiumprocess.databinding.ItemOfferCardBinding
import com.cyvafen.utilities.convertDecimalToAmount
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.setColorFilter
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Currency

/**
 * Binds one plan card. Its click subscription goes into the shared disposables; the card's view
 * holds it, and the next bind of that view removes it.
 */
class PlanCardItem(
    private val plan: PlanX,
    private val isToddler: Boolean,
    private val uiActionListener: (PremiumProcessUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemOfferCardBinding>() {
    override fun bind(viewBinding: ItemOfferCardBinding, position: Int) {
        (viewBinding.mcPlanCard.tag as? Disposable)?.let { disposables.remove(it) }
        viewBinding.mcPlanCard.tag = viewBinding.mcPlanCard.click()
            .subscribe {
                uiActionListener.invoke(
                    PremiumProcessUiActions.PurchaseSku(plan.sku, plan.source)
                )
            }
            .addTo(disposables)

        // Without sku details the card returns here with its click already wired, and every view
        // below keeps whatever an earlier bind set.
        plan.skuDetail ?: return
        viewBinding.mcPlanCard.rippleColor =
            ColorStateList.valueOf(Color.parseColor(plan.lowerBannerColor))
        viewBinding.mcPlanCard.setStrokeColor(
            ColorStateList.valueOf(Color.parseColor(plan.lowerBannerColor)))

        viewBinding.txtPlanTitle.text = plan.titleText
        viewBinding.txtPlanTitle.setTextColor(Color.parseColor(plan.titleColor))

        // Visibility is set on both branches so a recycled view doesn't keep a banner from a
        // previous plan.
        viewBinding.txtPlanMostPopular.visibility = if (plan.showLowerBanner) View.VISIBLE else View.GONE
        if (plan.showLowerBanner) {
            viewBinding.txtPlanMostPopular.text = plan.lowerBannerText
            viewBinding.txtPlanMostPopular.setTextColor(Color.parseColor(plan.lowerBannerTextColor))
            viewBinding.txtPlanMostPopular.setBackgroundColor(Color.parseColor(plan.lowerBannerColor))
        }

        viewBinding.txtPlanBullets.text = getPlanBulletsText()
        viewBinding.txtPlanDiscount.visibility = if (plan.showDiscountBannerText) View.VISIBLE else View.GONE
        if (plan.showDiscountBannerText) {
            viewBinding.txtPlanDiscount.text = plan.discountBannerText
            viewBinding.txtPlanDiscount.setTextColor(Color.parseColor(plan.discountBannerTextColor))
            // discountBannerColor is parsed like the colors above. SRC_IN tints the
            // background while keeping its shape.
            viewBinding.txtPlanDiscount.background.setColorFilter(
                Color.parseColor(plan.discountBannerColor),
                PorterDuff.Mode.SRC_IN
            )
        }

        if (plan.showPeriodText) {
            viewBinding.txtPlanPeriod.text = plan.periodText
            viewBinding.txtPlanPeriod.setTextColor(Color.parseColor(plan.periodColor))
        }
        // Unlike the other optional rows, a hidden period row becomes INVISIBLE, so its space
        // stays reserved.
        viewBinding.txtPlanPeriod.visibility = if (plan.showPeriodText) View.VISIBLE else View.INVISIBLE

        if (plan.showFreeTrialText) {
            viewBinding.txtPlanFreeTrial.text = plan.freeTrialText
            viewBinding.txtPlanFreeTrial.setTextColor(Color.parseColor(plan.freeTrialColor))
        }
        viewBinding.txtPlanFreeTrial.visibility =
            if (plan.showFreeTrialText) View.VISIBLE else View.GONE

        // The divided price line needs both flags; if either is off, the line is hidden.
        if (plan.showDividedTextBeforeSku && plan.showDividedTextAfterSku) {
            val skus = AvailableSkus.fromSku2(plan.skuDetail!!.sku)
            // The amount from the sku details, with isIntro picking the intro price, is divided by
            // dividedBy: an amount of 59.99 with dividedBy 12 gives about 4.999, which
            // convertDecimalToAmount then formats.
            val plainPrice =
                plan.skuDetail!!.getAmountAndCurrencyFromSkuDetails(skus.params().isIntro)
                    .first.toDouble() / validateDividedBy(plan.dividedBy)
            // Currency.getInstance maps the ISO code to its symbol for the default locale and
            // throws on a code it doesn't know.
            val textPriceToShow =
                "${
                    Currency.getInstance(plan.skuDetail!!.priceCurrencyCode).symbol
                }${convertDecimalToAmount(plainPrice)}"
            // There is a space after the before-text but none before the after-text: "only",
            // "$5.00" and "/month" give "only $5.00/month".
            viewBinding.txtPlanFreeTrialDivided.text =
                String.format(
                    "%s %s%s",
                    plan.dividedByTextBeforeSku, textPriceToShow, plan.dividedByTextAfterSku
                )
            viewBinding.txtPlanFreeTrialDivided.setTextColor(Color.parseColor(plan.divideByColor))
        }
        viewBinding.txtPlanFreeTrialDivided.visibility =
            if (plan.showDividedTextBeforeSku && plan.showDividedTextAfterSku) View.VISIBLE else View.GONE

        // This always uses the store's formatted price and trims surrounding whitespace, whatever
        // the divided line shows.
        viewBinding.txtPlanPrice.text = plan.skuDetail!!.price.trim()
        viewBinding.txtPlanPrice.setTextColor(Color.parseColor(plan.skuColor))
    }

    /**
     * Null, zero or negative divisors become 1, so the full price is shown instead of Infinity or
     * a negative amount: null gives 1, -3 gives 1, 6 stays 6.
     */
    private fun validateDividedBy(integer: Int?): Int {
        return when (integer) {
            null -> 1
            else -> if (integer > 0) integer else 1
        }
    }

    override fun getLayout() = R.layout.item_offer_card

    /**
     * One bullet per line; an empty list leaves the text empty.
     */
    private fun getPlanBulletsText() =
        (if (isToddler) plan.bullets.toddler else plan.bullets.baby).joinToString(
            separator = "\n"
        )

    override fun initializeViewBinding(view: View) = ItemOfferCardBinding.bind(view)
}
