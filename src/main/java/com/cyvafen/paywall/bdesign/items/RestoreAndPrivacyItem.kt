/*
 * Binds the footer row with restore purchase, privacy policy and terms links. It underlines the
 * first two and maps each click to a PaywallUiActions event sent to the listener. The
 * subscriptions are added to the caller's CompositeDisposable, which decides when they end.
 */
package com.cyvafen.paywall.bdesign.items

import android.graphics.Paint
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.paywall.R
import com.cyvafen.paywall.bdesign.state.PaywallUiActions
import com.cyvafen.paywall.databinding.ItemRestorePuchasePrivacyPolicyBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class RestoreAndPrivacyItem(
    private val uiActionListener: (PaywallUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemRestorePuchasePrivacyPolicyBinding>() {

    override fun bind(viewBinding: ItemRestorePuchasePrivacyPolicyBinding, position: Int) {
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping the view's existing paint
        // flags.
        viewBinding.txtPrivacyPolicy.paintFlags = viewBinding.txtPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewBinding.txtRestorePurchase.paintFlags = viewBinding.txtRestorePurchase.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Restore passes TIME_BETWEEN_CLICKS, 15000 ms, as the window for its click stream, while
        // privacy policy uses click() with no argument.
        viewBinding.txtRestorePurchase.click(TIME_BETWEEN_CLICKS)
            .subscribe {
                uiActionListener(PaywallUiActions.RestorePurchaseClick)
            }
            .addTo(disposables)

        viewBinding.txtPrivacyPolicy.click()
            .subscribe {
                uiActionListener(PaywallUiActions.PrivacyPolicyClick)
            }.addTo(disposables)

        // Terms use RxBinding's clicks() directly, with no window argument.
        viewBinding.txtTermsConditions.clicks()
            .subscribe {
                uiActionListener(PaywallUiActions.TermsConditionsClick)
            }.addTo(disposables)

    }

    override fun getLayout() = R.layout.item_restore_puchase_privacy_policy

    override fun initializeViewBinding(view: View) = ItemRestorePuchasePrivacyPolicyBinding.bind(view)

    companion object {
        // Throttle window for the restore purchase button, in milliseconds
        private const val TIME_BETWEEN_CLICKS = 15000L
    }
}
