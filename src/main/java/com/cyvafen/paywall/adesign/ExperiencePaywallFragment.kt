/*
 * Shows a purchase paywall: it wires a view, two view models and a billing connection, then routes
 * the user onward when a purchase completes, fails or is skipped. onCreate reads the flow and plan
 * type from the arguments and connects billing. onCreateView builds the view and sends its UI
 * actions to dispatchUiAction. onViewCreated observes both view models and fetches paywall data
 * whenever billing reports Connected while the view is started. Purchase outcomes and actions
 * clear the isClickBackEventActive and isDismissPressed flags, which onDestroyView reads to decide
 * whether to log a back event before it disconnects billing.
 */
package com.cyvafen.paywall.adesign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.PurchaseSource
import com.cyvafen.model.paywall.config.PaywallExperienceType
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.HomePaywallEvents
import com.cyvafen.paywall.adesign.state.PaywallState
import com.cyvafen.paywall.adesign.state.UiAction
import com.cyvafen.paywall.core.BillingViewModel
import com.cyvafen.paywall.core.Effect
import com.cyvafen.paywall.core.UiState
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Paywall screen for the experience paywall. */
@AndroidEntryPoint
class ExperiencePaywallFragment : Hilt_ExperiencePaywallFragment() {
    companion object {
        /**
         * Tag passed to the LifecycleLogger that onAttach registers.
         */
        private val TAG = ExperiencePaywallFragment::class.java.simpleName
        private val PRIVACY_POLICY_URL_RESOURCE: Int = R.string.privacy_policy_url
        private val TERMS_CONDITIONS_URL_RESOURCE: Int = R.string.terms_and_conditions_url

        /**
         * Passing -1 as paywallType leaves the paywallType property null after onCreate, because
         * onCreate treats -1 as "no plan type".
         */
        fun newInstance(
            flow: Flow,
            paywallType: Int,
            isFromChoosePlan: Boolean,
            dornetiaErrorMessage: String,
        ): ExperiencePaywallFragment =
            ExperiencePaywallFragment().apply {
                // Keys here are read back in onCreate and by dornetiaErrorMessage, so renaming
                // one side silently loses the value.
                arguments =
                    bundleOf(
                        "flow" to flow,
                        "paywall.plan.type.id" to paywallType,
                        "paywall.is.from.choose.plan" to isFromChoosePlan,
                        "key_dornetia_error" to dornetiaErrorMessage,
                    )
            }
    }

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var redeemCodeNavigation: IRedeemCodeNavigationProvider

    @Inject
    lateinit var mtkPrefs: IMktPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var homePaywallEvents: HomePaywallEvents

    /**
     * Handed to the view in onCreateView and cleared in onDestroyView, so whatever the view adds
     * to it is tied to the view's lifetime.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Connected in onCreate and disconnected in onDestroyView; its connection status flow,
     * collected in onViewCreated, decides when paywall data is loaded.
     */
    @Inject
    lateinit var billingRepository: BillingRepository

    /**
     * Assigned in onCreate from the arguments; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flow: Flow

    private var isFromChoosePlan: Boolean = false

    /**
     * Stays null when the argument is -1; it is passed to fetchPaywallData and decides learn
     * status on payment confirmation.
     */
    internal var paywallType: PaywallExperienceType? = null

    internal val vm: ExperiencePaywallViewModel by viewModels()

    private val billingViewModel: BillingViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so renders that arrive outside that
     * window are dropped by the safe calls.
     */
    private var experiencePaywallView: ExperiencePaywallView? = null

    /**
     * Cleared once the user reaches a purchase outcome or is navigated away, so that leaving the
     * screen afterwards is not logged as a back press.
     */
    private var isClickBackEventActive: Boolean = true

    /**
     * Set by skipPaywall so that a dismiss is not logged a second time as a back event when the
     * view is destroyed.
     */
    private var isDismissPressed: Boolean = false

