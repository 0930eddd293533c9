/*
 * Shows a subscription paywall as a list of Groupie sections and links it to billing, analytics
 * and app navigation. onCreate connects the billing repository, and the view then collects its
 * connection status. A Connected status asks paywallViewModel to fetch design data, and each
 * RenderPaywall state fills the header, offers and bottom sections. Item clicks go through
 * dispatchUiAction to the billing view model, the navigator or the dismiss path. Billing effects
 * update user prefs and close the paywall through homePaywallEvents, and onDestroyView releases
 * the back callback, the disposables, the binding and the billing connection.
 */
package com.cyvafen.paywall.bdesign

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.experience.models.paywall.v2.BDesign
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.PurchaseSource
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.HomePaywallEvents
import com.cyvafen.paywall.bdesign.items.AvailableOffersItem
import com.cyvafen.paywall.bdesign.items.FamilyAccountsDisclaimerItem
import com.cyvafen.paywall.bdesign.items.HeaderImageItem
import com.cyvafen.paywall.bdesign.items.RestoreAndPrivacyItem
import com.cyvafen.paywall.bdesign.state.PaywallEffect
import com.cyvafen.paywall.bdesign.state.PaywallState
import com.cyvafen.paywall.bdesign.state.PaywallUiActions
import com.cyvafen.paywall.core.BillingViewModel
import com.cyvafen.paywall.core.Effect
import com.cyvafen.paywall.core.UiState
import com.cyvafen.paywall.databinding.PaywallFragmentBinding
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Build it with newInstance so that the Flow argument exists, because flow reads it through
 * requireArguments.
 */
