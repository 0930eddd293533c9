/*
 * Shows a screen where the user types a redeem code, enables the redeem button once the trimmed
 * text is non-empty, and passes the text to RedeemCodeViewModel on click. The argument bundle can
 * prefill the field. Views are wired in onViewCreated. onActivityCreated then gets the view model,
 * observes its loading, navigation and error streams, and only then assigns the viewModel field
 * that clicks read, so that call order must hold. A successful redeem replaces the content with
 * RedeemedCodeFragment on the back stack.
 */
package com.cyvafen.redeemcode.redeem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText
import com.cyvafen.baseandroid.extensions.androidx.lifecycle.reObserve
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.redeemcode.R
import com.cyvafen.redeemcode.redeemed.RedeemedCodeFragment
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.setDrawableTintList
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class RedeemCodeFragment : Fragment() {

    companion object {
        private val TAG = RedeemCodeFragment::class.java.simpleName
        private const val BUNDLE_KEY_SKU_CODE_SKU = "redeemed.skuCode.sku"

        /**
         * Stores skuCode under the bundle key, and onCreate reads it back into optionalPromoCode
         * as the code to prefill.
         */
        fun newInstance(skuCode: String) = RedeemCodeFragment().also { fragment ->
            fragment.arguments = Bundle().also { args ->
                args.putString(BUNDLE_KEY_SKU_CODE_SKU, skuCode)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RedeemCodeViewModel

    @Inject
    lateinit var eventLogger: IEventLogger

    /**
     * Empty means nothing to prefill; it stays empty when there are no arguments or the key is
     * absent.
     */
    private var optionalPromoCode: String = ""

    /**
     * Holds the text-change subscription, which is tied to the current view.
     */
    private val disposables = CompositeDisposable()
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle callback reads them.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        arguments?.let { bundle ->
            optionalPromoCode = bundle.getString(BUNDLE_KEY_SKU_CODE_SKU, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.redeem_code_fragment_redeem, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // HEADER
        requireView().findViewById<ImageButton>(R.id.redeemBackToMenu).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // REDEEM BUTTON
        requireView().findViewById<FrameLayout>(R.id.btnActionDefault).apply {
            // Starts disabled with the neutral tint until updateRedeemButton sees text.
            isEnabled = false
            findViewById<TextView>(R.id.btnText).text =
                getString(R.string.redeem_code_redeem_button_text)
            setDrawableTintList(
                requireContext(),
                background,
                R.color.cyvafenNeutralPaleSky
            )
            setOnClickListener {
                onRedeemActionClicked()
            }
        }

        // The explicit updateRedeemButton call is needed because the subscription below uses
        // skipInitialValue, so the prefilled text never reaches it.
        if (optionalPromoCode.isNotEmpty()) {
            requireView().findViewById<FixedTextInputEditText>(R.id.redeemCodeInputEdit).apply {
                setText(optionalPromoCode.trim())
            }
            updateRedeemButton(optionalPromoCode)
        }

        // TEXT INPUT
        requireView().findViewById<TextView>(R.id.redeemCodeInputEdit)
            .textChanges()
            .skipInitialValue()
            .map { it.toString().trim() }
            .subscribe {
                // Every edit clears any shown error and recomputes the enabled state from the
                // trimmed text, e.g. "  " trims to "" and disables the button.
                updateRedeemButton(it)
            }
            .addTo(disposables)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = provideViewModel()
        // While loading, the button label is hidden and the progress view shown; when loading ends
        // they swap back.
        viewModel.isLoading().reObserve(this) { loading ->
            requireView().findViewById<FrameLayout>(R.id.btnActionDefault)
                .findViewById<TextView>(R.id.btnText).visibility =
                if (!loading) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.pgActionDefault).visibility =
                if (!loading) View.GONE else View.VISIBLE
        }
        // The observer is a property, so the same instance is passed each time this runs.
        viewModel.goToRedeemCode().reObserve(this, goToRedeemedScreenByCode)
        // Coupon not found or expired errors go on the input label, other errors go to a short
        // Snackbar, and null content (an event already handled) does nothing.
        viewModel.showError().reObserve(this) { event ->
            when (val error = event.getContentIfNotHandled()) {
                is RedeemCodeViewModel.ErrorType.CouponNotFound -> {
                    requireView().findViewById<TextInputLayout>(R.id.redeemCodeInputLabel).error =
                        getString(R.string.redeem_code_redeem_error_invalid)
                }
                is RedeemCodeViewModel.ErrorType.CouponExpired -> {
                    requireView().findViewById<TextInputLayout>(R.id.redeemCodeInputLabel).error =
                        getString(R.string.redeem_code_redeem_error_expired)
                }
                is RedeemCodeViewModel.ErrorType.Common -> {
                    Snackbar.make(
                        requireView(),
                        error.error.resources().message, Snackbar.LENGTH_SHORT
                    ).show()
                }
                null -> Unit
            }
        }

        // Assigned only after the observers are set up; onRedeemActionClicked depends on this
        // having run.
        this.viewModel = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Paired with logViewEnd in onPause, so each resume starts a view that the next pause
        // ends.
        eventLogger.logView(
            AnalyticEvent.RD_PROMO_CODE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    override fun onPause() {
        eventLogger.logViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        // Uses clear rather than dispose, so the same CompositeDisposable can accept the
        // subscription made for a recreated view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Replaces the whole activity content with the redeemed screen and adds the transaction to the
     * back stack so Back returns here; commitAllowingStateLoss lets the commit go through even
     * after state has been saved.
     */
    private val goToRedeemedScreenByCode = Observer<Event<RedeemCodeViewModel.RedeemedValue>> { event ->
        event.getContentIfNotHandled()?.let { redeemValue ->
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.let { transaction ->
                    transaction.replace(
                        android.R.id.content,
                        RedeemedCodeFragment.newInstance(redeemValue.sku, redeemValue.code)
                    )
                    transaction.addToBackStack(null)
                    transaction.commitAllowingStateLoss()
                }
        }
    }

    private fun updateRedeemButton(string: String) {
        // Clearing the label error here removes a stale coupon error as soon as the text changes.
        requireView().findViewById<TextInputLayout>(R.id.redeemCodeInputLabel).error = null
        val enabled = string.isNotEmpty()
        requireView().findViewById<FrameLayout>(R.id.btnActionDefault).apply {
            isEnabled = enabled
            // The tint follows the enabled state: green when enabled, the neutral colour when
            // disabled.
            setDrawableTintList(
                requireContext(),
                background,
                if (enabled) R.color.cyvafenGreen else R.color.cyvafenNeutralPaleSky
            )
        }
    }

    private fun onRedeemActionClicked() {
        val viewModel = viewModel
        // Sends the raw field text, not the trimmed value used for enabling, and assumes the text
        // is non-null.
        val code = requireView().findViewById<FixedTextInputEditText>(R.id.redeemCodeInputEdit)
            .text!!.toString()
        viewModel.redeemCodeBtnClicked(code)
    }

    /**
     * Built with this fragment as owner, so repeated calls return the same view model instance
     * from the fragment's store.
     */
    fun provideViewModel(): RedeemCodeViewModel =
        ViewModelProvider(this, viewModelFactory).get(RedeemCodeViewModel::class.java)

    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }
}
