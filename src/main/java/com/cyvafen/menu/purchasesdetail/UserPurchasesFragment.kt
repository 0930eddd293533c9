/*
 * Hosts the user purchases screen: it injects its dependencies, builds the Android view and routes
 * that view's two click callbacks to Play Store links. Once the view exists, it logs a screen
 * view, feeds the view model's state into the view and requests the purchases.
 */
package com.cyvafen.menu.purchasesdetail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.menu.R
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class UserPurchasesFragment : Fragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit 
    var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access in onViewCreated, so viewModelFactory must already be
     * injected by then.
     */
    private val vm: UserPurchasesViewModel by viewModels { viewModelFactory }

    private lateinit var userPurchaseView: UserPurchaseDetailView

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so eventLogger and viewModelFactory are set
        // before any later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sku-carrying callback opens the per-subscription link, and the no-argument callback
        // opens the general subscriptions page.
        userPurchaseView = UserPurchaseDetailAndroidView(inflater, container).apply {
            onRestoreClickSubscription { openCheckSubscriptionAccount(it) }
            onCheckClickSubscription { openRestorePlayStoreAccount() }
        }
        return userPurchaseView.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventLogger.logView(
            AnalyticEvent.S_SUBSCRIPTIONS, setOf(
                AnalyticProvider.FIREBASE,
                AnalyticProvider.MIXPANEL
            )
        )
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so updateUi
        // never reaches a stale view.
        vm.uiState.observe(viewLifecycleOwner) { userPurchaseView.updateUi(it) }
        // This runs on every view creation, so coming back to this fragment requests the purchases
        // again.
        vm.getUserPurchases()
    }

    private fun openRestorePlayStoreAccount() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(requireContext().getString(R.string.play_store_subscriptions_url))
                )
            )
        } catch (e: ActivityNotFoundException) {
            // If no app can open the URL, the exception is only printed and the tap does nothing
            // visible.
            e.printStackTrace()
        }
    }

    private fun openCheckSubscriptionAccount(sku: String) {
        try {
            // The sku and a fixed package name are appended as query parameters to the configured
            // subscriptions URL.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "${requireContext().getString(R.string.play_store_subscriptions_url)}" +
                                "?sku=$sku" + "&package=com.cyvafen.appkinedu"
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance() =
            UserPurchasesFragment()
    }
}
