/*
 * Hosts the baby tracker's Compose navigation inside a Hilt-injected fragment. newInstance packs
 * the source, starting point, new-entry flag and optional tab id into arguments, and onCreate
 * unpacks them into fields. onCreateView hands the fragment itself to NavHostContent, with the
 * event logger provided as a composition local. Destination helpers in this package call back into
 * resetAndClose or closeFragment, which pop the activity's fragment back stack, and the system
 * back button is routed to the same close path.
 */
package com.cyvafen.babytracker.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.model.babytracker.BabyTrackerEntryPoint
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealthChangeEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class BabyTrackerNavHomeFragment : Hilt_BabyTrackerNavHomeFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var lastHealthChangeEventBus: LastHealthChangeEventBus

    internal var babyTrackerEntryPoint: BabyTrackerEntryPoint = BabyTrackerEntryPoint.FeedHome

    internal var addNewEntry: Boolean = false
    internal var tabId: Int? = null
    private var source: String = Source.BABY_TRACKER.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set, so the fragment must be built through
        // newInstance or given a bundle with the same keys.
        val args = requireArguments()
        source = args.getString("sourceArg", Source.BABY_TRACKER.value)
        babyTrackerEntryPoint = args.getInt("babyTrackerStartingPointArg").let { BabyTrackerEntryPoint.fromId(it) }
        addNewEntry = args.getBoolean("newEntryArg", false)
        // getInt returns 0 for a missing key, so containsKey keeps an absent tab as null. For
        // example, newInstance with tabId null stores no key and yields null, while tabId 2 yields
        // 2.
        tabId = if (args.containsKey("tabId")) args.getInt("tabId") else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return content {
            CompositionLocalProvider(
                LocalEventLogger provides eventLogger,
            ) {
                // Here this is the fragment, because content's lambda has no receiver.
                NavHostContent(fragment = this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While the
        // view exists it takes every back press and closes the fragment instead of the default
        // back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeFragment()
                }
            }
        )
    }

    internal fun resetAndClose() {
        // Clears the one-time new-entry request and tab choice before closing, so later reads of
        // these fields see no pending request.
        addNewEntry = false
        tabId = null
        closeFragment()
    }

    // Pops the activity's back stack only while the fragment is attached to a live activity.
    internal fun closeFragment() {
        activity?.let { activity ->
            if (!isAdded || activity.isDestroyed || activity.isFinishing) return

            val fragmentManager = requireActivity().supportFragmentManager
            // With an empty back stack nothing is popped and the fragment stays shown.
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            }
        }
    }

    companion object {
        fun newInstance(
            source: String,
            startingPoint: Int,
            newEntry: Boolean,
            tabId: Int?,
        ): BabyTrackerNavHomeFragment {
            return BabyTrackerNavHomeFragment().apply {
                val params: Bundle = bundleOf(
                    "sourceArg" to source,
                    "babyTrackerStartingPointArg" to startingPoint,
                    "newEntryArg" to newEntry,
                )
                // tabId is stored only when present, which lets onCreate tell null apart from a
                // real id.
                if (tabId != null) {
                    params.putInt(
                        "tabId",
                        tabId
                    )
                }

                arguments = params
            }

        }
    }

}
