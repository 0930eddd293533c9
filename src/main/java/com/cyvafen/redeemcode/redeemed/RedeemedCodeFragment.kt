/*
 * Shows the plan and price behind a redeemed promo code and lets the user buy it or go back.
 * newInstance puts the SKU and promo code into the arguments, and onCreate reads them into fields.
 * onViewCreated then asks the view model to load SKU details and collects two flows: state, which
 * renderState turns into price, trial and plan text, and one-shot effects, which become toasts, an
 * app relaunch, a processing overlay or a snackbar. Click handlers are Rx subscriptions kept in
 * the injected CompositeDisposable and cleared in onDestroyView. onCreate must set both lateinit
 * fields before onViewCreated or a click reads them.
 */
package com.cyvafen.redeemcode.redeemed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.baseandroid.extensions.android.view.requireView
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.redeemcode.ProcessingOrderFragment
import com.cyvafen.redeemcode.R
import com.cyvafen.redeemcode.databinding.RedeemCodeFragmentRedeemedBinding
import com.cyvafen.redeemcode.redeemed.state.UiState
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.PlanType
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RedeemedCodeFragment : Hilt_RedeemedCodeFragment() {
    private var _binding: RedeemCodeFragmentRedeemedBinding? = null
    /**
     * Throws if read while _binding is null. Because onDestroyView never resets _binding, one
     * inflated binding lives for the whole fragment.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate; reading either field earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var skuCode: String
    private lateinit var promoCode: String

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var disposables: CompositeDisposable

    private val viewModel: RedeemedCodeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Runs on every view creation, so SKU details reload each time the fragment returns from
        // the back stack.
        viewModel.loadSkuDetail(skuCode)
        // Waits for the fragment to resume, then collects inside the view lifecycle, restarting
        // collection each time the view reaches STARTED and cancelling it when the view drops
        // below STARTED.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.effect.collect { effect ->
                        when (effect) {
                            is Effect.RestartApp -> {
                                // Both outcomes relaunch the app; only the toast text differs.
                                if (effect.activatedSuccessfully) {
                                    showToast(com.cyvafen.utilitiesandroid.R.string.utilities_android_pp_subscription_activated)
                                } else {
                                    showToast(com.cyvafen.utilitiesandroid.R.string.utilities_android_pp_subscription_activation_failed)
                                }
                                navigator.reLaunchApp()
                            }
                            Effect.ShowProcessing -> processingOrder()
                            is Effect.Error -> {
                                showError(effect.error)
                            }
                            is Effect.SkuError -> {
                                // The message comes from the error's resources() mapping and is
                                // shown on the fragment's root view.
                                Snackbar.make(view.requireView(), effect.error.resources().message, Snackbar.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
        setupEventListeners()
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect {
                        renderState(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().run {
            // A missing argument gives null, and toString() turns it into the text "null" instead
            // of throwing.
            skuCode = getString(REDEEMED_CODE_SKU).toString()
            promoCode = getString(REDEEMED_CODE_PROMO_CODE).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding.isNull()) {
            // Inflated with attachToRoot false because the fragment manager attaches the returned
            // root itself.
            _binding = RedeemCodeFragmentRedeemedBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    private fun setupEventListeners() {
        with(binding) {
            redeemCodeBackToMenu.click()
                .subscribe {
                    // Pops whatever transaction sits on top of this fragment manager's back stack.
                    requireFragmentManager().popBackStack()
                }.addTo(disposables)
            with(redeemCodeRedeemedPurchaseAction) {
                btnActionDefault.click()
                    .subscribe {
                        // Passes the promo source value for both source parameters along with the
                        // SKU, the host activity and the promo code.
                        viewModel.purchasePromotionCode(skuCode, requireActivity(), Source.PROMO_CODE.value, Source.PROMO_CODE.value, promoCode)
                    }.addTo(disposables)
                btnText.text = getString(R.string.redeem_code_redeemed_action)
            }
        }
    }

    private fun renderState(state: UiState) {
        // Nothing is drawn until SKU details arrive; a null skuDetail leaves every view as it is.
        state.skuDetail?.let { skuDetail ->
            with(binding) {
                val sku = AvailableSkus.fromSku2(skuDetail.sku)
                // Intro SKUs show the introductory price, and all others show the regular price.
                redeemCodePriceText.text = when {
                    sku.params().isIntro -> skuDetail.introductoryPrice
                    else -> skuDetail.price
                }
                when {
                    // The trial line is written by up to three separate checks in order, so a
                    // later match overwrites an earlier one. For example, a yearly intro SKU ends
                    // with the year intro text filled with the regular price, even if it also has
                    // a free trial. If none match, the line keeps its earlier text.
                    sku.params().freeTrial -> redeemCodeDayTrialValue.text = getString(R.string.redeem_code_redeemed_freetrial_text, sku.params().dayTrial)
                }
                when {
                    sku.params().isIntro -> redeemCodeDayTrialValue.text = getString(
                        when (sku.planType) {
                            PlanType.WEEKLY -> R.string.redeem_code_redeemed_intro_text_week
                            PlanType.MONTHLY -> R.string.redeem_code_redeemed_intro_text_month
                            PlanType.SEMESTER -> R.string.redeem_code_redeemed_intro_text_semester
                            PlanType.YEARLY -> R.string.redeem_code_redeemed_intro_text_year
                            else -> throw IllegalArgumentException("lifetime isn't intro")
                        }, skuDetail.price
                    )
                }
                when (sku.planType) {
                    PlanType.LIFETIME -> redeemCodeDayTrialValue.text = getString(R.string.redeem_code_redeemed_pay_once_text)
                    else -> Unit
                }
                // Covers all six plan types, so every SKU gets a plan label.
                redeemCodeTypePlan.text = getString(
                    when (sku.planType) {
                        PlanType.WEEKLY -> R.string.redeem_code_week_subs
                        PlanType.MONTHLY -> R.string.redeem_code_month_subs
                        PlanType.SEMESTER -> R.string.redeem_code_semester_subs
                        PlanType.YEARLY -> R.string.redeem_code_year_subs
                        PlanType.QUARTERLY -> R.string.pp_default_quarter_plan
                        PlanType.LIFETIME -> R.string.redeem_code_lifetime_subs
                    }
                )
            }
        }
    }

    private fun showError(e: PurchaseError) {
        when (e) {
            // Each of the two listed purchase errors maps to its own toast.
            PurchaseError.ItemAlreadyOwnedError -> showToast(com.cyvafen.utilitiesandroid.R.string.utilities_android_pp_item_already_owned)
            PurchaseError.StartingPurchaseError -> showToast(com.cyvafen.utilitiesandroid.R.string.utilities_android_pp_something_went_wrong)
        }
    }

    private fun processingOrder() {
        // Adds the processing screen on top of the activity's content view, leaving this fragment
        // in place. Allowing state loss keeps the commit from throwing after the state is saved,
        // but the overlay may not survive a state restore.
        requireFragmentManager().beginTransaction()
            .add(android.R.id.content, ProcessingOrderFragment.newInstance(), "PROCESSING_FRAGMENT")
            .commitAllowingStateLoss()
        showToast(com.cyvafen.utilitiesandroid.R.string.utilities_android_pp_order_processing)
    }

    private fun showToast(@StringRes resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so setupEventListeners can add
        // fresh subscriptions when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val REDEEMED_CODE_SKU = "redeemed.code.sku"
        private const val REDEEMED_CODE_PROMO_CODE = "redeemed.code.promo.code"
        private val TAG = RedeemedCodeFragment::class.java.simpleName
        /**
         * Callers must create the fragment this way, because onCreate calls requireArguments and
         * throws if the fragment has no arguments.
         */
        fun newInstance(sku: String, promoCode: String): RedeemedCodeFragment {
            val redeemedCodeFragment = RedeemedCodeFragment()
            val args = Bundle()
            args.putString(REDEEMED_CODE_SKU, sku)
            args.putString(REDEEMED_CODE_PROMO_CODE, promoCode)
            redeemedCodeFragment.arguments = args
            return redeemedCodeFragment
        }
    }
}
