/*
 * Shows a paywall screen whose layout comes from PremiumProcessViewModel and whose purchases and
 * restores go through BillingViewModel; once a payment is processed or activation fails, the app
 * is relaunched. The billing connection opens in onCreate and closes in onDestroyView. Only after
 * the repository reports Connected does the screen ask the view model for its design data, and a
 * connection Error dismisses it. The design data is spread over three Groupie sections in one
 * adapter, and their items call back into dispatchUiAction. Every dismissal path logs an analytics
 * event and then publishes a Dismiss event for the home screen.
 */
package com.cyvafen.premiumprocess.bdesign

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.experience.models.pp.v2.BDesign
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.paywall.PurchaseSource
import com.cyvafen.navigation.INavigator
import com.cyvafen.premiumprocess.HomePremiumProcessEvents
import com.cyvafen.premiumprocess.bdesign.items.AvailableOffersItem
import com.cyvafen.premiumprocess.bdesign.items.FamilyAccountsDisclaimerItem
import com.cyvafen.premiumprocess.bdesign.items.HeaderImageItem
import com.cyvafen.premiumprocess.bdesign.items.RestoreAndPrivacyItem
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessEffect
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessState
import com.cyvafen.premiumprocess.bdesign.state.PremiumProcessUiActions
import com.cyvafen.premiumprocess.core.BillingViewModel
import com.cyvafen.premiumprocess.core.PurchaseState
import com.cyvafen.premiumprocess.databinding.FragmentPremiumProcessDesignBBinding
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.ProcessingOrderFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PremiumProcessFragment : Hilt_PremiumProcessFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentPremiumProcessDesignBBinding? = null

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var homePremiumProcessEvent: HomePremiumProcessEvents

    @Inject
    lateinit var billingPrefs: IBillingPrefs

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var billingRepository: BillingRepository

    internal val premiumProcessViewModel: PremiumProcessViewModel by viewModels()
    private val billingViewModel: BillingViewModel by viewModels()

    /**
     * Throws if read while _binding is null; handleUiState relies on its observer being tied to
     * viewLifecycleOwner so it only runs while the view is alive.
     */
    private val binding get() = _binding!!
    private val headerImageSection = Section()
    private val tabsSection = Section()
    private val bottomButtonsSection = Section()
    /**
     * The sections are added once, in header, tabs, bottom order, so items keep that vertical
     * order whenever they are added to a section.
     */
    private val groupieAdapter = GroupieAdapter().apply {
        addAll(listOf(headerImageSection, tabsSection, bottomButtonsSection))
    }
    /**
     * Enabled from creation, so a back press always dismisses through dismissPremiumProcess
     * instead of the default back behaviour.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissPremiumProcess()
        }
    }

    /**
     * Reads the argument stored by newInstance under "source"; requireArguments throws if the
     * fragment has no arguments, and the cast fails if the value is not a Source.
     */
    private val source: Source by lazy {
        requireArguments().getSerializable("source") as Source
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are registered again for a new view.
        billingViewModel.effect.observe(viewLifecycleOwner, ::billingHandleEffect)
        billingViewModel.state.observe(viewLifecycleOwner, ::handleUiState)
        premiumProcessViewModel.effect.observe(viewLifecycleOwner, ::handleEffect)

        // The collector starts once the fragment is resumed, then runs while the view is at least
        // STARTED and restarts each time it returns to STARTED.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    premiumProcessViewModel.state.collect {
                        renderState(it)
                    }
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every Connected emission triggers a fetch, so the design data is requested
                    // only after billing is connected; statuses other than Connected and Error are
                    // ignored.
                    billingRepository.billingConnectionStatus.collect{ connection ->
                        when (connection) {
                            BillingConnectionStatus.Connected -> {
                                premiumProcessViewModel.fetchPremiumProcessData()
                            }
                            is BillingConnectionStatus.Error -> {
                                // Wraps Dismiss in a fresh Event so a connection error takes the
                                // same path as a view model dismiss effect.
                                handleEffect(Event(PremiumProcessEffect.Dismiss))
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds ProcessingOrderFragment over the activity's content view through the activity's
     * fragment manager, so it is not tied to this fragment's view; commitAllowingStateLoss lets
     * the add go through even after state has been saved.
     */
    private fun showProcessingUi() {
        requireContext().toast(R.string.payment_order_processing, Toast.LENGTH_LONG)
        activeForceCreatePlanFlags()
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(android.R.id.content, ProcessingOrderFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with disconnect in onDestroyView; the collector in onViewCreated waits for the
        // resulting Connected status.
        billingRepository.connect()
    }


    override fun onAttach(context: Context) {
        // Registered before super.onAttach so the logger is in place before the later lifecycle
        // events.
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // Registered without a lifecycle owner, so it stays active until callback.remove() runs in
        // onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView nulls the binding, so each new view is inflated fresh, and the shared
        // adapter is attached to the new RecyclerView.
        if (_binding == null) {
            _binding = FragmentPremiumProcessDesignBBinding.inflate(inflater, container, false)
        }
        binding.rvContainer.adapter = groupieAdapter
        return binding.root
    }

    @VisibleForTesting
    internal fun handleUiState(state: PurchaseState.UiState) {
        when (state) {
            is PurchaseState.UiState.ShowMessage -> showToastMsg(state.message)
            is PurchaseState.UiState.Loading -> {
                binding.progress.isVisible = state.show
            }
            else -> Unit
        }
    }


    @VisibleForTesting
    internal fun billingHandleEffect(event: Event<PurchaseState.Effect>) {
        // getContentIfNotHandled marks the event handled, so a replayed value does not repeat
        // navigation or toasts.
        when (val effect = event.getContentIfNotHandled() ?: return) {
            // A billing Dismiss is ignored here; the screen closes only through
            // PremiumProcessEffect, back press or a dismiss click.
            PurchaseState.Effect.Dismiss -> Unit
            is PurchaseState.Effect.ProcessingPayment -> showProcessingUi()
            PurchaseState.Effect.RetryBackendNotification -> relaunchAndRetryNotification()
            is PurchaseState.Effect.PaymentProcessed -> {
                // The purchase source is stored before showPaymentProcessedUi relaunches the app.
                userPrefs.setPurchaseSource(PurchaseSource.PremiumProcess.id)
                showPaymentProcessedUi(effect.isLearnSku)
            }
            PurchaseState.Effect.ActivationFailure -> showActivationFailureUi()
            else -> Unit
        }
    }


    private fun relaunchAndRetryNotification() {
        // Both prefs are written before reLaunchApp so the relaunched app can read them.
        billingPrefs.setStatusCode(4)
        userPrefsV2.setAutoRetryPaymentNotification(true)
        navigator.reLaunchApp()
    }

    private fun showActivationFailureUi() {
        showToastMsg(R.string.ke_something_went_wrong)
        navigator.reLaunchApp()
    }

    private fun showToastMsg(@StringRes message: Int) {
        requireContext().toast(message, Toast.LENGTH_LONG)
    }

    /**
     * Turns on both forced plan-generation flags; it is called only when payment processing
     * starts.
     */
    private fun activeForceCreatePlanFlags() {
        userPrefsV2.setForceGenerateDAP(true)
        userPrefsV2.setForceGenerateOnDemandPlan(true)
    }


    private fun showPaymentProcessedUi(isLearnSKU: Boolean) {
        userPrefs.setUserBecameLearn(isLearnSKU)
        navigator.reLaunchApp()
    }

    @VisibleForTesting
    internal fun handleEffect(event: Event<PremiumProcessEffect>) {
        // Uses hasBeenHandled plus peekContent, which reads the content without consuming it,
        // unlike the billing handler.
        if (event.hasBeenHandled) return
        when (event.peekContent()) {
            PremiumProcessEffect.Dismiss -> dismissPremiumProcess()
        }
    }

    private fun dismissPremiumProcess() {
        // Analytics is logged before the home screen is told to dismiss; back press, DismissClick
        // and a Dismiss effect all end up here.
        sendDismissEvent()
        homePremiumProcessEvent.accept(HomePremiumProcessEvents.HomeEvent.Dismiss)
    }

    private fun sendDismissEvent() {
        // One PP_DISMISS event goes to all three providers with the screen's source value and the
        // type from userExperienceHelper.
        val providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM)
        val params = mapOf(
            EventParam.SOURCE to source.value,
            EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
        )
        eventLogger.logEvent(AnalyticEvent.PP_DISMISS, providers, params)
    }

    private fun renderState(state: PremiumProcessState) {
        // Error and Loading render nothing; only RenderPremiumProcess adds items to the sections.
        when (state){
            PremiumProcessState.Error -> Unit
            is PremiumProcessState.Loading -> Unit
            is PremiumProcessState.RenderPremiumProcess -> displayPremiumProcess(state.designData)
        }
    }

    private fun displayPremiumProcess(design: BDesign){
        headerImageSection.apply {
            // The items share the injected disposables, which onDestroyView clears, and report
            // taps through dispatchUiAction.
            add(HeaderImageItem(design.images, babyPrefs.isToddler(), ::dispatchUiAction, disposables))
        }
        tabsSection.apply {
            add(AvailableOffersItem(design, babyPrefs.isToddler(), ::dispatchUiAction, disposables))
        }
        bottomButtonsSection.apply {
            // The family accounts disclaimer is added only when the design enables it, and then
            // sits above the restore and privacy item.
            if (design.showFamilyAccount){
                add(FamilyAccountsDisclaimerItem(design.familyAccountText))
            }
            add(RestoreAndPrivacyItem(::dispatchUiAction, disposables))
        }
    }


    companion object {
        /**
         * Puts the source into the arguments bundle under "source", where the lazy source property
         * reads it back with getSerializable.
         */
        fun newInstance(
            source: Source
        ): PremiumProcessFragment = PremiumProcessFragment().apply {
            val bundle = bundleOf("source" to source)
            arguments = bundle
        }

        private val TAG = PremiumProcessFragment::class.java.simpleName
        /**
         * These hold resource ids; getString resolves them to URLs only when a link is tapped.
         */
        private val PRIVACY_POLICY_URL_RESOURCE = R.string.privacy_policy_url
        private val TERMS_CONDITIONS_URL_RESOURCE = R.string.terms_and_conditions_url
    }


    internal fun dispatchUiAction(actions: PremiumProcessUiActions) {
        when (actions) {
            is PremiumProcessUiActions.PurchaseSku -> {
                // Passes both the source carried by the action and the source value this screen
                // was opened with.
                billingViewModel.startPurchaseFlow(actions.sku, requireActivity(), actions.source, source.value)
            }

            PremiumProcessUiActions.TermsConditionsClick -> {
                openUrl(getString(TERMS_CONDITIONS_URL_RESOURCE))
            }

            PremiumProcessUiActions.PrivacyPolicyClick -> {
                openUrl(getString(PRIVACY_POLICY_URL_RESOURCE))
            }

            PremiumProcessUiActions.RestorePurchaseClick -> {
                billingViewModel.restorePurchase()
            }

            PremiumProcessUiActions.DismissClick -> dismissPremiumProcess()
        }
    }

    private fun openUrl(url: String) {
        // Invalid URLs are only logged; valid ones open in a Custom Tab whose toolbar uses the app
        // colour.
        if (URLUtil.isValidUrl(url)) {
            requireContext().let { context ->
                val colorSchemeParams = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.cyvafenMainShade5))
                    .build()
                val intent = CustomTabsIntent.Builder().apply {
                    setDefaultColorSchemeParams(colorSchemeParams)
                }.build()
                intent.launchUrl(context, Uri.parse(url))
            }
        } else {
            Timber.i("SingUpFragment: Invalid url")
        }
    }


    override fun onDestroyView() {
        // The back callback is removed and the items' disposables cleared while the view still
        // exists, the binding is dropped after super, and billing is disconnected to match connect
        // in onCreate.
        callback.remove()
        disposables.clear()
        super.onDestroyView()
        _binding = null
        billingRepository.disconnect()
    }

}
