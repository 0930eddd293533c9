/*
 * Shows a promotional purchase screen opened from a deep link and runs its subscription purchase.
 * onCreate reads the arguments that newInstance stores (SKU, source, test type, title, optional
 * savings override) into fields, which then feed the analytics view event, the SKU details request
 * and the purchase call. Once the view exists, the fragment collects the billing connection
 * status: Connected asks DeepLinkViewModel to load SKU details, and the resulting UiState fills
 * the price area, while the action button starts the purchase flow. Effects from the view model
 * show toasts, dismiss the screen through back press, overlay a processing screen or relaunch the
 * app after a processed payment. The billing connection is opened in onCreate and closed in
 * onDestroyView.
 */
package com.cyvafen.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IMktPrefs
import com.cyvafen.deeplink.databinding.DeepLinkFragmentDeepLinkBinding
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.common.ProcessingOrderFragment
import com.cyvafen.utilitiesandroid.extensions.android.app.toast
import com.cyvafen.utilitiesandroid.extensions.android.view.click

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 * Use the [DeepLinkFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class DeepLinkFragment : Hilt_DeepLinkFragment() {

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var navigation: INavigator

    @Inject
    lateinit var inappRepository: IInappRepository

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var mtkPrefs: IMktPrefs

    @Inject
    lateinit var billingRepository: BillingRepository

    private val viewModel: DeepLinkViewModel by viewModels()

    private var _binding: DeepLinkFragmentDeepLinkBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreate before any view callback reads it, so the analytics, SKU load and purchase
     * paths can rely on it.
     */
    private lateinit var urlType: AvailableSkus
    private lateinit var testType: String
    private var title: String = ""
    private lateinit var source: String
    /**
     * Stays null unless the arguments carry a positive value.
     */
    private var overriddenPercentageAmount: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Connecting here, before the view exists, lets the status collector in onViewCreated see
        // the connection as soon as it starts.
        billingRepository.connect()
        lifecycle.addObserver(LifecycleLogger(TAG))
        Timber.i("$TAG onCreate($savedInstanceState)")
        requireArguments().apply {
            // newInstance stores this value with bundleOf, and this cast reads it back as a
            // Serializable.
            urlType = getSerializable(URL_TYPE) as AvailableSkus
            // toString on a missing string yields the text "null" rather than throwing.
            source = getString(SOURCE).toString()
            testType = getString(TEST_TYPE).toString()
            title = getString(TITLE, "")
            // getInt returns 0 for an absent key, so newInstance with a null override leaves the
            // field null, while 15 sets it to 15; zero or negative values count as no override.
            val overriddenValue = getInt(OVERRIDDEN_PERCENTAGE_VAL)
            if (overriddenValue > 0) overriddenPercentageAmount = overriddenValue
        }
        mtkPrefs.campaignTitle = title
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DeepLinkFragmentDeepLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("$TAG onViewCreated($savedInstanceState)")
        inappRepository.inappsSnoozed()
        logEventView()

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment stays.
        viewModel.effect.observe(viewLifecycleOwner, ::handleEffect)

        viewModel.state.observe(viewLifecycleOwner, ::handleUiState)

        binding.apply {

            deepLinkPromoMsg.text = TextFormatter
                .from(requireContext(), getString(R.string.deeplink_promo_msg, babyPrefs.babyName))
                .setGender(babyPrefs.babyGender)
                .format()

            promoArrowBack.click().subscribe {
                requireActivity().onBackPressed()
            }.addTo(compositeDisposable)
            actionButton.btnActionDefault.clicks().subscribe {
                launchBilling()
            }.addTo(compositeDisposable)
        }

        // The collector starts only once the fragment is first resumed; repeatOnLifecycle then
        // restarts collection each time the view reaches STARTED and cancels it when the view
        // drops below.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingRepository.billingConnectionStatus.collect { status ->
                        if (status == BillingConnectionStatus.Connected) {
                            // Each Connected emission reloads details for the deep link's SKU.
                            viewModel.loadSkuDetails(urlType.sku)
                        } else if (status is BillingConnectionStatus.Error) {
                            // A connection error closes the screen through the same path as the
                            // Dismiss effect; any other status is ignored.
                            handleEffect(Event(Effect.Dismiss))
                        }
                    }
                }
            }
        }
    }

    private fun logEventView() {
        eventLogger.logView(
            event = AnalyticEvent.S_REDEEM_OFFER,
            providers = setOf(
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            ),
            params = mapOf(
                EventParam.SOURCE to source,
                EventParam.URL_TYPE to urlType,
                EventParam.TITLE to title,
                EventParam.TEST_TYPE to testType
            )
        )
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can add new
        // subscriptions to the same injected instance.
        compositeDisposable.clear()
        super.onDestroyView()
        _binding = null
        billingRepository.disconnect()
    }

    private fun launchBilling() {
        // Defers the purchase call until the fragment is resumed, so requireActivity has an
        // attached activity.
        lifecycleScope.launchWhenResumed {
            viewModel.startPurchaseFlow(
                sku = urlType.sku,
                activity = requireActivity(),
                source = source,
                path = Source.DEEPLINK.value
            )
        }
    }

    private fun handleEffect(event: Event<Effect>) {
        // When getContentIfNotHandled returns null the effect is skipped, so the same Event is not
        // acted on twice.
        val effect = event.getContentIfNotHandled() ?: return
        when (effect) {
            Effect.RetryBackendNotification -> Unit
            Effect.ActivationFailure -> showErrorActivatingSubscriptionMessage()
            is Effect.PaymentProcessed -> {
                showSubscriptionActivatedMessage()
                // The toast is shown first, then IAM data is cleared and the app relaunched
                // through the navigator.
                restartApp()
            }
            Effect.Dismiss -> requireActivity().onBackPressed()
            Effect.ProcessingPayment -> showProcessingOrderScreen()
        }
    }

    @VisibleForTesting
    internal fun handleUiState(state: UiState) {
        when (state) {
            is UiState.DisplayDetails -> {
                setPrice(state.price, state.introductoryPrice, state.currencyCode)
            }

            is UiState.ShowMessage -> {
                requireContext().toast(state.message, Toast.LENGTH_LONG)
            }

            UiState.Undefined -> {
                // nothing to do here for now!
            }
        }
    }

    /**
     * Sets the button label, updates the savings display and hides the price loader once details
     * have arrived.
     */
    fun setPrice(price: String, introductoryPrice: String?, currencyCode: String?) {
        binding.apply {
            actionButton.btnText.text = getString(R.string.deeplink_promo_btn)
            renderSavingPrices(currencyCode)
            deepLinkPricesLoader.visibility = View.GONE
        }
    }

    fun showSubscriptionActivatedMessage() {
        Toast.makeText(
            requireActivity(), R.string.deep_link_subscription_activated, Toast.LENGTH_LONG
        ).show()
    }

    fun restartApp() {
        inappRepository.clearIAM()
        navigation.reLaunchApp()
    }

    fun showErrorActivatingSubscriptionMessage() {
        Toast.makeText(
            requireActivity(), R.string.deep_link_subscription_activation_failed, Toast.LENGTH_LONG
        ).show()
    }

    private fun renderSavingPrices(currencyCode: String?) {
        // A null currency code counts as not BRL.
        val isBrl = currencyCode?.equals("BRL") == true
        // The override, when present, takes precedence; otherwise the SKU's Brazilian or general
        // savings percentage is chosen from its params.
        overriddenPercentageAmount?.let {
        } ?: if (isBrl) {
            urlType.params().savingsBrPct
        } else {
            urlType.params().savingsPct
        }
    }

    fun showProcessingOrderScreen() {
        // Uses the parent manager and android.R.id.content so the processing screen covers the
        // whole activity content above this fragment.
        parentFragmentManager.beginTransaction().apply {
            // commitAllowingStateLoss does not throw if the activity state is already saved, but
            // the transaction can then be lost on restore.
            add(android.R.id.content, ProcessingOrderFragment.newInstance())
        }.commitAllowingStateLoss()
    }

    companion object {
        private val TAG = DeepLinkFragment::class.java.simpleName
        /**
         * Keys shared by newInstance and onCreate; a change to one side must be matched on the
         * other.
         */
        internal const val URL_TYPE = "URL_TYPE"
        const val SOURCE = "SOURCE"
        const val TEST_TYPE = "TEST_TYPE"
        private const val OVERRIDDEN_PERCENTAGE_VAL = "OVERRIDDEN_PERCENTAGE_VALUE"
        private const val TITLE = "TITLE"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param urlType type of sku
         * @param source origin of the deeplink
         *
         * @return A new instance of fragment DeepLinkFragment.
         */
        fun newInstance(
            urlType: AvailableSkus,
            source: String,
            testType: String,
            title: String,
            overriddenPercentage: Int?
        ) =
            DeepLinkFragment().apply {
                // The keys written here are the ones onCreate reads back with requireArguments.
                arguments = bundleOf(
                    URL_TYPE to urlType,
                    SOURCE to source,
                    TEST_TYPE to testType,
                    TITLE to title,
                ).apply {
                    // The override key is written only when a percentage is given, so onCreate's
                    // getInt sees 0 and keeps the field null.
                    overriddenPercentage?.let { percentage ->
                        putInt(OVERRIDDEN_PERCENTAGE_VAL, percentage)
                    }
                }
            }
    }
}
