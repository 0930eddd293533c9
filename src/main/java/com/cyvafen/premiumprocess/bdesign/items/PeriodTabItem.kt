/*
 * Renders one subscription period as a tab button with an optional best-deal badge, and colors the
 * button by whether its period id is in the selected set. Groupie uses the period id as the item
 * id and compares whole periods in isSameAs to match items across updates. Each bind stores its
 * click subscription both in the button's tag and in the shared disposables. Rebind and unbind
 * remove the stored subscription first, so a recycled button carries only one at a time.
 */
package com.cyvafen.premiumprocess.bdesign.items

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.experience.models.pp.v2.SubscriptionPeriod
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.ItemPeriodTabBinding
import com.cyvafen.utilitiesandroid.setColorFilter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * Displays each of the PPv2 subscriptions periods(Tabs).
 */
class PeriodTabItem(
    private val subscriptionPeriod: SubscriptionPeriod,
    private val selectedSubscriptionId: Set<Int>,
    private val disposables: CompositeDisposable,
    private val onSubscriptionTabClickListener: (Int) -> Unit,
) : BindableItem<ItemPeriodTabBinding>() {

    /**
     * Color resource ids that are resolved against the view's context at bind time. The background
     * and text colors are chosen as pairs by selection state.
     */
    companion object {
        private val SELECTED_BACKGROUND_TEXT_COLOR = UtilitiesR.color.cyvafenMainShade5

        private val UNSELECTED_BACKGROUND_TEXT_COLOR = UtilitiesR.color.cyvafenNeutralGallery

        private val SELECTED_BUTTON_TEXT_COLOR = UtilitiesR.color.cyvafenWhite

        private val UNSELECTED_BUTTON_TEXT_COLOR = UtilitiesR.color.tundora_80
    }

    override fun getId(): Long = subscriptionPeriod.periodId.toLong()

    /**
     * Returns true only when the other item is a PeriodTabItem holding an equal
     * SubscriptionPeriod. The selected set is not compared.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is PeriodTabItem && other.subscriptionPeriod == subscriptionPeriod

    override fun bind(viewBinding: ItemPeriodTabBinding, position: Int) {

        // Visibility is set on every bind so a recycled view never keeps another period's badge.
        // The text and colors are only set when the badge shows.
        viewBinding.txtBestOffer.isVisible = subscriptionPeriod.showBestDeal
        if (subscriptionPeriod.showBestDeal) {
            viewBinding.txtBestOffer.text = subscriptionPeriod.bestDealText
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // bestDealTextColor and bestDealColor must be valid color strings.
            viewBinding.txtBestOffer.setTextColor(Color.parseColor(subscriptionPeriod.bestDealTextColor))
            // SRC_IN tints the badge's background drawable to the deal color while keeping its
            // shape.
            viewBinding.txtBestOffer.background.setColorFilter(
                Color.parseColor(subscriptionPeriod.bestDealColor),
                PorterDuff.Mode.SRC_IN
            )
        }

        with(viewBinding) {
            btnSubscriptionOffer.text = subscriptionPeriod.title
            with(root.context) {
                // Selection is a set lookup, so any tab whose id is in the set gets the selected
                // colors. For example, the set {2} selects period 2.
                val isSelectedSubscription = selectedSubscriptionId.contains(subscriptionPeriod.periodId)
                btnSubscriptionOffer.isSelected = isSelectedSubscription

                val backgroundTitle = if (isSelectedSubscription) {
                    SELECTED_BACKGROUND_TEXT_COLOR
                } else {
                    UNSELECTED_BACKGROUND_TEXT_COLOR
                }
                setColorFilter(this, btnSubscriptionOffer.background, backgroundTitle, PorterDuff.Mode.SRC_IN)

                val titleColor = if (isSelectedSubscription) {
                    SELECTED_BUTTON_TEXT_COLOR
                } else {
                    UNSELECTED_BUTTON_TEXT_COLOR
                }
                // ContextCompat.getColor turns the chosen resource id into a color int using this
                // context.
                btnSubscriptionOffer.setTextColor(ContextCompat.getColor(this, titleColor))
            }
        }

        // A click reports this tab's period id. The subscription lives in the shared disposables
        // until this tab's view is rebound or unbound.
        (viewBinding.btnSubscriptionOffer.tag as? Disposable)?.let { disposables.remove(it) }
        // The tag lives on the view rather than the item, so the next bind or unbind of this view
        // can find and remove the subscription even when it belongs to a different item.
        // CompositeDisposable.remove also disposes it, which stops the old click stream.
        viewBinding.btnSubscriptionOffer.tag = viewBinding
            .btnSubscriptionOffer
            .clicks()
            .subscribe { onSubscriptionTabClickListener(subscriptionPeriod.periodId) }
            .addTo(disposables)
    }

    /**
     * Removes the subscription before calling super, and clears the tag so a later bind finds
     * nothing stale to remove.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemPeriodTabBinding>) {
        (viewHolder.binding.btnSubscriptionOffer.tag as? Disposable)?.let { disposables.remove(it) }
        viewHolder.binding.btnSubscriptionOffer.tag = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.item_period_tab

    override fun initializeViewBinding(view: View): ItemPeriodTabBinding {
        return ItemPeriodTabBinding.bind(view)
    }
}
