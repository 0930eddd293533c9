/*
 * Runs a premium-process purchase screen. onCreate connects billing and reads the arguments.
 * onCreateView builds the view. onViewCreated wires the two view models and collects the billing
 * connection status. A Connected status loads the offer data and an Error status dismisses the
 * screen. Clicks and view-model navigation all pass through dispatchUiAction to purchase, restore,
 * redeem, retry or dismiss. Billing effects write user and billing prefs and mostly relaunch the
 * app. The order matters: source, title and ppType must be set in onCreate and the view in
 * onCreateView before onViewCreated uses them, and onDestroyView undoes the view-scoped setup.
 */
package com.cyvafen.premiumprocess.adesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.PurchaseSource
import com.cyvafen.model.premiumprocess.config.PPExperienceType
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.premiumprocess.HomePremiumProcessEvents
import com.cyvafen.premiumprocess.adesign.state.PremiumProcessState
import com.cyvafen.premiumprocess.adesign.state.UiAction
import com.cyvafen.premiumprocess.core.BillingViewModel
import com.cyvafen.premiumprocess.core.PurchaseState.Effect
import com.cyvafen.premiumprocess.core.PurchaseState.UiState
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.ProcessingOrderFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DetailExperiencePPFragment : Hilt_DetailExperiencePPFragment() {

    @Inject
    lateinit var billingRepository: BillingRepository

    /**
     * Scoped to this fragment. Its effect and state LiveData feed billingHandleEffect and
     * handleUiState.
     */
    private val billingViewModel: BillingViewModel by viewModels()

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * Passed to the view in onCreateView and cleared in onDestroyView.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var homePremiumProcessEvent: HomePremiumProcessEvents

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var billingPrefs: IBillingPrefs

    @Inject
    lateinit var redeemNavigationProvider: IRedeemCodeNavigationProvider

    @Inject
    lateinit var mtkPrefs: IMktPrefs

    private var snackIndefinite: Snackbar? = null

    /**
     * Set in onCreate from the "SOURCE" argument. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var source: Source

    /**
     * Read on first use. A missing key yields false, but absent arguments make requireArguments
     * throw.
     */
    private val isFromChoosePlan by lazy {
        requireArguments().getBoolean("KEY_PP_IS_FROM_CHOOSE_PLAN")
    }

    private val vm: ExperiencePremiumProcessViewModel by viewModels()
    private var title: String = ""
    /**
     * Non-null only between onCreateView and onDestroyView. Code that can run outside that window
     * uses ?. on it.
     */
    private var detailExperiencePPView: DetailExperiencePPView? = null

    /**
     * Overwritten in onCreate. If "pp.type" is absent the fallback is PLAY, not this initial
     * PLAY_LEARN.
     */
    private var ppType: Int = PPExperienceType.PLAY_LEARN.id

    /**
     * Enabled from the start. From the plan chooser it logs PP_BACK and pops this fragment.
     * Otherwise it sends Dismiss to the home events without popping.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isFromChoosePlan) {
                homePremiumProcessEvent.accept(HomePremiumProcessEvents.HomeEvent.Dismiss)
            } else {
                logPPBackEvent()
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Adds the redeem dialog over the activity's content view and puts it on the back stack, so
     * back removes it. commitAllowingStateLoss avoids a throw after state is saved.
     */
    private fun openRedeemCode() {
        val ft = parentFragmentManager.beginTransaction()
        ft.add(android.R.id.content, redeemNavigationProvider.provideRedeemCodeDialogFragment())
        ft.addToBackStack(null)
        ft.commitAllowingStateLoss()
    }

    companion object {

        private val TAG = DetailExperiencePPFragment::class.java.simpleName
        private val DEFAULT_UNSELECTED_PP_TYPE_ID = PPExperienceType.PLAY.id


        /**
         * The keys here must match those read in onCreate and isFromChoosePlan. Source goes in as
         * a Serializable because onCreate reads it with getSerializable.
         */
        fun newInstance(
            source: Source,
            title: String,
            ppType: Int,
            isFromChoosePlan: Boolean
        ) = DetailExperiencePPFragment().apply {
            arguments = bundleOf(
                Pair("SOURCE", source),
                Pair("TITLE", title),
                Pair("pp.type", ppType),
                Pair("KEY_PP_IS_FROM_CHOOSE_PLAN", isFromChoosePlan),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed.
        billingViewModel.effect.observe(viewLifecycleOwner) { event -> billingHandleEffect(event) }
        billingViewModel.state.observe(viewLifecycleOwner) { ppState -> handleUiState(ppState) }

        // Captured non-null right after onCreateView. The state lambda keeps this instance rather
        // than re-reading the field.
        val detailExperiencePPView = this.detailExperiencePPView!!
        vm.state.observe(viewLifecycleOwner) { state ->
            detailExperiencePPView.renderState(state)
        }

        vm.uiNavigation.observe(viewLifecycleOwner) { navigation ->
            dispatchUiAction(navigation)
        }
        logPPViewEvent()

        mtkPrefs.setCampaignTitle(title)

        // Waits until resumed, then collects the status only while the view is STARTED. Each new
        // Connected emission fetches again. Statuses other than Connected and Error are ignored.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingRepository.billingConnectionStatus.collect { status ->
                        if (status == BillingConnectionStatus.Connected) {
                            vm.fetchPremiumProcessData(PPExperienceType.fromId(ppType), source.value)
                        } else if (status is BillingConnectionStatus.Error) {
                            validateDismissAction()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the force-plan flags first, then shows ProcessingOrderFragment over the activity
     * content without a back-stack entry.
     */
    private fun processingPayment() {
        activeForceCreatePlanFlags()
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.add(
            android.R.id.content,
            ProcessingOrderFragment.newInstance(),
            "PROCESSING_FRAGMENT"
        )
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connecting here, before any view exists, lets the status flow collected in onViewCreated
        // report Connected. disconnect is called in onDestroyView.
        billingRepository.connect()
        lifecycle.addObserver(LifecycleLogger(TAG))

        requireArguments().apply {
            // A missing or non-Source "SOURCE" value makes this cast throw.
            source = getSerializable("SOURCE") as Source
            title = getString("TITLE", "")
            ppType = getInt("pp.type", DEFAULT_UNSELECTED_PP_TYPE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Promo-code and toddler flags are read once, when the view is built.
        val view = DetailExperiencePPAndroidView(
            layoutInflater = inflater,
            root = container,
            isPromoCodeActive = mtkPrefs.isPromoCodePPActive(),
            disposables = disposables,
            schedulerProvider = schedulerProvider,
            babyIsToddler = babyPrefs.isToddler()
        )

        view.setOnUiActionListener { action ->
            dispatchUiAction(action)
        }

        detailExperiencePPView = view

        return view.getViewRoot()
    }

    /**
     * ShowMessage shows a toast. Loading is translated into the screen's own
     * PremiumProcessState.Loading carrying the show flag.
     */
    private fun handleUiState(state: UiState) {
        when (state) {
            is UiState.ShowMessage -> showToastMsg(state.message)
            is UiState.Loading -> detailExperiencePPView?.renderState(
                PremiumProcessState.Loading(state.show)
            )
        }
    }

    private fun billingHandleEffect(event: Event<out Effect>) {
        // getContentIfNotHandled marks the event handled, so a redelivered one does nothing here.
        val effect = event.getContentIfNotHandled()
        // A null effect means this event was already consumed, so nothing happens.
        if (effect != null) {
            when (effect) {
                Effect.Dismiss -> {
                    //no-op
                }
                is Effect.ProcessingPayment -> {
                    processingPayment()
                }
                Effect.RetryBackendNotification -> {
                    billingPrefs.setStatusCode(4)//retry backend
                    // Both prefs are written before reLaunchApp so they are stored before the
                    // relaunch.
                    userPrefsV2.setAutoRetryPaymentNotification(true)
                    navigator.reLaunchApp()
                }

                is Effect.PaymentProcessed -> {
                    // Stores the purchase source and whether a learn SKU was bought, and sets the
                    // force-plan flags, all before relaunching.
                    userPrefsV2.setPurchaseSource(PurchaseSource.PremiumProcess.id)
                    userPrefsV2.setUserBecameLearn(effect.isLearnSku)

                    activeForceCreatePlanFlags()

                    navigator.reLaunchApp()
                }

                Effect.ActivationFailure -> {
                    // The toast is shown before the relaunch.
                    showToastMsg(R.string.ke_something_went_wrong)
                    navigator.reLaunchApp()
                }
            }
        }
    }

    /**
     * Called both when payment processing starts and when it completes, so both flags are set
     * either way.
     */
    private fun activeForceCreatePlanFlags() {
        userPrefsV2.setForceGenerateDAP(true)
        userPrefsV2.setForceGenerateOnDemandPlan(true)
    }

    private fun showToastMsg(messageRes: Int) {
        requireContext().toast(messageRes, Toast.LENGTH_LONG)
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start. onDestroyView removes it.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    /**
     * Logs PP_DISMISS and then sends Dismiss. Used by the dismiss click and by a billing
     * connection Error.
     */
    private fun validateDismissAction() {
        logPPDismissEvent()
        homePremiumProcessEvent.accept(HomePremiumProcessEvents.HomeEvent.Dismiss)
    }

    private fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnBuyClickListener -> {
                // Passes two sources: the one carried by the action and this screen's
                // source.value.
                billingViewModel.startPurchaseFlow(
                    action.sku,
                    requireActivity(),
                    action.source,
                    source.value
                )
            }
            is UiAction.OnRedeemCouponClickListener -> {
                openRedeemCode()
            }
            is UiAction.OnDismissClickListener -> {
                validateDismissAction()
            }
            is UiAction.OnRestoreClickListener -> {
                billingViewModel.restorePurchase()
            }
            is UiAction.OnRetryLoadData -> {
                fetchData()
            }
            is UiAction.OnOfferCardClick -> Unit // the plan chooser's action (ChoosePlanFragment)
        }
    }

    /**
     * The same call as the Connected path, used when the view asks to retry.
     */
    private fun fetchData() {
        vm.fetchPremiumProcessData(PPExperienceType.fromId(ppType), source.value)
    }

    private fun logPPViewEvent() {
        // PLAY maps to S_PP_PLAY and every other type to S_PP_PLAY_LEARN. For example, a missing
        // "pp.type" falls back to PLAY, so S_PP_PLAY is logged.
        val event = when (PPExperienceType.fromId(ppType)) {
            PPExperienceType.PLAY -> AnalyticEvent.S_PP_PLAY
            PPExperienceType.PLAY_LEARN -> AnalyticEvent.S_PP_PLAY_LEARN
            else -> AnalyticEvent.S_PP_PLAY_LEARN
        }

        val provides = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.CYVAFEN
        )

        eventLogger.logView(
            event,
            provides,
            mapOf(
                EventParam.PAYMENT_SOURCE to source.value,
                EventParam.TITLE to title
            )
        )
    }

    private fun logPPDismissEvent() {

        // Unlike the view event, this set includes LEANPLUM instead of CYVAFEN.
        val provides = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.LEANPLUM
        )

        // Same mapping as in logPPViewEvent: unknown types report as CYVAFEN_PLAY_LEARN.
        val param = when (PPExperienceType.fromId(ppType)) {
            PPExperienceType.PLAY -> Source.CYVAFEN_PLAY.value
            PPExperienceType.PLAY_LEARN -> Source.CYVAFEN_PLAY_LEARN.value
            else -> Source.CYVAFEN_PLAY_LEARN.value
        }

        eventLogger.logEvent(
            AnalyticEvent.PP_DISMISS,
            provides,
            mapOf(
                EventParam.SOURCE to param,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * Sent only on back from the plan chooser, to two providers, with just the source parameter.
     * It uses the same type mapping as the dismiss event.
     */
    private fun logPPBackEvent() {

        val provides = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
        )

        val param = when (PPExperienceType.fromId(ppType)) {
            PPExperienceType.PLAY -> Source.CYVAFEN_PLAY.value
            PPExperienceType.PLAY_LEARN -> Source.CYVAFEN_PLAY_LEARN.value
            else -> Source.CYVAFEN_PLAY_LEARN.value
        }

        eventLogger.logEvent(
            AnalyticEvent.PP_BACK,
            provides,
            mapOf(
                EventParam.SOURCE to param
            )
        )
    }

    /**
     * Order: dismiss any snackbar, clear view subscriptions and stop intercepting back. After
     * super, drop the view reference so later state callbacks no-op, then disconnect billing.
     */
    override fun onDestroyView() {
        snackIndefinite?.dismiss()
        disposables.clear()
        callback.remove()
        super.onDestroyView()
        detailExperiencePPView = null
        billingRepository.disconnect()
    }
}
