/*
 * Shows a dialog where the user enters a redeem code, optionally prefilled, and submits it to
 * RedeemCodeViewModel. The dialog observes three view model streams. The loading stream toggles a
 * progress view. A successful redeem swaps the activity content for RedeemedCodeFragment and
 * dismisses the dialog. An error shows either on the input field or in a snackbar. Click
 * subscriptions are held in the injected CompositeDisposable, which onDestroyView clears before
 * dropping the binding.
 */
package com.cyvafen.redeemcode.redeem

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.baseandroid.extensions.androidx.lifecycle.reObserve
import com.cyvafen.redeemcode.R
import com.cyvafen.redeemcode.databinding.RedeemCodeDialogFragmentRedeemBinding
import com.cyvafen.redeemcode.redeem.RedeemCodeViewModel.ErrorType
import com.cyvafen.redeemcode.redeemed.RedeemedCodeFragment
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.resources
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Fragment in which user enter his redeem code
 */
class RedeemCodeDialogFragment : Hilt_RedeemCodeDialogFragment() {

  @Inject
  lateinit var disposables: CompositeDisposable

  @Inject
  lateinit var redeemedCodeEventBus: RedeemedCodeEventBus

  private var _binding: RedeemCodeDialogFragmentRedeemBinding? = null

  /**
   * Throws if read before onCreateDialog inflates the binding or after onDestroyView clears it.
   */
  private val binding get() = _binding!!

  private val viewModel by viewModels<RedeemCodeViewModel>()

  /**
   * Read once from the arguments set by newInstance; null when no code was passed.
   */
  private val promoCode by lazy {
    requireArguments().getString(
      KEY_PROMO_CODE,
      DEFAULT_PROMO_CODE
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    lifecycle.addObserver(LifecycleLogger(TAG))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val inflater = LayoutInflater.from(context)

    // Reuses an existing binding rather than inflating a second view if onCreateDialog runs again.
    if (_binding.isNull()) _binding = RedeemCodeDialogFragmentRedeemBinding.inflate(inflater)

    viewModel.isLoading().reObserve(this) {
      binding.redeemProgress.visibility = if (it) View.VISIBLE else View.GONE
    }

    viewModel.goToRedeemCode().reObserve(this) {
      // Reads the content with peekContent, unlike the error observer, which uses
      // getContentIfNotHandled.
      val value = it.peekContent()

      requireActivity()
          .supportFragmentManager.beginTransaction()
          .replace(
            android.R.id.content, RedeemedCodeFragment
              .newInstance(value.sku, value.code)
          )
          .addToBackStack(BACKSTACK_NAME)
          .commitAllowingStateLoss()

      dismiss()
    }

    viewModel.showError().reObserve(this) {
      // Skips errors that were already handled, so an error is shown only once.
      val error = it.getContentIfNotHandled() ?: return@reObserve
      when (error) {
        is ErrorType.CouponNotFound -> {
          // Coupon errors show inline under the input field; other errors show in a snackbar.
          binding.redeemCodeInputLabel.error = getString(R.string.redeem_code_redeem_error_invalid)
        }
        is ErrorType.CouponExpired -> {
          binding.redeemCodeInputLabel.error = getString(R.string.redeem_code_redeem_error_expired)
        }
        is ErrorType.Common -> {
          val message = error.error.resources().message
          Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
              .show()
        }
      }
    }

    binding.redeemBackToMenu.click().subscribe { dismiss() }
        .addTo(disposables)

    // Prefills the field only when a promo code was supplied.
    if (promoCode.isNotNull()) binding.redeemCodeInputEdit.setText(promoCode!!)

    binding.btnRedeemCode.click().subscribe {
      viewModel.redeemCodeBtnClicked(
          code = binding.redeemCodeInputEdit.text.toString()
      )
    }.addTo(disposables)

    return AlertDialog.Builder(requireActivity())
        .setView(binding.root)
        .create()
        .apply { window?.requestFeature(Window.FEATURE_NO_TITLE) }
  }

  override fun onDestroyView() {
    // Stops the click subscriptions before the view goes away; the binding is cleared last.
    disposables.clear()
    super.onDestroyView()
    _binding = null
  }

  companion object {

    private val TAG = RedeemCodeDialogFragment::class.java.simpleName
    /**
     * A null default makes getString return null when the key is absent; a null back stack name
     * adds an unnamed entry.
     */
    private val DEFAULT_PROMO_CODE = null
    private val BACKSTACK_NAME = null
    private const val KEY_PROMO_CODE = "promo_code"

    /**
     * Creates a new instance of [RedeemCodeDialogFragment]
     */
    fun newInstance(
      promoCode: String?
    ): RedeemCodeDialogFragment = RedeemCodeDialogFragment().apply {
      arguments = bundleOf(
        KEY_PROMO_CODE to promoCode
      )
    }
  }
}
