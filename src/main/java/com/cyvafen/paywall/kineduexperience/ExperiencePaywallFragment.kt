/*
 * Hosts a paywall screen: it reads a flow, a cache flag and an optional paywall type id from its
 * arguments, builds a view that emits UiAction values, and sends every action, whether from the
 * view or from the view model's uiNavigation, through dispatchUiAction to billing, analytics or a
 * fragment replacement. Arguments must be parsed in onCreate before onViewCreated picks between
 * loading from cache and fetching. The view reference lives only from onCreateView to
 * onDestroyView. The flags isDismissPressed and isClickBackEventActive are set along the way and
 * decide in onDestroyView whether a back event is logged.
 */
package com.cyvafen.paywall.kineduexperience

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.config.PaywallExperienceType
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IOnDemandNavigationProvider
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.paywall.R
import com.cyvafen.paywall.kineduexperience.state.UiAction
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ExperiencePaywallFragment : DaggerFragment() {
    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var redeemCodeNavigation: IRedeemCodeNavigationProvider

    @Inject
    lateinit var onDemandBillingNavigationProvider: IOnDemandNavigationProvider

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Built lazily on first access in onViewCreated, by which point DaggerFragment has injected
     * viewModelFactory during onAttach.
     */
    private val vm: ExperiencePaywallViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var paywallType: PaywallExperienceType? = null
    /**
     * -1 means the arguments carried no paywall type, so paywallType stays null.
     */
    private var selectedPaywallId = -1
    private var experiencePaywallView: ExperiencePaywallView? = null
    private lateinit var flow: Flow
    /**
     * Set by a dismiss click and cleared by logOnBackEvent, so a dismissal is not also counted as
     * a back press.
     */
    private var isDismissPressed = false
    /**
     * Turned off by every branch that leaves the screen on purpose (plan screen, load failure,
     * payment result), so leaving that way logs no back event.
     */
    private var isClickBackEventActive = true
    private var isFromCache = false

    override fun onAttach(context: Context) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Both newInstance overloads put a Flow under this key; a bundle without one fails here,
        // because the cast of a missing value to the non-null Flow throws.
        flow = args.getSerializable("flow") as Flow
        isFromCache = args.getBoolean("paywall.load.from.cache")
        selectedPaywallId = args.getInt("paywall.type", -1)
        // The type is resolved only when an id was passed; for example, arguments built by
        // newInstance(flow) give -1 here and leave paywallType null.
        if (selectedPaywallId != -1) {
            paywallType = PaywallExperienceType.fromId(args.getInt("paywall.type", PaywallExperienceType.PLAY_LEARN.id))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The injected disposables are shared with the view and cleared in onDestroyView.
        experiencePaywallView = ExperiencePaywallAndroidView(inflater, container, babyPrefs.isToddler(), disposables).apply {
            setOnUiActionListener { uiAction -> dispatchUiAction(uiAction) }
        }
        return experiencePaywallView!!.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = vm.state
        val owner = viewLifecycleOwner
        val androidView = experiencePaywallView!!
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again if the view is recreated.
        state.observe(owner, androidView::renderState)
        vm.uiNavigation.observe(owner, this::dispatchUiAction)

        // The cache path needs both the flag and a resolved type; isFromCache true with no type
        // falls back to fetching, with a null area name.
        if (isFromCache && paywallType != null) {
            vm.getPaywallDataFromCache(selectedPaywallId, paywallType!!)
        } else {
            vm.fetchPaywallData(paywallType?.areaName)
        }
    }

    /**
     * Single router for actions from the view listener and from vm.uiNavigation; each branch
     * either calls the view model, logs an event, or replaces the screen.
     */
    private fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnBuyClickListener -> {
                launchBillingProvider(uiAction.sku, uiAction.source)
            }
            is UiAction.OnFetchSkuDetailListener -> vm.loadSkuDetails(uiAction.sku)
            is UiAction.OnLogPaywallScreenEventListener -> logPaywallScreenEvent(uiAction.type)
            UiAction.OnNavigateToDap -> {
                isClickBackEventActive = false
                moveToCreatingPlanScreen(getIAFlow())
            }
            UiAction.OnLoadPaywallFail -> {
                logLoadPaywallError()
                isClickBackEventActive = false
                moveToCreatingPlanScreen(getIAFlow())
            }
            UiAction.OnNavigateToPaywallHome -> launchLocalHomePaywall()
            UiAction.OnDismissClickListener -> skipPaywall()
            UiAction.OnRedeemCouponClickListener -> launchPromoCodeView()
            UiAction.OnPaymentConfirmationSuccess -> {
                // True for LEARN and PLAY_LEARN, false for PLAY or a null type.
                userPrefsV2.setUserBecameLearn(
                    paywallType == PaywallExperienceType.LEARN || paywallType == PaywallExperienceType.PLAY_LEARN
                )
                isClickBackEventActive = false
                userPrefsV2.setShowConfirmationScreen(true)
                navigator.reLaunchApp()
            }
            UiAction.OnPaymentConfirmationFail -> {
                isClickBackEventActive = false
                navigator.reLaunchApp()
            }
        }
    }

    private fun logPaywallScreenEvent(type: Int) {
        val event = when (type) {
            // Unknown ids, including types added without a case here, are logged as
            // S_PAYWALL_NOT_FOUND.
            PaywallExperienceType.PLAY.id -> AnalyticEvent.S_PAYWALL_PLAY
            PaywallExperienceType.PLAY_LEARN.id -> AnalyticEvent.S_PAYWALL_PLAY_LEARN
            PaywallExperienceType.LEARN.id -> AnalyticEvent.S_PAYWALL_LEARN
            else -> AnalyticEvent.S_PAYWALL_NOT_FOUND
        }

        eventLogger.logEvent(
            event,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE),
            mapOf(EventParam.SOURCE to vm.paywallSource)
        )
    }

    private fun launchBillingProvider(sku: String, source: String) {
        // The interaction is recorded before the purchase starts, so it holds even if the purchase
        // is cancelled.
        userPrefsV2.setUserInteractedWithPaywall(true)
        vm.onPurchaseButtonPressed(requireActivity(), sku, source)
    }

    private fun skipPaywall() {
        logDismissPaywallEvent()
        // Suppresses the back event that onDestroyView would otherwise log once the screen is
        // removed.
        isDismissPressed = true
        userPrefsV2.setUserInteractedWithPaywall(true)
        // Flows other than IA and Promo only log the dismissal and set the flags; the screen stays
        // in place.
        when (flow) {
            is Flow.IA -> moveToCreatingPlanScreen(flow as Flow.IA)
            is Flow.Promo -> {
                requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {}
        }
    }

    private fun launchLocalHomePaywall() {
        launchPaywall(onDemandBillingNavigationProvider.providePaywallOnDemandHomeFragment(Source.PAYWALL, getIAFlow()))
    }

    private fun getIAFlow(): Flow.IA {
        // Only the first baby is filled in from babyPrefs; the second name and gender are null.
        return Flow.IA(Source.SKIP_IA, babyPrefs.getBabyName(), babyPrefs.getBabyGender(), null, null)
    }

    private fun launchPaywall(fragment: Fragment) {
        // Uses the parent fragment manager, while moveToCreatingPlanScreen uses the activity's
        // manager; both replace android.R.id.content.
        val manager = parentFragmentManager
        val ft = manager.beginTransaction()
        ft.replace(android.R.id.content, fragment)
        // Commits even after the state has been saved, accepting that the transaction may be lost
        // if the activity is restored.
        ft.commitAllowingStateLoss()
    }

    private fun launchPromoCodeView() {
        val dialog: DialogFragment = redeemCodeNavigation.provideRedeemCodeDialogFragment()
        // Request code for the redeem code dialog result
        dialog.setTargetFragment(this, 617)
        dialog.show(requireActivity().supportFragmentManager, null)
    }


    private fun moveToCreatingPlanScreen(ia: Flow.IA) {
        val manager = requireActivity().supportFragmentManager
        val ft = manager.beginTransaction()
        // The four animations cover enter, exit, and the pop enter and pop exit if this
        // replacement is popped later.
        ft.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
        ft.replace(
            android.R.id.content,
            iaNavigationProvider.provideCreatingPlanLoaderFragment(
                Type.AFTER_PAYWALL,
                ia.baby1Name,
                ia.baby1Gender,
                ia.baby2Name,
                ia.baby2Gender
            )
        )
        ft.commitAllowingStateLoss()
    }


    private fun logOnBackEvent() {
        // Resets the dismiss flag so that a later view of this instance starts clean.
        isDismissPressed = false
        eventLogger.logEvent(
            AnalyticEvent.PAYWALL_BACK,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to vm.paywallSource)
        )
    }

    private fun logLoadPaywallError() {
        eventLogger.logEvent(
            AnalyticEvent.LOAD_PAYWALL_ERROR_DEBUG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.TYPE to paywallType?.areaName.toString())
        )
    }

    private fun logDismissPaywallEvent() {
        // Maps the flow to the TYPE parameter: IA gives Source.IA, Promo gives Source.PROMO, and
        // any other flow gives Source.OB.
        val source = if (flow is Flow.IA) {
            Source.IA
        } else if (flow is Flow.Promo) {
            Source.PROMO
        } else {
            Source.OB
        }
        eventLogger.logEvent(
            AnalyticEvent.PAYWALL_DISMISS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE),
            mapOf(EventParam.TYPE to source.value, EventParam.SOURCE to vm.paywallSource)
        )
    }

    override fun onPause() {
        eventLogger.logViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        // Runs before the disposables are cleared and the view is released, while the flags still
        // describe how the screen was left.
        validateBackEvent(isFromCache)
        disposables.clear()
        super.onDestroyView()
        // Dropping the view after super.onDestroyView lets the inflated hierarchy be collected
        // while the fragment instance survives.
        experiencePaywallView = null
    }

    private fun validateBackEvent(isFromCache: Boolean) {
        // A back event is logged only for paywalls loaded from cache and left neither by dismiss
        // nor by a navigation branch that cleared isClickBackEventActive.
        if (!isDismissPressed && isClickBackEventActive && isFromCache) {
            logOnBackEvent()
        }
    }

    companion object {
        private val TAG = ExperiencePaywallFragment::class.java.simpleName

        /**
         * Builds a fragment with no paywall type, so it always fetches fresh data with a null area
         * name.
         */
        fun newInstance(flow: Flow): ExperiencePaywallFragment {
            return ExperiencePaywallFragment().apply {
                arguments = bundleOf("flow" to flow)
            }
        }

        /**
         * paywallType is a PaywallExperienceType id; passing -1 behaves like the single-argument
         * overload even when isFromCache is true.
         */
        fun newInstance(flow: Flow, paywallType: Int, isFromCache: Boolean): ExperiencePaywallFragment {
            return ExperiencePaywallFragment().apply {
                arguments = bundleOf(
                    "flow" to flow,
                    "paywall.type" to paywallType, "paywall.load.from.cache" to isFromCache
                )
            }
        }
    }
}
