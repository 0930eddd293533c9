/*
 * Hosts the affiliate screen as a fragment. It reads a source string from its arguments and
 * renders AffiliatesScreen in Compose with the injected event logger. It routes each UiAction the
 * screen emits to navigation, the view model or an Android intent. Back pops the parent back
 * stack, and contact and share start mail and share-sheet activities. Link generation and
 * track-earnings go through the view model.
 */
package com.cyvafen.affiliate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.cyvafen.affiliate.state.UiAction
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AffiliatesFragment : Hilt_AffiliatesFragment() {

    companion object {

        private val TAG = AffiliatesFragment::class.java.simpleName

        private const val ARG_SOURCE = "arg.source"

        /**
         * Build the fragment through this factory: the source goes into arguments, which the
         * system restores with the fragment, and onCreate reads it back.
         */
        fun newInstance(source: String) = AffiliatesFragment().apply {
            arguments = bundleOf(ARG_SOURCE to source)
        }
    }

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    /**
     * Stays at Source.UNDEFINED's value when there are no arguments or the source key is absent.
     */
    private var source = Source.UNDEFINED.value

    internal val viewModel by viewModels<AffiliateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        arguments?.let {
            source = it.getString(ARG_SOURCE, Source.UNDEFINED.value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        // Composables inside AffiliatesScreen read the logger through LocalEventLogger, so it is
        // provided here rather than passed down.
        CompositionLocalProvider(LocalEventLogger provides eventLogger) {
            AffiliatesScreen(viewModel = viewModel, onUiAction = this::actionDispatcher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    /**
     * AffiliatesScreen gets this as its callback, so the fragment alone decides the side effect of
     * each action.
     */
    internal fun actionDispatcher(action: UiAction) {
        when (action) {
            UiAction.OnBackClick -> parentFragmentManager.popBackStack()
            UiAction.OnContactUsClick -> contactEmail()
            UiAction.OnGenerateLinkClick -> viewModel.createAffiliate()
            is UiAction.OnShareLinkClick -> shareAffiliation(action.link)
            is UiAction.OnTrackEarningsClick -> {
                // Opens the auto-login link in a browser tab first, then asks the view model for
                // the affiliate link again.
                navigator.goToChromeTab(action.autoLoginLink)
                viewModel.getAffiliateLink()
            }
        }
    }

    private fun contactEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(getString(R.string.affiliates_email_to_cyvafen))
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.affiliates_email_subject)
            )
            // Starts the mail app only if some activity resolves the mailto intent, so a device
            // without one ignores the click instead of throwing ActivityNotFoundException.
            resolveActivity(requireActivity().packageManager)?.also {
                startActivity(this)
            }
        }
    }

    private fun shareAffiliation(link: String) {
        // The shared text is the localized message, a blank line, then the link.
        val message =
            getString(R.string.affiliates_share_online_courses) + "\n\n" + link
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }

        // A null title leaves the chooser with the system's default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        requireContext().startActivity(shareIntent)

    }
}
