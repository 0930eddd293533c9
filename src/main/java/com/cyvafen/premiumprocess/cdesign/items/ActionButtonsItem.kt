/*
 * Renders a list row with a buy button, a dismiss button, billing text and an optional promo-code
 * link, and turns their clicks into UiAction events for the listener. bind fills the views from
 * designInfo and subscribes to each click stream. Each subscription goes into the caller's
 * CompositeDisposable and is also recorded in bound, so a later bind or unbind removes only this
 * item's subscriptions. When skuDetail is null, bind only drops earlier subscriptions: no text is
 * set and no click is wired.
 */
package com.cyvafen.premiumprocess.cdesign.items

import android.view.View
import androidx.core.view.isVisible
import com.cyvafen.experience.models.pp.v2.CDesignPricingInfo
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.cdesign.state.UiAction
import com.cyvafen.premiumprocess.databinding.ItemActionsBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ActionButtonsItem(
    private val designInfo: CDesignPricingInfo,
    private val isPromoCodeActive: Boolean,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
): BindableItem<ItemActionsBinding>() {

    companion object{
        private val SKU_USER_INFO_TEXT = R.string.sku_user_info
    }

    /**
     * Subscriptions added during the latest bind. Keeping them here lets releaseBound remove just
     * these and leave the caller's other subscriptions in the shared CompositeDisposable.
     */
    private val bound = mutableListOf<Disposable>()

    override fun getLayout(): Int = R.layout.item_actions

    override fun bind(binding: ItemActionsBinding, position: Int) {
        // Groupie may bind the same item again, for example to a recycled view, so old
        // subscriptions are dropped first; otherwise a single click would send the same action
        // more than once.
        releaseBound()
        // Without a SKU there is no price to show and no sku for the buy action, so the views keep
        // whatever they showed before.
        if (designInfo.skuDetail == null) return
        binding.root.context.run {
            binding.primaryBtnPaywallKe.setText(designInfo.primaryButtonText)
            binding.btnNegativePaywallKE.text = designInfo.secondaryButtonText
            binding.tvBillingInformationKE.text =
                getString(SKU_USER_INFO_TEXT, designInfo.skuDetail!!.price, designInfo.promoText)
            binding.tvPromoCodeActionKE.isVisible = isPromoCodeActive
        }

        // These subscriptions go into the caller's CompositeDisposable. They are released when
        // this item is bound again or unbound, or when the caller clears it.
        binding.btnNegativePaywallKE.click().subscribe {
            uiActionListener.invoke(UiAction.OnDismissClick)
        }.addTo(disposables).let(bound::add)

        binding.primaryBtnPaywallKe.click().subscribe {
            // The action carries the sku and source, so the listener knows which product and
            // source the click came from.
            uiActionListener.invoke(
                UiAction.OnBuyClick(
                    designInfo.skuDetail!!.sku,
                    designInfo.source
                )
            )
        }.addTo(disposables).let(bound::add)

        binding.tvPromoCodeActionKE.click().subscribe {
            uiActionListener.invoke(UiAction.OnRedeemCoupon)
        }.addTo(disposables).let(bound::add)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemActionsBinding>) {
        releaseBound()
        super.unbind(viewHolder)
    }

    private fun releaseBound() {
        // CompositeDisposable.remove also disposes what it removes, so these click subscriptions
        // stop here.
        bound.forEach { disposables.remove(it) }
        bound.clear()
    }

    override fun initializeViewBinding(view: View): ItemActionsBinding {
        return ItemActionsBinding.bind(view)
    }
}