class PaywallFragment : Hilt_PaywallFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var homePaywallEvents: HomePaywallEvents

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var billingRepository: BillingRepository

    private var _binding: PaywallFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView, where _binding is non-null; outside that
     * window the !! throws.
     */
    private val binding get() = _binding!!

    private val billingViewModel: BillingViewModel by viewModels()

    private val paywallViewModel: PaywallViewModel by viewModels()

    /**
     * The order in which the three sections are added to groupieAdapter fixes the order on screen:
     * header, then offers, then bottom buttons.
     */
    private val headerImageSection = Section()

    private val tabsSection = Section()

    private val bottomButtonsSection = Section()

    /**
     * Resolved once on first use; the cast throws if the bundle lacks a Flow under ARG_FLOW.
     */
    private val flow: Flow by lazy {
        requireArguments().getSerializable(ARG_FLOW) as Flow
    }

    /**
     * The adapter and its sections are created with the fragment rather than the view, so they
     * persist when the view is recreated.
     */
    private val groupieAdapter = GroupieAdapter().apply {
        addAll(
            listOf(
                headerImageSection,
                tabsSection,
                bottomButtonsSection,
            )
        )
    }

    /**
     * Enabled from creation; onStart registers it and onDestroyView removes it.
     */
    private val callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissPaywall()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        billingViewModel.effect.observe(viewLifecycleOwner, this::billingHandleEffect)
        billingViewModel.state.observe(viewLifecycleOwner, this::handleUiState)

        // Collection starts only once the fragment is resumed, then runs in the view scope and
        // restarts each time the view lifecycle reaches STARTED, so a backgrounded paywall stops
        // receiving states.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    paywallViewModel.state.collect(this@PaywallFragment::renderState)
                }
            }
        }

        paywallViewModel.effect.observe(viewLifecycleOwner) {
            // Only Dismiss triggers a close here; every other paywall effect is ignored.
            if (!it.hasBeenHandled) {
                when (it.peekContent()) {
                    PaywallEffect.Dismiss -> homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Close)

                    else -> {}
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Connected leads to the paywall data fetch, and Error closes the paywall,
                    // because offers cannot be priced without billing. Every other status is
                    // ignored.
                    billingRepository.billingConnectionStatus.collect { status ->
                        when (status) {
                            is BillingConnectionStatus.Connected -> {
                                paywallViewModel.fetchPaywallData()
                            }

                            is BillingConnectionStatus.Error -> {
                                homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Close)
                            }

                            else -> {/*No-op
                                * */
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connecting in onCreate, before the view exists, lets the status collector started in
        // onViewCreated see the connection result.
        billingRepository.connect()
    }

    override fun onAttach(context: Context) {
        // The observer is added before super.onAttach so that the logger records lifecycle events
        // from attach onward.
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PaywallFragmentBinding.inflate(inflater, container, false)
        binding.rvContent.adapter = groupieAdapter
        return binding.root
    }

    /**
     * Routes billing UI state: a message becomes a long toast, Loading toggles the progress view,
     * and Undefined changes nothing.
     */
    private fun handleUiState(state: UiState) {
        when (state) {
            is UiState.ShowMessage -> showToastMsg(state.message)
            is UiState.Loading -> binding.progress.visibility = if (state.show) View.VISIBLE else View.GONE
            is UiState.Undefined -> {}
        }
    }

    private fun billingHandleEffect(effectEvent: Event<Effect>) {
        // getContentIfNotHandled marks the event handled, so the effect LiveData redelivers to a
        // new view is skipped instead of running again.
        when (effectEvent.getContentIfNotHandled() ?: return) {
            Effect.Dismiss -> {
                /*No-op
                 * */
            }

            Effect.ProcessingPayment -> showToastMsg(R.string.payment_order_processing)
            is Effect.PaymentProcessed -> {
                // The when subject has no name, so the branch reads the same content again with
                // peekContent; the is-check above guarantees the cast.
                val effect = (effectEvent.peekContent() as Effect.PaymentProcessed)
                // The purchase is recorded as coming from the paywall, whether the SKU was a learn
                // SKU is stored, and lcPaywallStatus is cleared.
                userPrefs.purchaseSource = PurchaseSource.Paywall.id
                userPrefs.userBecameLearn = effect.isLearnSku
                userPrefs.lcPaywallStatus = false

                homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Close)
                // Only the Promo flow relaunches the app after closing; other flows just close.
                if (flow is Flow.Promo) {
                    navigator.reLaunchApp()
                }
            }

            Effect.RetryBackendNotification -> {
                // No-op
            }

            Effect.ActivationFailure -> {
                showToastMsg(R.string.ke_something_went_wrong)
            }
        }
    }

    private fun showToastMsg(msg: Int) = requireContext().toast(msg, Toast.LENGTH_LONG)

    /**
     * Shared by the back press and DismissClick: the analytics event is sent first, then the close
     * event.
     */
    private fun dismissPaywall() {
        sendDismissEvent()
        homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Close)
    }

    private fun sendDismissEvent() {
        // The source parameter is fixed to OB here, unlike getPath, which depends on flow.
        eventLogger.logEvent(
            AnalyticEvent.PAYWALL_DISMISS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            mapOf(
                EventParam.SOURCE to Source.OB.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun renderState(state: PaywallState) {
        when (state) {
            // Error and Loading states draw nothing; only RenderPaywall adds items.
            PaywallState.Error -> Unit

            is PaywallState.Loading -> Unit

            is PaywallState.RenderPaywall -> {
                displayPaywall(state.designData)
            }
        }
    }

    /**
     * Adds items to the existing sections rather than replacing them. Each item gets the toddler
     * flag from babyPrefs and routes its clicks back through dispatchUiAction.
     */
    private fun displayPaywall(designData: BDesign) {
        headerImageSection.add(
            HeaderImageItem(
                designData.images,
                babyPrefs.isToddler(),
                uiActionListener = this::dispatchUiAction,
                disposables = disposables
            )
        )
        tabsSection.add(
            AvailableOffersItem(
                designData,
                babyPrefs.isToddler(),
                uiActionListener = this::dispatchUiAction,
                disposables = disposables
            )
        )

        // The family-accounts disclaimer appears only when the design enables it, and it sits
        // above the restore and privacy row.
        if (designData.showFamilyAccount) {
            bottomButtonsSection.add(FamilyAccountsDisclaimerItem(designData.familyAccountText))
        }
        bottomButtonsSection.add(
            RestoreAndPrivacyItem(
                this::dispatchUiAction,
                disposables
            )
        )
    }

    private fun dispatchUiAction(action: PaywallUiActions) {
        when (action) {
            is PaywallUiActions.PurchaseSku -> billingViewModel.startPurchaseFlow(action.sku, requireActivity(), action.source, getPath())
            PaywallUiActions.PrivacyPolicyClick -> openPrivacyPolicy()
            PaywallUiActions.RestorePurchaseClick -> billingViewModel.restorePurchase()
            PaywallUiActions.TermsConditionsClick -> navigator.goToChromeTab(getString(com.cyvafen.utilitiesandroid.R.string.terms_and_conditions_url))
            PaywallUiActions.DismissClick -> {
                dismissPaywall()
            }
        }
    }

    /**
     * Maps flow to an analytics source value. For example, Flow.Promo gives Source.PROMO.value,
     * while both Empty and SelectFeatures give Source.OB.value. The when is exhaustive, so a new
     * Flow subtype must be added here.
     */
    private fun getPath() = when (flow) {
        is Flow.IA -> Source.IA.value
        is Flow.Empty -> Source.OB.value
        is Flow.OBPremature -> Source.OB_PREMATURE.value
        is Flow.NbyBorn -> Source.NBY_BORN.value
        is Flow.Promo -> Source.PROMO.value
        is Flow.SelectFeatures -> Source.OB.value
    }

    /**
     * If the URL from resources fails URLUtil validation, only an info log is written; otherwise
     * it opens in a Custom Tab with the toolbar tinted cyvafenMainShade5.
     */
    private fun openPrivacyPolicy() {
        val url = getString(PRIVACY_POLICY_URL_RESOURCE)
        if (!URLUtil.isValidUrl(url)) {
            Timber.log(Log.INFO, "SingUpFragment: Invalid url")
        } else {
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.cyvafenMainShade5
                            )
                        )
                        .build()
                )
                .build()
                .launchUrl(requireContext(), Uri.parse(url))
        }
    }

    override fun onDestroyView() {
        // Teardown order: the back callback is removed, item subscriptions are cleared, the
        // binding is dropped after super, and the billing connection is closed last.
        callback.remove()
        disposables.clear()
        super.onDestroyView()
        _binding = null
        billingRepository.disconnect()
    }

    companion object {
        private val TAG = PaywallFragment::class.java.simpleName
        private val PRIVACY_POLICY_URL_RESOURCE = R.string.privacy_policy_url
        private const val ARG_FLOW = "flow"
        /**
         * Flow goes into the bundle under ARG_FLOW and is read back with getSerializable, so it
         * must be Serializable.
         */
        fun newInstance(flow: Flow): PaywallFragment {
            val fragment = PaywallFragment()

            fragment.arguments = bundleOf(
                ARG_FLOW to flow
            )
            return fragment
        }
    }

}
