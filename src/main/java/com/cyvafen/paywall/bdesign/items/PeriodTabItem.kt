/*
 * Draws one subscription-period tab: an optional best-deal badge, and a title button tinted by
 * whether its periodId is in selectedSubscriptionId. A click on the button reports that periodId
 * to onSubscriptionTabClickListener. For diffing, getId uses the periodId, while isSameAs compares
 * the whole subscriptionPeriod. The click subscription is stored in the button's tag, so it
 * follows the view through recycling rather than the item. bind and unbind both remove any stored
 * subscription from the shared disposables, which also disposes it.
 */
package com.cyvafen.paywall.bdesign.items

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.experience.models.paywall.v2.SubscriptionPeriod
import com.cyvafen.paywall.R
import com.cyvafen.paywall.databinding.ItemPeriodTabBinding
import com.cyvafen.utilitiesandroid.setColorFilter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class PeriodTabItem(
    private val subscriptionPeriod: SubscriptionPeriod,
    private val selectedSubscriptionId: Set<Int>,
    private val disposables: CompositeDisposable,
    private val onSubscriptionTabClickListener: (Int) -> Unit
) : BindableItem<ItemPeriodTabBinding>() {

    /**
     * These are color resource ids, resolved against the bound view's context. The background pair
     * tints the button drawable and the button pair sets its text color.
     */
    companion object {
        private val SELECTED_BACKGROUND_TEXT_COLOR = com.cyvafen.utilitiesandroid.R.color.cyvafenMainShade5
        private val UNSELECTED_BACKGROUND_TEXT_COLOR = com.cyvafen.utilitiesandroid.R.color.cyvafenNeutralGallery
        private val SELECTED_BUTTON_TEXT_COLOR = com.cyvafen.utilitiesandroid.R.color.cyvafenWhite
        private val UNSELECTED_BUTTON_TEXT_COLOR = com.cyvafen.utilitiesandroid.R.color.tundora_80
    }

    /**
     * Two tabs with the same periodId share an id but only count as the same item when their whole
     * subscriptionPeriod is equal.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is PeriodTabItem && other.subscriptionPeriod == subscriptionPeriod
    }

    override fun getId(): Long = subscriptionPeriod.periodId.toLong()

    override fun getLayout(): Int = R.layout.item_period_tab

    override fun initializeViewBinding(view: View): ItemPeriodTabBinding =
        ItemPeriodTabBinding.bind(view)

    override fun bind(viewBinding: ItemPeriodTabBinding, position: Int) {
        viewBinding.txtBestOffer.visibility =
            if (subscriptionPeriod.showBestDeal) View.VISIBLE else View.GONE
        // The badge colors are parsed only when the badge is shown; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (subscriptionPeriod.showBestDeal) {
            viewBinding.txtBestOffer.text = subscriptionPeriod.bestDealText
            viewBinding.txtBestOffer.setTextColor(Color.parseColor(subscriptionPeriod.bestDealTextColor))
            viewBinding.txtBestOffer.background.setColorFilter(
                Color.parseColor(subscriptionPeriod.bestDealColor),
                PorterDuff.Mode.SRC_IN
            )
        }
        viewBinding.btnSubscriptionOffer.text = subscriptionPeriod.title
        val context = viewBinding.root.context
        // A tab is selected when its periodId is in the set. For example, the set {6} selects the
        // tab with periodId 6, so it gets the selected colors and isSelected true.
        val selected = selectedSubscriptionId.contains(subscriptionPeriod.periodId)

        viewBinding.btnSubscriptionOffer.isSelected = selected
        val rectBackground =
            if (selected) SELECTED_BACKGROUND_TEXT_COLOR else UNSELECTED_BACKGROUND_TEXT_COLOR

        setColorFilter(
            context,
            viewBinding.btnSubscriptionOffer.background,
            rectBackground,
            PorterDuff.Mode.SRC_IN
        )
        viewBinding.btnSubscriptionOffer.setTextColor(
            ContextCompat.getColor(
                context,
                if (selected) SELECTED_BUTTON_TEXT_COLOR else UNSELECTED_BUTTON_TEXT_COLOR
            )
        )
        // A click reports this tab's periodId. The subscription stays in the shared disposables
        // until this tab's view is rebound or unbound, or they are cleared.
        (viewBinding.btnSubscriptionOffer.tag as? Disposable)?.let { disposables.remove(it) }
        // Keeping the handle on the view matters because a recycled view may next be bound by a
        // different PeriodTabItem, and that bind must still find and remove the old subscription.
        viewBinding.btnSubscriptionOffer.tag = viewBinding.btnSubscriptionOffer.clicks().subscribe {
            onSubscriptionTabClickListener.invoke(subscriptionPeriod.periodId)
        }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemPeriodTabBinding>) {
        (viewHolder.binding.btnSubscriptionOffer.tag as? Disposable)?.let { disposables.remove(it) }
        // Clearing the tag means the view carries no stale handle into its next bind.
        viewHolder.binding.btnSubscriptionOffer.tag = null
        super.unbind(viewHolder)
    }
}
