/*
 * Hosts the subscription management screen: the fragment reads an AccountPlanStatus from its
 * arguments, hands the plan details to ManageSubscriptionViewModel, and renders a Compose screen.
 * Tapping cancel picks a view model call, or a Play Store link, from the payment processor stored
 * in family prefs. The view model's results come back over Rx streams that onViewCreated
 * subscribes to. Those subscriptions share one injected CompositeDisposable, which onDestroyView
 * clears.
 */
package com.cyvafen.menu.manageSubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.model.account.AccountPlanStatus
import com.cyvafen.model.events.eventvalues.CheckoutProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ManageSubscriptionFragment : Hilt_ManageSubscriptionFragment() {

    private val viewModel: ManageSubscriptionViewModel by viewModels()

    /**
     * Holds every subscription made in onViewCreated so that none of them outlives the view that
     * showed its toasts or links.
     */
    @Inject lateinit var disposables: CompositeDisposable
    @Inject lateinit var familyPrefs: IFamilyPrefs
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var schedulerProvider: SchedulerProvider

    /**
     * Assigned in onCreate from the arguments bundle, so reading it before onCreate throws.
     */
    private lateinit var accountPlanStatus: AccountPlanStatus

    companion object {
        private const val ACCOUNT_PLAN_STATUS_KEY = "ACCOUNT_PLAN_STATUS_KEY"
        private val SUCCESSFUL_CANCELLATION = R.string.successful_cancelation

        /**
         * The status is stored in the arguments bundle because onCreate requires it there, and a
         * Bundle is kept when the fragment is recreated.
         */
        fun newInstance(accountPlanStatus: AccountPlanStatus): ManageSubscriptionFragment =
            ManageSubscriptionFragment().apply {
                arguments = bundleOf(
                    ACCOUNT_PLAN_STATUS_KEY to accountPlanStatus
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stripe and lean-world calls do not open anything themselves; each portal link
        // arrives here and opens in a Chrome tab.
        viewModel.subsPortalLinkRequests
            .subscribe {
                navigator.goToChromeTab(it)
            }.addTo(disposables)

        viewModel.onErrorRequests
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }.addTo(disposables)

        // A successful PayPal cancellation shows a toast and then relaunches the app.
        viewModel.paypalCancellation
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                Toast.makeText(requireContext(), getString(SUCCESSFUL_CANCELLATION), Toast.LENGTH_SHORT).show()
                navigator.reLaunchApp()
            }.addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This throws unless arguments were set, as newInstance does, and the cast fails if the
        // key is missing. Null optional fields become empty strings, so a null renewalDate reaches
        // the view model as "".
        requireArguments().let {
            accountPlanStatus = (it.getSerializable(ACCOUNT_PLAN_STATUS_KEY) as AccountPlanStatus)

            val status = accountPlanStatus.plan
            val skuType = accountPlanStatus.skuType ?: ""
            val expirationDate = accountPlanStatus.expirationDate ?: ""
            val renewalDate = accountPlanStatus.renewalDate ?: ""

            viewModel.setInitialDataFromArgs(status, skuType, expirationDate, renewalDate)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Back pops the activity's fragment back stack, and cancel goes through
        // validatePaymentProcessor.
        setContent {
            ManageSubscriptionScreen(
                onBackPress = { requireActivity().supportFragmentManager.popBackStack() },
                cancelSubscriptionClicked = { validatePaymentProcessor() }
            )
        }
    }

    // Opens the subscription management of the family's payment processor, falling back to the Play Store
    private fun validatePaymentProcessor() {
        val paymentProcessor = familyPrefs.getPaymentProcessor()

        // The stored processor string is compared with each CheckoutProvider value. For example,
        // the Stripe value calls getStripeSubsPortal, and its link later reaches
        // subsPortalLinkRequests. An unmatched value takes the else branch.
        when (paymentProcessor) {
            CheckoutProvider.Stripe.value -> {
                viewModel.getStripeSubsPortal()
            }
            CheckoutProvider.LeanWorld.value -> {
                viewModel.getLeanWorldSubsPortal()
            }
            CheckoutProvider.Paypal.value -> {
                viewModel.cancelPaypalSubscription()
            }
            else -> {
                navigator.goToChromeTab(getString(R.string.play_store_subscriptions_url))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear() leaves the container reusable, so onViewCreated can add new subscriptions when
        // the view is created again.
        disposables.clear()
    }
}
