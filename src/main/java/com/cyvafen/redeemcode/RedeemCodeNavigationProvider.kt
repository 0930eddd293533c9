package com.cyvafen.redeemcode

import androidx.fragment.app.DialogFragment
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.redeemcode.redeem.RedeemCodeDialogFragment

/**
 * Provider of [RedeemCodeDialogFragment] to be used by any feature
 * that needs to navigate to redeem code flow
 *
 * @see IRedeemCodeNavigationProvider
 */
class RedeemCodeNavigationProvider : IRedeemCodeNavigationProvider {

  /**
   * Passes promoCode through unchanged; null leaves the code field empty when the dialog opens.
   */
  override fun provideRedeemCodeDialogFragment(
    promoCode: String?
  ): DialogFragment = RedeemCodeDialogFragment
      .newInstance(promoCode)
}