    /**
     * Falls back to an empty string when the key is absent; it is lazy because the arguments only
     * exist once the fragment is created.
     */
    private val dornetiaErrorMessage: String by lazy {
        requireArguments().getString("key_dornetia_error", "")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so they never touch a view that has been released.
        billingViewModel.effect.observe(viewLifecycleOwner, this::billingHandleEffect)
        billingViewModel.state.observe(viewLifecycleOwner, this::handleUiState)

        vm.state.observe(viewLifecycleOwner) { state ->
            experiencePaywallView?.renderState(state)
        }

        vm.uiNavigation.observe(viewLifecycleOwner, this::dispatchUiAction)

        // Loads the paywall data once billing is connected; dismisses on a billing error
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingRepository.billingConnectionStatus.collect { status ->
                        when (status) {
                            BillingConnectionStatus.Connected -> {
                                // Runs on every Connected emission while the view is started, so
                                // the data can be fetched again after the user returns to the
                                // screen.
                                vm.fetchPaywallData(paywallType, dornetiaErrorMessage)
                            }

                            is BillingConnectionStatus.Error -> {
                                // Wrapped in a fresh Event so getContentIfNotHandled lets it
                                // through.
                                billingHandleEffect(Event(Effect.Dismiss))
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun moveToCreatingPlanScreen(flow: Flow) {
        // The IA flow carries both babies' names and genders; every other flow uses the single
        // baby stored in babyPrefs and passes null for the second.
        if (flow is Flow.IA) {
            val fragment =
                iaNavigationProvider
                    .provideCreatingPlanLoaderFragment(
                        Type.AFTER_PAYWALL,
                        flow.baby1Name,
                        flow.baby1Gender,
                        flow.baby2Name,
                        flow.baby2Gender,
                    )
            // commitAllowingStateLoss lets the replace go through after the activity has saved its
            // state, for example when this runs from a purchase callback, at the cost of the
            // transaction being lost if the state is later restored.
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit,
                ).replace(android.R.id.content, fragment)
                .commitAllowingStateLoss()
        } else {
            val fragment =
                iaNavigationProvider
                    .provideCreatingPlanLoaderFragment(
                        Type.AFTER_PAYWALL,
                        babyPrefs.babyName,
                        babyPrefs.babyGender,
                        null,
                        null,
                    )
            requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit,
                ).replace(android.R.id.content, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // Throws if the key is missing or holds a non-Flow value; newInstance always stores
            // it.
            flow = it.getSerializable("flow") as Flow
            isFromChoosePlan =
                it.getBoolean(
                    "paywall.is.from.choose.plan",
                )
            // -1 marks "no plan type": newInstance(paywallType = -1) leaves paywallType null,
            // while any other id is mapped through PaywallExperienceType.fromId.
            if (it.getInt("paywall.plan.type.id", -1) != -1) {
                paywallType =
                    PaywallExperienceType.fromId(
                        it.getInt(
                            "paywall.plan.type.id",
                            PaywallExperienceType.PLAY_LEARN.id,
                        ),
                    )
            }
        }
        // Connecting before the view exists lets the status collector in onViewCreated see
        // Connected as soon as it starts.
        billingRepository.connect()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            ExperiencePaywallAndroidView(
                inflater,
                container,
                disposables,
            )
        view.setOnUiActionListener(::dispatchUiAction)
        experiencePaywallView = view
        return view.viewRoot
    }

    override fun onStart() {
        super.onStart()
        // Added on every start and removed only in onDestroyView, so back presses reach this
        // fragment while it is shown.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    internal fun billingHandleEffect(event: Event<Effect>) {
        // Returns early when getContentIfNotHandled yields null, so an effect that was already
        // handled does not repeat its toast or navigation.
        when (val effect = event.getContentIfNotHandled() ?: return) {
            is Effect.Dismiss -> {}
            is Effect.ProcessingPayment -> {
                showToastMsg(R.string.payment_order_processing)
            }

            is Effect.PaymentProcessed -> {
                // A processed payment records learn status from the SKU, purchase flow id 1 and
                // the paywall as purchase source; the Promo flow then relaunches home, while every
                // other flow closes it.
                userPrefsV2.setUserBecameLearn(effect.isLearnSku)
                isClickBackEventActive = false
                userPrefsV2.setUserPurchaseFlowId(1)
                userPrefsV2.setPurchaseSource(PurchaseSource.Paywall.id)
                if (flow is Flow.Promo) {
                    homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Relaunch)
                } else {
                    homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Close)
                }
            }

            is Effect.ActivationFailure -> {
                // Clearing the flag first keeps onDestroyView from logging a back event while the
                // app restarts.
                isClickBackEventActive = false
                navigator.reLaunchApp()
            }

            else -> {}
        }
    }

    /**
     * Loading is drawn through the same renderState as vm.state, so both view models feed one
     * view.
     */
    internal fun handleUiState(state: UiState) {
        when (state) {
            is UiState.ShowMessage -> showToastMsg(state.message)
            is UiState.Loading -> {
                experiencePaywallView?.renderState(
                    PaywallState.Loading(
                        state.show,
                    ),
                )
            }

            is UiState.Undefined -> {}
        }
    }

    private fun showToastMsg(
        @StringRes messageRes: Int,
    ) {
        requireContext().toast(messageRes, Toast.LENGTH_LONG)
    }

    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnBuyClickListener -> launchBillingProvider(action.sku, action.source)
            is UiAction.OnNavigateToDap -> {
                isClickBackEventActive = false
                // Navigates with a fresh IA flow built from babyPrefs with the SKIP_IA source, not
                // with the fragment's own flow.
                moveToCreatingPlanScreen(getIAFlow())
            }

            is UiAction.OnNavigateToPaywallHome -> {}
            is UiAction.OnOfferCardClick -> {} // the plan chooser's action (ChoosePaywallPlanFragment)
            is UiAction.OnDismissClickListener -> {
                skipPaywall()
            }

            is UiAction.OnRedeemCouponClickListener -> {
                launchPromoCodeView()
            }

            is UiAction.OnPaymentConfirmationSuccess -> {
                // Unlike PaymentProcessed, learn status comes from paywallType here: LEARN or
                // PLAY_LEARN gives true, while any other type, or null, gives false.
                userPrefsV2.setUserBecameLearn(
                    paywallType == PaywallExperienceType.LEARN ||
                        paywallType == PaywallExperienceType.PLAY_LEARN,
                )
                isClickBackEventActive = false
                userPrefsV2.setUserPurchaseFlowId(1)
                homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Close)
            }

