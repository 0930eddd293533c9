/*
 * Shows a paywall screen built from a design payload and sends purchases through a billing view
 * model. Billing connects in onCreate, and when the repository reports Connected,
 * PremiumProcessViewModel fetches the design; a connection error dismisses the screen instead.
 * Each RenderPremiumProcess state fills three Groupie sections (image, bullets, action buttons)
 * that share one adapter. Button taps return through dispatchUiAction to buy, dismiss or redeem a
 * code. Billing effects drive toasts, a processing overlay, preference flags and app relaunches.
 * onDestroyView drops every view-bound object and disconnects billing.
 */
package com.cyvafen.premiumprocess.cdesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.experience.models.pp.v2.CDesign
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.premiumprocess.HomePremiumProcessEvents
import com.cyvafen.premiumprocess.cdesign.items.ActionButtonsItem
import com.cyvafen.premiumprocess.cdesign.items.BulletItem
import com.cyvafen.premiumprocess.cdesign.items.ImageItem
import com.cyvafen.premiumprocess.cdesign.state.Effect
import com.cyvafen.premiumprocess.cdesign.state.State
import com.cyvafen.premiumprocess.cdesign.state.UiAction
import com.cyvafen.premiumprocess.core.BillingViewModel
import com.cyvafen.premiumprocess.core.PurchaseState
import com.cyvafen.premiumprocess.databinding.FragmentPremiumProcessDesignCBinding
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.ProcessingOrderFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
internal class PremiumProcessFragment : Hilt_PremiumProcessFragment() {
    companion object {
        private val TAG = PremiumProcessFragment::class.java.simpleName

        /**
         * The source goes into the arguments under "source", and the lazy source property reads it
         * back with the same key through getSerializable, so both keys must stay in step.
         */
        fun newInstance(
            source: Source,
        ) = PremiumProcessFragment().apply {
            arguments = bundleOf(
                "source" to source,
            )
        }
    }

    /**
     * The adapter and sections are created together in onCreateView and set back to null in
     * onDestroyView, so outside that window they are null and the safe calls below do nothing.
     */
    private var adapter: GroupieAdapter? = null
    private var imageSection: Section? = null
    private var bulletsSection: Section? = null
    private var buttonsSection: Section? = null
    private var _binding: FragmentPremiumProcessDesignCBinding? = null
    /**
     * checkNotNull throws IllegalStateException if binding is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: PremiumProcessViewModel by viewModels()

    /**
     * This container is handed to every ActionButtonsItem, and onDestroyView clears it.
     */
    @Inject
    lateinit var compositeDisposables: CompositeDisposable

    /**
     * The arguments are read on first access, which fails if the fragment was not built through
     * newInstance or the "source" entry is missing.
     */
    private val source: Source by lazy { requireArguments().getSerializable("source") as Source }
    private val billingViewModel: BillingViewModel by viewModels()

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var mtkPrefs: IMktPrefs

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var redeemCodeNavigation: IRedeemCodeNavigationProvider

    @Inject
    lateinit var homePremiumProcessEvent: HomePremiumProcessEvents

    @Inject
    lateinit var billingPrefs: IBillingPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var billingRepository: BillingRepository

    /**
     * The callback is enabled from the start, registered in onStart and removed in onDestroyView,
     * so back presses dismiss the paywall only while it is registered.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissPremiumProcess()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // These observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed.
        billingViewModel.effect.observe(viewLifecycleOwner, ::billingHandleEffect)
        billingViewModel.state.observe(viewLifecycleOwner, ::handleUiState)

        // Collection starts only once the fragment is resumed. It then runs while the view
        // lifecycle is at least STARTED: it is cancelled on stop and restarts on the next start.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect {
                        renderState(it)
                    }
                }
            }
        }

        viewModel.effect.observe(viewLifecycleOwner, ::handleEffect)

        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only Connected and Error are acted on; the when is a statement, so any other
                    // status is ignored.
                    billingRepository.billingConnectionStatus.collect { connectionState ->
                        when (connectionState) {
                            BillingConnectionStatus.Connected -> {
                                viewModel.fetchPremiumProcessData()
                            }

                            is BillingConnectionStatus.Error -> {
                                // Dismiss is wrapped in a fresh Event so it passes through the
                                // same hasBeenHandled check as the view model's effects.
                                handleEffect(Event(Effect.Dismiss))
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // The connection starts before any view exists; its status is consumed by the collector
        // set up in onViewCreated.
        billingRepository.connect()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A new binding is inflated only when none exists. Because onDestroyView nulls it, each
        // new view gets fresh sections and a fresh adapter.
        if (_binding == null) {
            _binding = FragmentPremiumProcessDesignCBinding.inflate(inflater, container, false)
            imageSection = Section()
            bulletsSection = Section()
            buttonsSection = Section()
            adapter = GroupieAdapter().apply {
                addAll(
                    listOf(
                        imageSection!!,
                        bulletsSection!!,
                        buttonsSection!!
                    )
                )
            }
            binding.rvContainer.adapter = adapter
        }
        return binding.root
    }


    /**
     * Loading shows or hides the progress view according to its show flag; ShowMessage shows a
     * long toast.
     */
    private fun handleUiState(state: PurchaseState.UiState) {
        when (state) {
            is PurchaseState.UiState.Loading -> {
                binding.progress.isVisible = state.show
            }

            is PurchaseState.UiState.ShowMessage -> {

                requireContext().toast(state.message, Toast.LENGTH_LONG)

            }
        }
    }


    /**
     * Both force-generate flags are set together when a payment is still processing.
     */
    private fun activeForceCreatePlanFlags() {
        userPrefsV2.setForceGenerateDAP(true)
        userPrefsV2.setForceGenerateOnDemandPlan(true)
    }

