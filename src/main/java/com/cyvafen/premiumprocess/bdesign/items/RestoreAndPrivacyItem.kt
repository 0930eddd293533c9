/*
 * Binds the footer row holding the restore-purchase, terms and privacy links, and turns each tap
 * into its own UI action for the listener. The restore and privacy links are underlined in code,
 * while the terms link is not. Each bind adds three new subscriptions to the shared disposables.
 * Nothing here removes them, so they last until that composite is cleared or disposed.
 */
package com.cyvafen.premiumprocess.bdesign.items

import android.graphics.Paint
import android.view.View
import com.cyvafen.premiumprocess.R
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessUiActions
import com.cyvafen.premiumprocess.databinding.ItemRestorePurchasePrivacyPolicyBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class RestoreAndPrivacyItem(
    private val uiActionListener: (PremiumProcessUiActions) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemRestorePurchasePrivacyPolicyBinding>() {
    override fun bind(viewBinding: ItemRestorePurchasePrivacyPolicyBinding, position: Int) {
        // OR-ing in the flag keeps any paint flags the layout already set.
        viewBinding.txtPrivacyPolicy.paintFlags =
            viewBinding.txtPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewBinding.txtRestorePurchase.paintFlags =
            viewBinding.txtRestorePurchase.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Only the restore link passes an explicit 15_000L to click; the other links use its
        // default.
        viewBinding.txtRestorePurchase.click(15_000L)
            .subscribe {
                uiActionListener.invoke(PremiumProcessUiActions.RestorePurchaseClick)
            }
            .addTo(disposables)

        viewBinding.txtTermsConditions.click()
            .subscribe {
                uiActionListener.invoke(PremiumProcessUiActions.TermsConditionsClick)
            }
            .addTo(disposables)

        viewBinding.txtPrivacyPolicy.click()
            .subscribe {
                uiActionListener.invoke(PremiumProcessUiActions.PrivacyPolicyClick)
            }
            .addTo(disposables)
    }

    override fun getLayout() = R.layout.item_restore_purchase_privacy_policy

    override fun initializeViewBinding(view: View) = ItemRestorePurchasePrivacyPolicyBinding.bind(view)
}
