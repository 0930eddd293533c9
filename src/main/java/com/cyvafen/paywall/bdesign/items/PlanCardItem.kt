/*
 * Renders one paywall plan as a card from a PlanX. Binding first wires the card click to a
 * PurchaseSku action. It then styles the title, banners, bullets, trial, period, per-period price
 * and full price from the plan's fields. The click subscription is kept in a CompositeDisposable
 * owned by the caller, and this item holds its own handle so bind and unbind can take out just
 * that entry. Colour fields go through Color.parseColor, which throws on strings it cannot parse,
 * so each shown colour must be a valid colour string.
 */
package com.cyvafen.paywall.bdesign.items

import android.graphics.Color
import android.graphics.PorterDuff
import android.content.res.ColorStateList
import android.view.View
import com.cyvafen.experience.models.paywall.v2.PlanX
import com.cyvafen.paywall.R
import com.cyvafen.paywall.bdesign.state.PaywallUiActions
import com.cyvafen.paywall.databinding.ItemOfferCardBinding
import com.cyvafen.utilities.convertDecimalToAmount
import com.cyvafen.utilities.getAmountAndCurrencyFromSkuDetails
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.setColorFilter
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Currency

/**
 * Groupie item that renders one plan card. The click subscription is added to the shared
 * disposables and removed from them when the card is rebound or unbound.
 */
class PlanCardItem(
    private val plan: PlanX,
    private val isToddler: Boolean,
    private val uiActionListener: (PaywallUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemOfferCardBinding>() {

    /**
     * Handle to this card's current click subscription, kept so a rebind or unbind removes only
     * this card's entry from the shared disposables.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ItemOfferCardBinding, position: Int) {
        // Removing the previous subscription first keeps a rebound card from firing two purchase
        // actions per tap, since CompositeDisposable.remove also disposes what it removes.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.mcPlanCard.click().subscribe {
            uiActionListener(PaywallUiActions.PurchaseSku(plan.sku, plan.source))
        }.addTo(disposables)

        // With no sku details, styling is skipped and only the click handler is attached, and the
        // later !! uses of skuDetail depend on this check.
        if (plan.skuDetail == null) return

        viewBinding.run {
            mcPlanCard.rippleColor = ColorStateList.valueOf(Color.parseColor(plan.lowerBannerColor))
            mcPlanCard.setStrokeColor(ColorStateList.valueOf(Color.parseColor(plan.lowerBannerColor)))
            txtPlanTitle.text = plan.titleText
            txtPlanTitle.setTextColor(Color.parseColor(plan.titleColor))
            
            // Each optional block sets visibility from its flag, then fills text and colour only
            // when the view is shown.
            txtPlanMostPopular.visibility = if (plan.showLowerBanner) View.VISIBLE else View.GONE
            if (plan.showLowerBanner) {
                txtPlanMostPopular.text = plan.lowerBannerText
                txtPlanMostPopular.setTextColor(Color.parseColor(plan.lowerBannerTextColor))
                txtPlanMostPopular.setBackgroundColor(Color.parseColor(plan.lowerBannerColor))
            }

            txtPlanBullets.text = getPlanBulletsText()

            txtPlanDiscount.visibility = if (plan.showDiscountBannerText) View.VISIBLE else View.GONE
            // When shown, the background drawable is tinted with SRC_IN, so it keeps its shape but
            // takes discountBannerColor.
            if (plan.showDiscountBannerText) {
                txtPlanDiscount.text = plan.discountBannerText
                txtPlanDiscount.setTextColor(Color.parseColor(plan.discountBannerTextColor))
                (txtPlanDiscount.background.setColorFilter(Color.parseColor(plan.discountBannerColor), PorterDuff.Mode.SRC_IN))
            }

            txtPlanFreeTrial.visibility = if (plan.showFreeTrialText) View.VISIBLE else View.GONE
            if (plan.showFreeTrialText) {
                txtPlanFreeTrial.text = plan.freeTrialText
                txtPlanFreeTrial.setTextColor(Color.parseColor(plan.freeTrialColor))
            }

            // INVISIBLE rather than GONE keeps the period text's space reserved when it is hidden.
            txtPlanPeriod.visibility = if (plan.showPeriodText) View.VISIBLE else View.INVISIBLE
            if (plan.showPeriodText) {
                txtPlanPeriod.text = plan.periodText
                txtPlanPeriod.setTextColor(Color.parseColor(plan.periodColor))
            }

            txtPlanFreeTrial.visibility = if (plan.showFreeTrialText) View.VISIBLE else View.GONE
            if (plan.showFreeTrialText) {
                txtPlanFreeTrial.text = plan.freeTrialText
                txtPlanFreeTrial.setTextColor(Color.parseColor(plan.freeTrialColor))
            }
            // The per-period price line is shown only when both divided-text flags are true.
            txtPlanFreeTrialDivided.visibility = if (
                plan.showDividedTextBeforeSku &&
                plan.showDividedTextAfterSku
            ) View.VISIBLE else View.GONE

            if (plan.showDividedTextBeforeSku && plan.showDividedTextAfterSku) {
                // The sku amount, looked up with the sku's intro flag, is divided by the checked
                // divisor, formatted by convertDecimalToAmount and paired with the currency symbol
                // for the price currency code; e.g. an amount of 60 with dividedBy 12 gives 5
                // before formatting.
                val (amountMonthly, currencyMonthly) = getAmountAndCurrencyFromSkuDetails(
                    plan.skuDetail!!,
                    AvailableSkus.fromSku2(plan.skuDetail!!.sku).params().isIntro
                ).let { (amount, _) ->
                    convertDecimalToAmount(amount / validateDividedBy(plan.dividedBy)) to Currency.getInstance(
                        plan.skuDetail!!.priceCurrencyCode
                    ).symbol
                }
                // Reads as the before-text, a space, the symbol and amount run together, then the
                // after-text with no space; e.g. "Only", "$", "5", "/month" gives "Only $5/month".
                txtPlanFreeTrialDivided.text = String.format(
                    "%s %s%s",
                    plan.dividedByTextBeforeSku,
                    String.format("%s%s", currencyMonthly, amountMonthly),
                    plan.dividedByTextAfterSku
                )
                txtPlanFreeTrialDivided.setTextColor(Color.parseColor(plan.divideByColor))
            }
            // The store's full price string is trimmed of surrounding whitespace before display.
            txtPlanPrice.text = plan.skuDetail!!.price.trim()
            txtPlanPrice.setTextColor(Color.parseColor(plan.skuColor))
        }
    }

    /**
     * Falls back to 1 for a null, zero or negative divisor, so the per-period split never divides
     * by zero; e.g. null or -3 gives 1, and 12 gives 12.
     */
    private fun validateDividedBy(integer: Int?): Int {
        return if (integer != null && integer > 0) integer else 1
    }

    /**
     * Picks the toddler or baby bullet list by isToddler and puts each bullet on its own line.
     */
    private fun getPlanBulletsText(): String {
        return (if (isToddler) plan.bullets.toddler else plan.bullets.baby).joinToString("\n")
    }

    /**
     * Takes this card's subscription out of the shared set and clears the handle before Groupie's
     * own unbind, so a later bind starts fresh.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemOfferCardBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout() = R.layout.item_offer_card

    override fun initializeViewBinding(view: View) = ItemOfferCardBinding.bind(view)

    companion object
}
