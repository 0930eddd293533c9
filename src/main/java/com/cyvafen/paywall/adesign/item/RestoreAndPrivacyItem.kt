/*
 * A Groupie list row that underlines the privacy-policy and restore-purchase texts and turns taps
 * on the restore, privacy and terms texts into UiAction events for the listener. Each click
 * subscription is added to the caller-owned CompositeDisposable, so the caller must clear it to
 * stop them, and every bind call adds a fresh set of subscriptions.
 */
package com.cyvafen.paywall.adesign.item

import android.graphics.Paint
import android.view.View
import com.cyvafen.paywall.R
import com.cyvafen.paywall.adesign.state.UiAction
import com.cyvafen.paywall.databinding.ItemRestorePuchasePrivacyPolicyBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class RestoreAndPrivacyItem(
  private val uiActionListener: (UiAction) -> Unit,
  private val disposables: CompositeDisposable
) : BindableItem<ItemRestorePuchasePrivacyPolicyBinding>() {

  override fun bind(viewBinding: ItemRestorePuchasePrivacyPolicyBinding, position: Int) {
    with(viewBinding) {
      txtPrivacyPolicy.apply {
        // OR keeps the existing paint flags and only adds underlining.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
      }
      txtRestorePurchase.apply {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Long throttle window to avoid repeated restore requests
        click(15000L).subscribe {
          uiActionListener(UiAction.RestorePurchaseClick)
        }.addTo(disposables)
      }
      // Privacy and terms call click() with no argument, unlike the 15000 ms window on restore.
      txtPrivacyPolicy.click().subscribe {
        uiActionListener(UiAction.PrivacyPolicyClick)
      }.addTo(disposables)

      txtTermsConditions.click().subscribe {
        uiActionListener(UiAction.TermsConditionsClick)
      }.addTo(disposables)
    }
  }

  override fun getLayout(): Int =
    R.layout.item_restore_puchase_privacy_policy

  override fun initializeViewBinding(view: View): ItemRestorePuchasePrivacyPolicyBinding =
    ItemRestorePuchasePrivacyPolicyBinding.bind(view)

  companion object
}
