/*
 * Asks the Dornetia SDK to present a paywall for the placement named in the fragment arguments,
 * and opens the app's own paywall or premium process when the SDK reports an error or skips.
 * onViewCreated copies the arguments into lateinit fields that every later helper and SDK callback
 * reads, so these fields must be set before registerPlacement runs. Before registering, it stores
 * the payment source and path in user prefs and, for the premium-process placement, logs a
 * call-to-action tap. The presentation callbacks log analytics through the view model, save an
 * onboarding entry point, and pop this fragment from the back stack.
 */
package com.cyvafen.dornetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.model.onboarding.IAOBEntryPoint
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.babyTypeAsString
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.paywall.presentation.PaywallInfo
import com.dornetia.sdk.paywall.presentation.PaywallPresentationHandler
import com.dornetia.sdk.paywall.presentation.register
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

@AndroidEntryPoint
internal class DorneTiaHomeFragment : Hilt_DorneTiaHomeFragment() {

    @Inject
    lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var billingRepository: BillingRepository

    private val viewModel: DorneTiaHomeViewModel by viewModels()

    /**
     * These are set only in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException. A placement that matches neither AOSPAYWALL nor AOSPP
     * takes every else branch below, just as AOSPP does, but its dismiss does not pop the
     * fragment.
     */
    private lateinit var placement: String
    private lateinit var paymentPath: String
    private lateinit var source: String
    private lateinit var flow: Flow

    override fun onStart() {
        super.onStart()
        billingRepository.connect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string. An empty placement, for example, saves
        // "ppPlayLearn", logs the premium-process event and falls back through the event bus.
        placement = requireArguments().getString(PLACEMENT_KEY).orEmpty()
        paymentPath = requireArguments().getString(PAYMENT_PATH_KEY).orEmpty()
        source = requireArguments().getString(SOURCE_KEY).orEmpty()
        // A missing value, or a value that is not a Flow, becomes Flow.Empty, so the fallback
        // paywall always gets a non-null flow.
        flow = requireArguments().getSerializable(FLOW_KEY) as? Flow ?: Flow.Empty

        if (placement == AOSPAYWALL) {
            // The callback is tied to viewLifecycleOwner, so it is removed when this fragment's
            // view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                /* Consumes back presses so the paywall can't be left with the back button. */
            }
        }

