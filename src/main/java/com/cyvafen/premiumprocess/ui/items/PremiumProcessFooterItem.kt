/*
 * Renders the footer with two buttons and turns their clicks into UiAction values for the caller's
 * listener. Each button's clicks are throttled separately. The subscriptions go into the caller's
 * disposables, so they last until the owner clears them.
 */
package com.cyvafen.premiumprocess.ui.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.databinding.PremiumProcessFooterItemBinding
import com.cyvafen.premiumprocess.state.UiAction
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class PremiumProcessFooterItem(
    private val disposables: CompositeDisposable,
    private val uiActionListener: (UiAction) -> Unit

) : BindableItem<PremiumProcessFooterItemBinding>() {

    override fun bind(viewBinding: PremiumProcessFooterItemBinding, position: Int) {
        with(viewBinding) {
            // throttleFirst passes the first click and drops any others within the next 500 ms, so
            // a quick double tap sends only one OnRedeemCouponClickListener.
            actionPromoCode.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                uiActionListener(UiAction.OnRedeemCouponClickListener)
            }.addTo(disposables)

            // Throttled on its own, so a tap here is not blocked by a recent promo-code tap.
            actionRestorePurchase.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                uiActionListener(UiAction.OnRestoreClickListener)
            }.addTo(disposables)
        }
    }

    override fun getLayout(): Int = R.layout.premium_process_footer_item

    override fun initializeViewBinding(view: View): PremiumProcessFooterItemBinding {
        return PremiumProcessFooterItemBinding.bind(view)
    }
}