            is UiAction.OnPaymentConfirmationFail -> {
                isClickBackEventActive = false
                navigator.reLaunchApp()
            }

            is UiAction.PrivacyPolicyClick -> {
                navigator.goToChromeTab(getString(PRIVACY_POLICY_URL_RESOURCE))
            }

            is UiAction.RestorePurchaseClick -> billingViewModel.restorePurchase()
            is UiAction.TermsConditionsClick -> {
                navigator.goToChromeTab(getString(TERMS_CONDITIONS_URL_RESOURCE))
            }
        }
    }

    private fun launchBillingProvider(
        sku: String,
        source: String,
    ) {
        // getPath tags the purchase with an analytics source derived from the flow.
        billingViewModel.startPurchaseFlow(sku, requireActivity(), source, getPath())
    }

    private fun getPath(): String {
        val path =
            when {
                flow == Flow.Empty -> Source.OB
                flow is Flow.IA -> Source.IA
                flow is Flow.Promo -> (flow as Flow.Promo).source
                flow == Flow.SelectFeatures -> Source.OB
                flow == Flow.OBPremature -> Source.OB_PREMATURE
                flow == Flow.NbyBorn -> Source.NBY_BORN
                else -> Source.OB
            }
        return path.value
    }

    private fun skipPaywall() {
        logDismissPaywallEvent()
        isDismissPressed = true
        // IA and NbyBorn continue to plan creation, and NbyBorn takes the babyPrefs branch of
        // moveToCreatingPlanScreen; the listed onboarding and promo flows close home; any other
        // flow only logs the dismiss and sets the flag.
        if (flow is Flow.IA || flow is Flow.NbyBorn) {
            moveToCreatingPlanScreen(flow)
        } else if (flow is Flow.Promo ||
            flow == Flow.Empty ||
            flow == Flow.SelectFeatures ||
            flow == Flow.OBPremature
        ) {
            homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Close)
        }
    }

    private fun getIAFlow(): Flow.IA =
        Flow.IA(
            Source.SKIP_IA,
            babyPrefs.babyName,
            babyPrefs.babyGender,
            null,
            null,
        )

    private fun launchPromoCodeView() {
        // Shown on childFragmentManager, so the dialog belongs to this fragment rather than to the
        // activity.
        redeemCodeNavigation.provideRedeemCodeDialogFragment().show(
            childFragmentManager,
            null,
        )
    }

    /**
     * Enabled from construction, so it consumes every back press while registered; outside the
     * Promo flow a back press does nothing.
     */
    private val callback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back only leaves the screen in the promo flow
                if (flow is Flow.Promo) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }

    override fun onDestroyView() {
        // Teardown order matters: validateBackEvent reads the flags and vm.paywallSource before
        // the disposables are cleared and the view reference is dropped, and billing disconnects
        // last.
        babyPrefs.clearShowHardPaywall()
        callback.remove()
        validateBackEvent()
        disposables.clear()
        super.onDestroyView()
        experiencePaywallView = null
        billingRepository.disconnect()
    }

    private fun validateBackEvent() {
        // A back event is logged only when the screen was opened from the plan chooser and the
        // user neither dismissed it nor reached a purchase outcome or navigation.
        if (!isDismissPressed && isClickBackEventActive && isFromChoosePlan) {
            logOnBackEvent()
        }
    }

    private fun logOnBackEvent() {
        isDismissPressed = false

        eventLogger.logEvent(
            AnalyticEvent.PAYWALL_BACK,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to vm.paywallSource,
            ),
        )
    }

    private fun logDismissPaywallEvent() {
        // The dismiss event goes to both Mixpanel and Firebase with the paywall source and the
        // user's type from userExperienceHelper.
        eventLogger.logEvent(
            AnalyticEvent.PAYWALL_DISMISS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to vm.paywallSource,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
            ),
        )
    }
}