        // The prefs are saved and the tap is logged before registering, so they are recorded even
        // when the SDK fails at once and handleError runs.
        saveSourceForPayment()
        savePaymentPath()
        eventTapCallToAction()
        registerPlacement(placement, flow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                DorneTiaHomeScreen()
            }
        }
    }

    private fun registerPlacement(placement: String, flow: Flow) {
        val presentationHandler = PaywallPresentationHandler().apply {
            // An error and a skip both end in the fallback, with the callback value's text passed
            // along as the error message.
            onError { error -> handleError(error.toString(), placement, flow) }
            onSkip { state -> handleError(state.toString(), placement, flow) }
            // The entry point is saved before the analytics events are sent.
            onPresent { paywallInfo -> saveEntryPoint(); logEvents(paywallInfo) }

            /* When the premium-process paywall is dismissed, this fragment is
             * removed from the back stack. */
            onDismiss { _, _ ->
                if (placement == AOSPP) parentFragmentManager.popBackStack()
            }
        }

        Dornetia.instance.apply {
            // The locale is set on the shared Dornetia instance before registering. It stays in
            // effect for later presentations too.
            localeIdentifier = userPrefs.language
            // The baby_type parameter comes from babyPrefs.isPrenatal() through
            // babyTypeAsString().
            register(
                event = placement,
                params = mapOf("baby_type" to babyPrefs.isPrenatal().babyTypeAsString()),
                handler = presentationHandler
            )
        }
    }

    private fun logEvents(paywallInfo: PaywallInfo) {
        // This event is logged on every presentation, and one of the two events below is logged
        // after it. If there is no experiment, the variant and experiment ids are sent as empty
        // strings.
        viewModel.eventSSWPaywall(
            placementName = placement,
            namePaywall = paywallInfo.name,
            variantId = paywallInfo.experiment?.variant?.id.orEmpty(),
            experimentId = paywallInfo.experiment?.id.orEmpty(),
            cyvafenCountry = userPrefs.country
        )

        if (placement == AOSPAYWALL) {
            viewModel.eventSPAYWALL(
                variantId = paywallInfo.experiment?.variant?.id.orEmpty(),
                experimentId = paywallInfo.experiment?.id.orEmpty(),
                namePaywall = paywallInfo.name,
                source = source,
                cyvafenCountry = userPrefs.country
            )
        } else {
            viewModel.eventSPremiumProcess(
                experimentId = paywallInfo.experiment?.id.orEmpty(),
                namePaywall = paywallInfo.name,
                variantId = paywallInfo.experiment?.variant?.id.orEmpty()
            )
        }
    }

    private fun eventTapCallToAction() {
        if (placement == AOSPP) viewModel.eventTAPCallToAction(paymentPath)
    }

    private fun handleError(error: String, placement: String, flow: Flow) {
        // The fragment is popped first. The fallback is posted to the view so that it runs on a
        // later main-thread pass, and if the view is already gone, no fallback is opened.
        parentFragmentManager.popBackStack()
        view?.post {
            goToRightDefaultPaywallProcess(placement, flow, error)
        }
    }

    /* When Dornetia can't show a paywall for the placement, the app's own
     * paywall or premium process is opened instead. */
    private fun goToRightDefaultPaywallProcess(
        placement: String,
        flow: Flow,
        error: String
    ) {
        when (placement) {
            AOSPAYWALL -> {
                // The SDK's error text is passed to the app paywall as dornetiaErrorMessage.
                requireActivity().addFullScreenFragment(
                    paywallNavigationProvider.providePaywallHome(
                        flow = flow,
                        initialPage = 13,
                        dornetiaErrorMessage = error
                    )
                )
            }
            else -> {
                // Any placement other than AOSPAYWALL, including an empty one, is handed to the
                // premium-process event bus with Source.EVENTS.
                openPPEventBus.accept(
                    OpenPPEventBus.Params(
                        swError = error,
                        source = Source.EVENTS
                    )
                )
            }
        }
    }

    private fun saveSourceForPayment() {
        // For example, "aos_paywall" stores "paywallPlayLearn", and every other placement stores
        // "ppPlayLearn".
        if (placement == AOSPAYWALL) userPrefs.setSourceForPayment("paywallPlayLearn")
        else userPrefs.setSourceForPayment("ppPlayLearn")
    }

    private fun savePaymentPath() {
        userPrefs.setPaymentPath(paymentPath)
    }

    private fun saveEntryPoint() {
        if (placement == AOSPAYWALL) {
            // This runs from onPresent, so the entry point is written only when the SDK actually
            // shows a paywall.
            babyPrefs.setObEntryPoint(IAOBEntryPoint.DornetiaHardPaywall.id)
        } else {
            babyPrefs.setObEntryPoint(IAOBEntryPoint.Undefined.id)
        }
    }

    companion object {
        private const val PLACEMENT_KEY = "PLACEMENT"
        private const val PAYMENT_PATH_KEY = "PAYMENT_PATH"
        private const val SOURCE_KEY = "source"
        private const val FLOW_KEY = "flow_key"
        private const val AOSPAYWALL = "aos_paywall"
        private const val AOSPP = "aos_pp"

        /**
         * The keys used here must match the ones read in onViewCreated. The flow goes into the
         * bundle as a Serializable and is read back with getSerializable.
         */
        fun newInstance(
            placement: String,
            paymentPath: String,
            source: String,
            flow: Flow = Flow.Empty,
        ) = DorneTiaHomeFragment().apply {
            arguments = bundleOf(
                PLACEMENT_KEY to placement,
                PAYMENT_PATH_KEY to paymentPath,
                SOURCE_KEY to source,
                FLOW_KEY to flow
            )
        }
    }
}
