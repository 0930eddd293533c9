/*
 * Shows a screen asking the user to review the app in the Play Store and records their choice.
 * Dependencies are injected in onAttach. The view binding lives from onCreateView to
 * onDestroyView. onViewCreated logs a screen view and then wires two buttons. Both buttons store
 * the rating flag, log an NPS_GO_PLAY_STORE event that says which button was pressed, and finish
 * the host activity; only the review button opens the store listing first.
 */
package com.cyvafen.nps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.nps.databinding.NpsFragmentReviewInPlaystoreBinding
import com.cyvafen.utilities.helper.UserExperienceHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NpsReviewInPlayStoreFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * span, so read it only while the view exists.
     */
    private var _binding: NpsFragmentReviewInPlaystoreBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var cyvafenPrefs: ICyvafenPrefs

    /**
     * Injection runs here so the three lateinit fields are set before onCreateView and
     * onViewCreated read them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NpsFragmentReviewInPlaystoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view event fires each time the view is created, before any click can happen.
        npsGoToPlayStoreEventView()
        with(binding) {
            button.setOnClickListener {
                // The flag is written before the store is launched, and the activity finishes only
                // after startActivity returns, so the listing opens as this screen closes.
                cyvafenPrefs.hasUserRating = true
                npsActionEvent(true)
                openPlayStoreListing()
                requireActivity().finish() }
            // Dismiss logs false and stores false, so a later check of hasUserRating sees no
            // rating.
            tvDismiss.setOnClickListener {
                npsActionEvent(false)
                cyvafenPrefs.hasUserRating = false
                requireActivity().finish() }
        }
    }

    private fun openPlayStoreListing() {
        // Falls back to the web listing when no Play Store app can handle the market link
        val appPackageName = requireContext().packageName
        try {
            requireContext().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (ignored: ActivityNotFoundException) {
            // Uses the same package id as the market link, so both links lead to this app's own
            // listing.
            requireContext().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * The flag is true from the review button and false from dismiss, so one event name covers
     * both outcomes and this param splits them; the Cyvafen type is read at click time.
     */
    private fun npsActionEvent(npsLaunchPlayStoreAction: Boolean) {
        eventLogger.logEvent(
            event = AnalyticEvent.NPS_GO_PLAY_STORE,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.NPS_LAUNCH_PLAY_STORE to npsLaunchPlayStoreAction
            )
        )
    }

    /**
     * Logs the same event name as a view for both providers, so views and button actions can be
     * matched.
     */
    private fun npsGoToPlayStoreEventView() {
        eventLogger.logView(
            event = AnalyticEvent.NPS_GO_PLAY_STORE,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected while the fragment instance lives
        // on, for example on the back stack.
        _binding = null
    }

    companion object

}