    private fun showToastMsg(
        @StringRes message: Int,
    ) {
        requireContext().toast(message, Toast.LENGTH_LONG)
    }

    private fun sendDismissEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.PP_DISMISS,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
            ),
            params = mapOf(
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            ),
        )
    }

    /**
     * A null backend source is logged as an empty string, so the SOURCE param is always present.
     */
    private fun sendShownEvent(backendSource: String?) {
        eventLogger.logView(
            event = AnalyticEvent.S_PAYWALL_LEARN,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
            ),
            params = mapOf(
                EventParam.SOURCE to backendSource.orEmpty(),
            ),
        )
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    /**
     * peekContent reads the effect without marking it handled, unlike getContentIfNotHandled in
     * billingHandleEffect.
     */
    private fun handleEffect(event: Event<out Effect>) {
        if (event.hasBeenHandled) return
        when (event.peekContent()) {
            Effect.Dismiss -> dismissPremiumProcess()
        }
    }

    private fun billingHandleEffect(event: Event<out PurchaseState.Effect>) {
        // getContentIfNotHandled returns null for an event that was already consumed, and the
        // elvis operator returns early, so each billing effect runs at most once.
        when (val effect = event.getContentIfNotHandled() ?: return) {

            // A billing Dismiss has no effect on this screen.
            PurchaseState.Effect.Dismiss -> {

            }

            is PurchaseState.Effect.ProcessingPayment -> {
                showToastMsg(R.string.payment_order_processing)
                activeForceCreatePlanFlags()

                // show the processing view on top of the current content
                requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
                    add(
                        android.R.id.content,
                        ProcessingOrderFragment.newInstance()
                    )
                }


            }

            PurchaseState.Effect.RetryBackendNotification -> {
                // The status code and the auto-retry flag are saved before the app is relaunched.
                billingPrefs.setStatusCode(4)
                userPrefsV2.setAutoRetryPaymentNotification(true)
                navigator.reLaunchApp()
            }

            is PurchaseState.Effect.PaymentProcessed -> {
                // Whether the purchased SKU was a learn SKU is stored before the relaunch.
                userPrefs.setUserBecameLearn(effect.isLearnSku)
                navigator.reLaunchApp()
            }

            PurchaseState.Effect.ActivationFailure -> {
                requireContext().toast(R.string.ke_something_went_wrong, Toast.LENGTH_LONG)
                navigator.reLaunchApp()
            }
        }
    }



    /**
     * Only RenderPremiumProcess changes the UI; every other state is ignored.
     */
    private fun renderState(state: State) {
        when (state) {
            State.Error -> Unit
            is State.Loading -> Unit
            is State.RenderPremiumProcess -> {
                renderPremiumProcess(state.designData)
            }
            State.Undefined -> Unit
        }
    }

    private fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnBuyClick -> {
                // The SKU and source come from the tapped action, while the fragment's own source
                // value is passed as the path.
                billingViewModel.startPurchaseFlow(
                    uiAction.sku,
                    requireActivity(),
                    uiAction.source,
                    path = source.value
                )
            }

            UiAction.OnDismissClick -> {
                dismissPremiumProcess()
            }

            UiAction.OnRedeemCoupon -> {
                launchPromoCodeView()
            }
        }
    }

    private fun launchPromoCodeView() {
        redeemCodeNavigation
            .provideRedeemCodeDialogFragment()
            .show(childFragmentManager, null)
    }

    /**
     * The screen's content depends on the toddler flag. For example, a toddler profile uses the
     * toddler android image URL, falling back to the toddler iphoneImageUrl when that is null.
     * Items are appended to the sections rather than replacing what is already there.
     */
    private fun renderPremiumProcess(design: CDesign) {
        sendShownEvent(design.pricingInfo.source)
        val imageSurl = if (babyPrefs.isToddler()) {
            design.images.toddler.android ?: design.images.toddler.iphoneImageUrl
        } else {
            design.images.baby.android ?: design.images.baby.iphoneImageUrl
        }
        imageSection?.add(ImageItem(imageSurl))
        val sectionBullets = if (babyPrefs.isToddler()) {
            design.bullets.toddler
        } else {
            design.bullets.baby
        }
        // Each bullet string becomes one BulletItem; an empty list adds nothing.
        bulletsSection?.addAll(sectionBullets.map { BulletItem(it) })
        buttonsSection?.add(
            ActionButtonsItem(
                designInfo = design.pricingInfo,
                isPromoCodeActive = mtkPrefs.isPromoCodePaywallActive(),
                uiActionListener = ::dispatchUiAction,
                disposables = compositeDisposables,
            ),
        )
    }


    /**
     * Dismissing logs the event and publishes HomeEvent.Dismiss; this fragment does not remove
     * itself, that is left to whoever receives the event.
     */
    private fun dismissPremiumProcess() {
        sendDismissEvent()
        homePremiumProcessEvent.accept(HomePremiumProcessEvents.HomeEvent.Dismiss)
    }

    /**
     * The callback, disposables and RecyclerView children are cleared before super.onDestroyView.
     * The sections and binding are released afterwards, and billing is disconnected last.
     */
    override fun onDestroyView() {
        callback.remove()
        compositeDisposables.clear()
        binding.rvContainer.removeAllViews()
        super.onDestroyView()
        adapter?.clear()
        imageSection?.clear()
        bulletsSection?.clear()
        buttonsSection?.clear()
        adapter = null
        imageSection = null
        bulletsSection = null
        buttonsSection = null
        _binding = null
        billingRepository.disconnect()
    }
}
