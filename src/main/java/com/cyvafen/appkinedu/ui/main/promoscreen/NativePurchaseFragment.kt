/*
 * Runs a native billing purchase for one SKU and reacts to its outcome. Arguments packed by
 * newInstance are read back lazily. onCreate connects the BillingRepository, and onDestroyView
 * disconnects it. Once the view is created, one collector watches the billing connection status:
 * Connected starts the purchase through the view model, and Error closes the screen. A second
 * collector handles the view model's effects by showing toasts, writing user preferences, popping
 * the back stack or relaunching the app.
 */
package com.cyvafen.appkinedu.ui.main.promoscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.appkinedu.databinding.FragmentNativePurchaseBinding
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.PurchaseSource
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NativePurchaseFragment : Hilt_NativePurchaseFragment() {

    companion object {
        private val DEFAULT_TEST_TYPE = null
        private val TAG = NativePurchaseFragment::class.java.simpleName
        /**
         * Uses the same bundle keys the lazy properties read back; testType may be null and is
         * stored as a null value under its key.
         */
        fun newInstance(
            sku: String,
            source: String,
            path: String,
            testType: String?
        ) = NativePurchaseFragment().apply {
            arguments = bundleOf(
                "sku" to sku,
                "source" to source,
                "path" to path,
                "test_type" to testType
            )
        }
    }

    @Inject
    lateinit var navigator: INavigator
    @Inject
    lateinit var billingRepository: BillingRepository
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2
    private var _binding: FragmentNativePurchaseBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding
        get() = _binding!!

    private val viewModel by viewModels<NativePurchaseViewModel>()
    /**
     * Bundle.getString with a default returns the default when the key is absent or mapped to
     * null, so a fragment built without newInstance falls back to these values.
     */
    private val source by lazy { requireArguments().getString("source", Source.DEEPLINK.value) }
    private val path by lazy { requireArguments().getString("path", Source.DEEPLINK.value) }
    private val sku by lazy {
        requireArguments().getString("sku", AvailableSkus.DEFAULT.sku)
    }
    /**
     * DEFAULT_TEST_TYPE is null, so testType stays null when no test type was passed.
     */
    private val testType by lazy {
        requireArguments().getString("test_type", DEFAULT_TEST_TYPE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        // Waits until the fragment is first resumed, then collects on the view lifecycle; CREATED
        // keeps collection running for as long as the view exists.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.effect.collect { effect ->
                        when (effect) {
                            Effect.Dismiss -> {
                                // popBackStack throws IllegalStateException after
                                // onSaveInstanceState, so the dismissal is skipped once state is
                                // saved.
                                if (!parentFragmentManager.isStateSaved) {
                                    parentFragmentManager.popBackStack()
                                }
                            }
                            Effect.ActivationFailure -> {
                                showToastMsg(R.string.ke_something_went_wrong)
                                navigator.reLaunchApp()
                            }
                            is Effect.PaymentProcessed -> {
                                // Preferences are written before reLaunchApp so the relaunched app
                                // reads the new purchase state.
                                userPrefsV2.purchaseSource = PurchaseSource.PremiumProcess.id
                                userPrefsV2.userBecameLearn = effect.isLearnSku
                                activeForceCreatePlanFlags()
                                navigator.reLaunchApp()
                            }
                            Effect.ProcessingPayment -> {
                                showToastMsg(R.string.payment_order_processing)
                            }
                            // This effect needs no action in this fragment.
                            Effect.RetryBackendNotification -> {}
                            is Effect.ShowMessage -> {
                                showToastMsg(effect.message)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts on return; every
                // Connected value received calls startPurchaseFlow again.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingRepository.billingConnectionStatus.collect { status ->
                        if (status is BillingConnectionStatus.Connected) {
                            // Execute only if Billing is connected.
                            viewModel.startPurchaseFlow(sku, requireActivity(), path, source, testType)
                        } else if (status is BillingConnectionStatus.Error) {
                            // Any billing Error closes this screen.
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The matching disconnect happens in onDestroyView. LifecycleLogger is registered on the
        // fragment lifecycle, not the view lifecycle.
        billingRepository.connect()
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Keeps an existing binding rather than inflating a second one.
        if (_binding.isNull()) {
            _binding = FragmentNativePurchaseBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    /**
     * Sets both force-generate flags to true; they are set only on the PaymentProcessed path, just
     * before the app is relaunched.
     */
    private fun activeForceCreatePlanFlags() {
        userPrefsV2.forceGenerateDAP = true
        userPrefsV2.forceGenerateOnDemandPlan = true
    }

    private fun showToastMsg(@StringRes messageRes: Int) {
        requireContext().toast(messageRes, Toast.LENGTH_LONG)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the destroyed view.
        _binding = null
        super.onDestroyView()
        billingRepository.disconnect()
    }
}
