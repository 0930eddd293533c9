/*
 * Shows a paywall screen from a CDesign, built as three Groupie sections (image, bullets, action
 * buttons) in one RecyclerView. Billing connects in onCreate, and once the billing status is
 * Connected the view model fetches the paywall. Its state flow then feeds renderState, which fills
 * the sections. A billing error, a Dismiss effect, the back button and the dismiss button all end
 * in dismissPaywall, which logs an analytics event and sends Close to HomePaywallEvents.
 * onDestroyView undoes the work of onCreateView and onCreate.
 */
package com.cyvafen.paywall.cdesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.experience.models.paywall.v2.CDesign
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IRedeemCodeNavigationProvider
import com.cyvafen.paywall.HomePaywallEvents
import com.cyvafen.paywall.cdesign.items.ActionButtonsItem
import com.cyvafen.paywall.cdesign.items.BulletItem
import com.cyvafen.paywall.cdesign.items.ImageItem
import com.cyvafen.paywall.cdesign.state.Effect
import com.cyvafen.paywall.cdesign.state.State
import com.cyvafen.paywall.cdesign.state.UiAction
import com.cyvafen.paywall.databinding.FragmentPaywallDesignCBinding
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaywallFragment : Hilt_PaywallFragment() {

    companion object {
        private val TAG = PaywallFragment::class.java.simpleName
    }

    private var _binding: FragmentPaywallDesignCBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView,
     * so only use it while the view exists.
     */
    private val binding get() = _binding!!
    private var adapter: GroupieAdapter? = null
    /**
     * The adapter holds these in a fixed order (image, bullets, buttons), which is also their
     * order on screen.
     */
    private var imageSection: Section? = null
    private var bulletsSection: Section? = null
    private var buttonsSection: Section? = null

    @Inject
    lateinit var mtkPrefs: IMktPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var compositeDisposables: CompositeDisposable

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var redeemCodeNavigation: IRedeemCodeNavigationProvider

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var homePaywallEvents: HomePaywallEvents

    internal val viewModel: PaywallViewModel by viewModels()

    /**
     * Enabled from the start, added in onStart and removed in onDestroyView, so back presses
     * dismiss the paywall instead of popping the fragment.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissPaywall()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Connecting before the view exists lets the status collected in onViewCreated already be
        // Connected; the matching disconnect is in onDestroyView.
        billingRepository.connect()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView nulls _binding, so each new view gets fresh sections and a fresh adapter.
        if (_binding == null) {
            _binding = FragmentPaywallDesignCBinding.inflate(inflater, container, false)
            imageSection = Section()
            bulletsSection = Section()
            buttonsSection = Section()
            adapter = GroupieAdapter().apply {
                addAll(listOf(imageSection!!, bulletsSection!!, buttonsSection!!))
            }
            binding.rvContainer.adapter = adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs in the fragment's lifecycleScope, not the view's, so it can render while no
        // view exists; the ?. calls on the sections then add nothing.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect(::renderState)
        }
        viewModel.effect.observe(viewLifecycleOwner, ::handleEffect)

        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection restarts every time the view reaches STARTED, and stops again below
                // it.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingRepository.billingConnectionStatus.collect { state ->
                        when (state) {
                            // Every Connected status collected triggers a fetch. An Error is
                            // wrapped in a new Event so it dismisses through the same path as a
                            // Dismiss effect, and other statuses are ignored.
                            BillingConnectionStatus.Connected -> viewModel.fetchPaywall()
                            is BillingConnectionStatus.Error -> handleEffect(Event(Effect.Dismiss))
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    private fun sendDismissEvent() {

        // Sent to three providers, with source OB and the user type from userExperienceHelper.
        eventLogger.logEvent(
            event = AnalyticEvent.PAYWALL_DISMISS,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.LEANPLUM
            ),
            mapOf(
                EventParam.SOURCE to Source.OB.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    private fun renderState(state: State) {
        when (state) {
            // Only RenderPaywall touches the views; Error and Loading draw nothing here.
            State.Error -> Unit
            is State.Loading -> Unit
            is State.RenderPaywall -> renderPaywall(state.designData)
        }
    }

    internal fun handleEffect(event: Event<Effect>) {
        // Peeks without consuming, so the event stays unhandled
        if (event.hasBeenHandled) return
        // Dismiss is the only effect that acts; all others are ignored.
        when (event.peekContent()) {
            Effect.Dismiss -> dismissPaywall()
            else -> Unit
        }
    }

    /**
     * ActionButtonsItem gets this method as its click handler. A buy click does nothing here.
     */
    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnBuyClick -> Unit
            UiAction.OnDismissClick -> dismissPaywall()
            UiAction.OnRedeemCoupon -> launchPromoCodeView()
        }
    }

    private fun launchPromoCodeView() {
        // The dialog is shown as a child fragment with a null tag.
        redeemCodeNavigation.provideRedeemCodeDialogFragment()
            .show(childFragmentManager, null)
    }

    private fun renderPaywall(design: CDesign) {
        // Toddlers get the toddler image, others the baby image; the android URL is used, falling
        // back to iphoneImageUrl when it is null.
        when {
            babyPrefs.isToddler() -> ImageItem(design.images.toddler.android
                ?: design.images.toddler.iphoneImageUrl)
            else -> ImageItem(
                design.images.baby.android ?: design.images.baby.iphoneImageUrl
            )
        }.let { imageSection?.add(it) }

        val data = when {
            babyPrefs.isToddler() -> design.bullets.toddler
            else -> design.bullets.baby
        }
        // Each bullet becomes one BulletItem. addAll appends, so a second render adds to the items
        // already shown.
        bulletsSection?.addAll(data.map(::BulletItem))

        // The item gets the shared CompositeDisposable, and onDestroyView clears whatever it
        // added.
        buttonsSection?.add(
            ActionButtonsItem(
                design.pricingInfo,
                mtkPrefs.isPromoCodePaywallActive(),
                ::dispatchUiAction,
                compositeDisposables
            )
        )
    }

    /**
     * Shared exit for back press, the dismiss button, the Dismiss effect and billing errors; each
     * one logs the dismiss event before Close is sent.
     */
    private fun dismissPaywall() {
        sendDismissEvent()
        homePaywallEvents.accept(HomePaywallEvents.HomeEvent.Close)
    }

    override fun onDestroyView() {
        // Removed first, so a back press during teardown cannot reach dismissPaywall.
        callback.remove()
        super.onDestroyView()
        compositeDisposables.clear()
        // Must run before _binding is nulled, because binding throws afterwards.
        binding.rvContainer.removeAllViews()
        _binding = null
        adapter?.clear()
        imageSection?.clear()
        bulletsSection?.clear()
        buttonsSection?.clear()
        adapter = null
        imageSection = null
        bulletsSection = null
        buttonsSection = null
        // Pairs with connect in onCreate.
        billingRepository.disconnect()
    }
}
