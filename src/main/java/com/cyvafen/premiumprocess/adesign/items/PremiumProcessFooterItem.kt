/*
 * Groupie row for the footer actions. bind shows the promo-code button only when isPromoCoeActive
 * is true. It sends taps on the promo-code button to uiActionListener as
 * OnRedeemCouponClickListener and taps on the restore-purchase button as OnRestoreClickListener.
 * Each click stream passes only the first tap in any 500 ms window, and its subscription is held
 * in the caller's CompositeDisposable.
 */
package com.cyvafen.premiumprocess.adesign.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.adesign.state.UiAction
import com.cyvafen.premiumprocess.databinding.PremiumProcessFooterItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class PremiumProcessFooterItem(
    private val disposables: CompositeDisposable,
    private val isPromoCoeActive: Boolean,
    private val uiActionListener: (action: UiAction) -> Unit
) : BindableItem<PremiumProcessFooterItemBinding>() {

    override fun bind(viewBinding: PremiumProcessFooterItemBinding, position: Int) {
        // GONE rather than INVISIBLE takes the button out of the layout, so it uses no space when
        // the promo is off.
        viewBinding.actionPromoCode.visibility = if (isPromoCoeActive) View.VISIBLE else View.GONE

        // The subscription is made even when the button is hidden. A GONE view cannot be tapped by
        // the user, so in that case this stream stays quiet.
        viewBinding.actionPromoCode.clicks().throttleFirst(
            500L,
            TimeUnit.MILLISECONDS
        )
            .subscribe {
                uiActionListener(UiAction.OnRedeemCouponClickListener)
            }
            .addTo(disposables)

        // Restore purchase is always shown and wired, whatever the promo flag is.
        viewBinding.actionRestorePurchase.clicks().throttleFirst(
            500L,
            TimeUnit.MILLISECONDS
        )
            .subscribe {
                uiActionListener(UiAction.OnRestoreClickListener)
            }
            .addTo(disposables)
    }

    override fun getLayout() =
        R.layout.premium_process_footer_item

    override fun initializeViewBinding(view: View) =
        PremiumProcessFooterItemBinding.bind(view)
}
