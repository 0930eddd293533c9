/*
 * Hosts a Compose paywall screen and connects it to billing. The billing connection is opened in
 * onCreate and closed in onDestroyView, and each Connected status loads the screen data through
 * PremiumProcessViewModel. Inside the Compose content, one-shot effects from BillingViewModel and
 * PremiumProcessViewModel arrive as LiveData and are turned into toasts, app relaunches, a
 * processing overlay or dismissal. User actions from the screen come back through
 * dispatchUiAction, which starts a purchase or restore, opens the redeem dialog or opens a legal
 * link. Every dismissal path, including back press, logs an analytics event and then posts Dismiss
 * to homePremiumProcessEvent.
 */
package com.cyvafen.premiumprocess.ddesign

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.PurchaseSource
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.premiumprocess.HomePremiumProcessEvents
import com.cyvafen.premiumprocess.core.BillingViewModel
import com.cyvafen.premiumprocess.core.PurchaseState
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessEffect
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessUiActions
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.ProcessingOrderFragment
import com.cyvafen.utilitiesandroid.eventbus.premiumprocess.InAppPurchaseEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PremiumProcessFragment : Hilt_PremiumProcessFragment() {

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var homePremiumProcessEvent: HomePremiumProcessEvents

    @Inject
    lateinit var billingPrefs: IBillingPrefs

    @Inject
    lateinit var inAppPurchaseEventBus: InAppPurchaseEventBus

    @Inject
    lateinit var redeemCodeNavigation: IRedeemCodeNavigationProvider

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var navigator: INavigator

    /**
     * It is connected in onCreate and disconnected in onDestroyView, and its connection status is
     * what triggers loading the paywall data.
     */
    @Inject
    lateinit var billingRepository: BillingRepository

    private val viewModel: PremiumProcessViewModel by viewModels()
    private val billingViewModel: BillingViewModel by viewModels()

    /**
     * This is read lazily from the arguments set by newInstance. requireArguments throws if there
     * are no arguments, and the cast fails if the key is missing or holds another type.
     */
    private val source by lazy { requireArguments().getSerializable("source") as Source }
    /**
     * If the key is absent this falls back to an empty string, so loadPremiumProcessData always
     * gets a non-null message.
     */
    private val dornetiaErrorMessage by lazy {
        requireArguments().getString(
            "key_dornetia_error",
            ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connecting here, before the view exists, lets billingConnectionStatus be collected from
        // onViewCreated.
        billingRepository.connect()
    }

    /**
     * The callback is enabled from creation, so while it is registered the back press dismisses
     * the paywall instead of the default back handling.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissPremiumProcess()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Collection begins only once the fragment is first resumed. It runs in the view's scope,
        // and repeatOnLifecycle restarts it every time the view reaches STARTED, so a Connected
        // status seen on a later restart calls loadPremiumProcessData again.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingRepository.billingConnectionStatus.collect { connectionStatus ->
                        if (connectionStatus == BillingConnectionStatus.Connected) {
                            // For example, with source PROGRESS_IA and no error argument, a
                            // Connected status loads the data with (PROGRESS_IA, "").
                            viewModel.loadPremiumProcessData(source, dornetiaErrorMessage)
                        } else if (connectionStatus is BillingConnectionStatus.Error) {
                            // Error statuses are only logged, and any other status is ignored, so
                            // the screen stays without loaded data until a Connected status
                            // arrives.
                            Timber.e(Throwable("Billing connection error: ${connectionStatus.message}"))
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The callback is added without a lifecycle owner, so it stays registered until
        // callback.remove() in onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {

        // BillingViewModel
        val billingEffectViewEvent by billingViewModel.effect.observeAsState()
        val billingEffectState by billingViewModel.state.observeAsState()

        // PremiumProcessViewModel
        val premiumProcessEffectViewEvent by viewModel.effect.observeAsState()
        // Each LaunchedEffect restarts when its observed value changes. The Event wrapper decides
        // whether the content still needs to be acted on.
        LaunchedEffect(billingEffectViewEvent) {
            billingEffectViewEvent?.let {
                billingHandleEffect(it)
            }
        }

        LaunchedEffect(billingEffectState) {
            billingEffectState?.let {
                handleUiState(it)
            }
        }

        LaunchedEffect(premiumProcessEffectViewEvent) {
            premiumProcessEffectViewEvent?.let {
                handleEffect(it)
            }
        }

        // The width in dp picks the offer card font size. For example, 360 falls in smallScreen,
        // 380 falls in mediumScreen (361..420), and 421 or more uses largeFontSize.
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        val fontSize = when (screenWidthDp) {
            in smallScreen -> smallFontSize
            in mediumScreen -> mediumFontSize
            else -> largeFontSize
        }
        ProvideOfferCardFontSizes(fontSize) {
            PremiumProcessScreen(
                model = viewModel,
                onUiAction = ::dispatchUiAction,
            )
        }
    }

    private fun billingHandleEffect(event: Event<PurchaseState.Effect>) {
        // getContentIfNotHandled marks the event handled, so a redelivered one is ignored.
        when (val effect = event.getContentIfNotHandled() ?: return) {
            PurchaseState.Effect.Dismiss -> {
                // No action on dismiss
            }

            is PurchaseState.Effect.ProcessingPayment -> {
                // An in-app purchase only shows a toast, while any other purchase also sets the
                // plan flags and adds the processing overlay.
                if (effect.isInAppPurchase) {
                    showToastMsg(R.string.payment_order_processing)
                } else {
                    showProcessingUi()
                }
            }

            PurchaseState.Effect.RetryBackendNotification -> {
                relaunchAndRetryNotification()
            }

            is PurchaseState.Effect.PaymentProcessed -> {
                // A finished in-app purchase notifies inAppPurchaseEventBus and closes the
                // paywall. Any other purchase records PremiumProcess as the purchase source and
                // relaunches the app.
                if (effect.isInAppPurchase) {
                    showToastMsg(R.string.congrats_for_you_purchase)
                    inAppPurchaseEventBus.accept(Unit)
                    dismissPremiumProcess()
                } else {
                    userPrefs.purchaseSource = PurchaseSource.PremiumProcess.id
                    showPaymentProcessedUi(effect.isLearnSku)
                }
            }

            PurchaseState.Effect.ActivationFailure -> showActivationFailureUi()
        }

    }

    /**
     * Both UiState branches are empty, so state changes reach the fragment but change nothing
     * here.
     */
    private fun handleUiState(state: PurchaseState.UiState) {
        when (state) {
            is PurchaseState.UiState.Loading -> {
            }

            is PurchaseState.UiState.ShowMessage -> {
            }
        }
    }

    private fun relaunchAndRetryNotification() {
        // Both prefs are written before reLaunchApp is called, so they are already set when the
        // relaunch is requested.
        billingPrefs.statusCode = 4
        userPrefs.autoRetryPaymentNotification = true
        navigator.reLaunchApp()
    }

    private fun showActivationFailureUi() {
        showToastMsg(R.string.ke_something_went_wrong)
        navigator.reLaunchApp()
    }

    private fun showToastMsg(@StringRes resId: Int) {
        requireContext().toast(resId, Toast.LENGTH_LONG)
    }

    private fun showProcessingUi() {
        showToastMsg(R.string.payment_order_processing)
        // The force-generate flags are set before the ProcessingOrderFragment overlay is added on
        // top of the activity content. commitAllowingStateLoss lets the add go through even after
        // the activity state has been saved.
        activeForceCreatePlanFlags()
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProcessingOrderFragment.newInstance())
            .commitAllowingStateLoss()
    }

    private fun activeForceCreatePlanFlags() {
        userPrefs.setForceGenerateDAP(true)
        userPrefs.setForceGenerateOnDemandPlan(true)
    }

    private fun showPaymentProcessedUi(isLearnSku: Boolean) {
        userPrefs.setUserBecameLearn(isLearnSku)
        // A purchase that started from PROGRESS_IA relaunches straight into the Progress
        // destination, and every other source does a plain relaunch.
        if (source == Source.PROGRESS_IA) navigator.reLaunchAndNavigate(Destination.Progress()) else navigator.reLaunchApp()
    }

    private fun handleEffect(event: Event<PremiumProcessEffect>) {
        // Unlike billingHandleEffect, this method only peeks, so the event's handled flag is never
        // set here. Only Dismiss has an effect.
        if (event.hasBeenHandled) return
        if (event.peekContent() == PremiumProcessEffect.Dismiss) {
            dismissPremiumProcess()
        }
    }

    private fun dispatchUiAction(actions: PremiumProcessUiActions) {
        when (actions) {
            is PremiumProcessUiActions.DismissClick -> dismissPremiumProcess()
            is PremiumProcessUiActions.PrivacyPolicy -> openUrl(getString(PRIVACY_POLICY_URL_RESOURCE))
            is PremiumProcessUiActions.TermsAndConditionsClick -> openUrl(
                getString(TERMS_CONDITIONS_URL_RESOURCE)
            )

            is PremiumProcessUiActions.PurchaseSku -> {
                // The action carries its own purchase source, and the fragment's source value is
                // passed alongside it as a separate argument.
                billingViewModel.startPurchaseFlow(
                    actions.sku,
                    requireActivity(),
                    actions.source,
                    source.value
                )
            }

            is PremiumProcessUiActions.RestorePurchaseClick -> billingViewModel.restorePurchase()
            is PremiumProcessUiActions.RedeemPromoCodeClick -> launchPromoCodeView()
        }
    }

    private fun openUrl(url: String) {
        // URLs that fail URLUtil.isValidUrl are only logged, so nothing opens and the user sees no
        // message.
        if (URLUtil.isValidUrl(url)) {
            val params = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.cyvafenMainShade5
                    )
                ).build()

            // The Custom Tab uses the app shade as its toolbar color and launches from the
            // fragment's context.
            CustomTabsIntent.Builder().apply {
                setDefaultColorSchemeParams(params)
            }
                .build()
                .launchUrl(requireContext(), Uri.parse(url))
        } else {
            Timber.i("SingUpFragment: Invalid url")
        }
    }

    private fun launchPromoCodeView() {
        // The redeem dialog is shown in childFragmentManager with no tag, so its lifetime is tied
        // to this fragment.
        redeemCodeNavigation.provideRedeemCodeDialogFragment().show(childFragmentManager, null)
    }

    /**
     * The analytics event is logged before Dismiss is posted. This method does not remove the
     * fragment itself, so closing it depends on whoever handles the Dismiss event.
     */
    private fun dismissPremiumProcess() {
        sendDismissEvent()
        homePremiumProcessEvent.accept(HomePremiumProcessEvents.HomeEvent.Dismiss)
    }

    /**
     * The source value and the user experience type are sent to both Mixpanel and Firebase.
     */
    private fun sendDismissEvent() {
        eventLogger.logEvent(
            AnalyticEvent.PP_DISMISS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    override fun onDestroyView() {
        // The back callback is removed here, pairing with the add in onStart, and the billing
        // connection opened in onCreate is closed after the view is destroyed.
        callback.remove()
        super.onDestroyView()
        disposables.clear()
        billingRepository.disconnect()
    }

    companion object {
        private val TAG = PremiumProcessFragment::class.java.simpleName

        private val PRIVACY_POLICY_URL_RESOURCE = R.string.privacy_policy_url
        private val TERMS_CONDITIONS_URL_RESOURCE = R.string.terms_and_conditions_url

        /**
         * Both ranges are inclusive and in dp, so every width up to 420 falls in one of them, and
         * anything wider gets the large font size.
         */
        private val smallScreen = 0..360
        private val mediumScreen = 361..420

        /**
         * The argument keys must match the lazy readers above. Source is put in the Bundle as a
         * Serializable, and the error message is put in as a String.
         */
        fun newInstance(
            source: Source,
            dornetiaErrorMessage: String,
        ): PremiumProcessFragment {
            // The argument keys must match the ones read by source and dornetiaErrorMessage.
            return PremiumProcessFragment().apply {
                arguments = bundleOf(
                    "source" to source,
                    "key_dornetia_error" to dornetiaErrorMessage
                )
            }
        }
    }
}
