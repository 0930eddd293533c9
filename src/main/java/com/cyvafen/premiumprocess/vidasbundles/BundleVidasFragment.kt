/*
 * Shows a Compose bundle-offer screen in a dismissible fragment and wires it to billing. onCreate
 * reads the launch source and default flag from the arguments, then starts the billing connection
 * after a 300 ms delay. Once the view exists, the connection status decides what happens:
 * Connected makes the view model load the bundle data, and Error sends a Dismiss home event.
 * Purchases go through the view model together with the host activity. onDestroyView releases the
 * billing connection.
 */
package com.cyvafen.premiumprocess.vidasbundles

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.model.BillingConnectionStatus
import com.cyvafen.model.billing.SkuDetail
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.HomePremiumProcessEvents
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BundleVidasFragment : Hilt_BundleVidasFragment() {

    private val viewModel: BundleVidasViewModel by viewModels()
    private var source: Source = Source.DEEPLINK
    private var isDefaultPP: Boolean = false

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var homePremiumProcessEvent: HomePremiumProcessEvents


    companion object {
        /**
         * The argument keys here must match the ones onCreate reads, or the fragment reads no
         * source and a false flag.
         */
        fun newInstance(source: Source, isDefaultPP: Boolean) = BundleVidasFragment().apply {
            arguments = bundleOf(
                "source" to source,
                "arg_is_default_pp" to isDefaultPP
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // Collection starts only after the first resume and restarts each time the view returns to
        // STARTED. Each new Connected emission therefore calls loadVidasBundleData again.
        lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingRepository.billingConnectionStatus.collect {
                        when {
                            it == BillingConnectionStatus.Connected -> {
                                viewModel.loadVidasBundleData()
                            }
                            it is BillingConnectionStatus.Error -> {
                                homePremiumProcessEvent.accept(HomePremiumProcessEvents.HomeEvent.Dismiss)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The fragment must be built with newInstance: if "source" is absent, the cast to the
            // non-null Source type throws.
            source = bundle.getSerializable("source", Source::class.java) as Source
        } else {
            source = bundle.getSerializable("source") as Source
        }
        // If the key is missing, the flag defaults to false.
        isDefaultPP = bundle.getBoolean("arg_is_default_pp", false)

        // Connect to billing after a short delay
        lifecycleScope.launch {
            delay(300L)
            billingRepository.connect()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            CompositionLocalProvider(LocalEventLogger provides eventLogger) {
                // The screen reports the chosen SkuDetail and its position in the list, and both
                // go on to the view model's billing flow.
                BundleVidasScreen(
                    viewModel = viewModel,
                    onDismiss = ::dismiss,
                    onPurchaseBundle = { skuDetails, index -> launchBillingFlow(skuDetails, index) }
                )
            }
        }
    }

    /**
     * requireActivity throws if the fragment is detached. The view model needs the activity to
     * start the purchase.
     */
    private fun launchBillingFlow(skuDetail: SkuDetail, selectedIndex: Int) {
        val activity = requireActivity()
        viewModel.launchBillingFlow(skuDetail, selectedIndex, activity)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        // This releases the billing connection that onCreate opened, before the view goes away.
        billingRepository.disconnect()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When the screen was opened as the default premium process, closing the dialog also
        // finishes the host activity.
        if (isDefaultPP) requireActivity().finish()
    }
}
