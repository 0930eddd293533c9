/*
 * A Groupie list row that shows the paywall's buy and dismiss buttons, a billing line built from
 * the SKU price and promo text, and a promo-code link shown only when a promo is active. Each tap
 * becomes a UiAction passed to the listener. Click subscriptions go into the caller's
 * CompositeDisposable so they end with the screen. They are also kept in bound so that each rebind
 * or unbind removes them first, and stale subscriptions don't pile up in the shared container.
 */
package com.cyvafen.paywall.cdesign.items

import android.view.View
import com.cyvafen.experience.models.paywall.v2.CDesignPricingInfo
import com.cyvafen.paywall.R
import com.cyvafen.paywall.cdesign.state.UiAction
import com.cyvafen.paywall.databinding.ItemActionsBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ActionButtonsItem(
    private val designInfo: CDesignPricingInfo,
    private val isPromoCodeActive: Boolean,
    private val uiActionListener: (uiAction: UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<ItemActionsBinding>() {

    /**
     * Subscriptions made by the latest bind, tracked apart from the shared container, which may
     * also hold disposables owned by others.
     */
    private val bound = mutableListOf<Disposable>()

    override fun getLayout(): Int = R.layout.item_actions

    override fun bind(binding: ItemActionsBinding, position: Int) {
        // Clears the previous bind's subscriptions before anything else, including the early
        // return below, so a recycled row never keeps old click handlers.
        releaseBound()
        // Without a SKU there is nothing to price or buy, so the row's views are left as they were
        // and no clicks are wired.
        designInfo.skuDetail ?: return
        val context = binding.root.context
        binding.primaryBtnPaywallKe.setText(designInfo.primaryButtonText)
        binding.btnNegativePaywallKE.text = designInfo.secondaryButtonText
        // Fills the two placeholders of sku_user_info, with the price first and the promo text
        // second.
        binding.tvBillingInformationKE.text = context.getString(
            SKU_USER_INFO_TEXT,
            designInfo.skuDetail!!.price,
            designInfo.promoText
        )
        binding.tvPromoCodeActionKE.visibility = if (isPromoCodeActive) View.VISIBLE else View.GONE

        binding.btnNegativePaywallKE.click().subscribe {
            uiActionListener(UiAction.OnDismissClick)
        }.addTo(disposables).let(bound::add)

        // The SKU and source are read when the tap happens, not when the row is bound.
        binding.primaryBtnPaywallKe.click().subscribe {
            uiActionListener(
                UiAction.OnBuyClick(
                    sku = designInfo.skuDetail!!.sku,
                    source = designInfo.source
                )
            )
        }.addTo(disposables).let(bound::add)

        binding.tvPromoCodeActionKE.click().subscribe {
            uiActionListener(UiAction.OnRedeemCoupon)
        }.addTo(disposables).let(bound::add)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemActionsBinding>) {
        releaseBound()
        super.unbind(viewHolder)
    }

    private fun releaseBound() {
        // CompositeDisposable.remove also disposes each subscription, so the clicks stop as well
        // as being untracked.
        bound.forEach { disposables.remove(it) }
        bound.clear()
    }

    override fun initializeViewBinding(view: View): ItemActionsBinding {
        return ItemActionsBinding.bind(view)
    }

    companion object {
        private val SKU_USER_INFO_TEXT = R.string.sku_user_info
    }
}
