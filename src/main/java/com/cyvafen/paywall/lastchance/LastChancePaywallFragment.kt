/*
 * Shows the last-chance paywall as a Compose screen fed by LastChancePaywallViewModel and routes
 * its UI actions either to navigation or to BillingViewModel. The billing repository is connected
 * in onCreate and disconnected in onDestroyView. BillingViewModel's LiveData are observed with the
 * view's lifecycle. State only turns into toasts. Effects drive a processing toast, saving the
 * purchase to user prefs and opening main, or relaunching the app.
 */
package com.cyvafen.paywall.lastchance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.PurchaseSource
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.IMainNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.paywall.core.BillingViewModel
import com.cyvafen.paywall.core.Effect
import com.cyvafen.paywall.core.UiState
import com.cyvafen.paywall.lastchance.item.LCPaywallScreen
import com.cyvafen.paywall.lastchance.state.UiAction
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The last-chance paywall: LCPaywallScreen over BillingViewModel. A plan bought here goes through
 * the same billing flow as the other paywalls; a failed activation relaunches the app.
 */
@AndroidEntryPoint
class LastChancePaywallFragment : Hilt_LastChancePaywallFragment() {

    /**
     * Hilt injects these fields in onAttach, before onCreate uses billingRepository.
     */
    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var mainNavProvider: IMainNavigationProvider

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    /**
     * Both view models are scoped to this fragment: vm supplies the screen's content and
     * billingViewModel runs purchases and restores.
     */
    private val vm: LastChancePaywallViewModel by viewModels()

    private val billingViewModel: BillingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connects billing before the view and its purchase actions exist; onDestroyView
        // disconnects it.
        billingRepository.connect()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The screen reports every tap through dispatchUiAction.
        setContent { LCPaywallScreen(vm, ::dispatchUiAction) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so both observers stop when the view is destroyed.
        billingViewModel.effect.observe(viewLifecycleOwner, ::billingHandleEffect)
        // Only ShowMessage reaches the user, as a long toast; other states are ignored here.
        billingViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is UiState.ShowMessage) requireContext().toast(state.message, Toast.LENGTH_LONG)
        }
    }

    internal fun dispatchUiAction(action: UiAction) {
        // Buy passes Source.LAST_CHANCE_PAYWALL.value for both source arguments, and close returns
        // to main with no purchase.
        when (action) {
            is UiAction.OnBuyClick -> billingViewModel.startPurchaseFlow(
                action.sku, requireActivity(), Source.LAST_CHANCE_PAYWALL.value, Source.LAST_CHANCE_PAYWALL.value
            )
            UiAction.onCloseClick -> navigator.goToMain()
            UiAction.RestorePurchaseClick -> billingViewModel.restorePurchase()
            // Terms and privacy URLs come from the utilitiesandroid string resources and open in a
            // Chrome tab.
            UiAction.TermsConditionsClick -> navigator.goToChromeTab(getString(R.string.terms_and_conditions_url))
            UiAction.PrivacyPolicyClick -> navigator.goToChromeTab(getString(R.string.privacy_policy_url))
        }
    }

    private fun billingHandleEffect(event: Event<Effect>) {
        // A null from getContentIfNotHandled ends the handling with no toast or navigation.
        when (val effect = event.getContentIfNotHandled() ?: return) {
            is Effect.ProcessingPayment -> requireContext().toast(R.string.payment_order_processing, Toast.LENGTH_LONG)
            is Effect.PaymentProcessed -> {
                // User prefs are written before goToMain: the learn flag from the effect, flow id
                // 2 and the last-chance purchase source id.
                userPrefsV2.setUserBecameLearn(effect.isLearnSku)
                userPrefsV2.setUserPurchaseFlowId(LAST_CHANCE_FLOW_ID)
                userPrefsV2.setPurchaseSource(PurchaseSource.LastChancePaywall.id)
                navigator.goToMain()
            }
            is Effect.ActivationFailure -> navigator.reLaunchApp()
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        billingRepository.disconnect()
    }

    companion object {
        /** PurchaseFlowId.LastChancePaywll's id. */
        private const val LAST_CHANCE_FLOW_ID = 2

        fun newInstance() = LastChancePaywallFragment()
    }
}
