/*
 * Shows the Compose health tracker screen and turns its callbacks into full-screen fragment
 * navigation. newInstance packs the source, new-entry flag, entry point id and tab id into
 * arguments, and onCreate reads them into fields. The screen receives entryPointId, and choosing a
 * tracker hands the other three to the baby tracker fragment. After that navigation, the new-entry
 * flag and tab are cleared. Back presses reaching this fragment's callback are ignored while its
 * view exists.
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
import androidx.fragment.compose.content

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.babytracker.presentation.ui.healthcheck.HealthTrackerScreen
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IBabyTrackerNavigationProvider
import com.cyvafen.navigation.IDailyReminderNavigationProvider
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Hilt sets the injected fields when the fragment attaches, so they are ready by onCreate.
 */
@AndroidEntryPoint
class BabyTrackerHealthTrackerFragment: Hilt_BabyTrackerHealthTrackerFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyTrackerNavigationProvider: IBabyTrackerNavigationProvider

    @Inject
    lateinit var dailyReminderNavigationProvider: IDailyReminderNavigationProvider

    @Inject
    lateinit var babyPrefsV2: IBabyPrefs

    private var source: String = Source.BABY_TRACKER.value
    private var addNewEntry: Boolean = false
    private var tabId: Int? = null

    /**
     * 0 means no entry point, because newInstance leaves the key out for a null id.
     */
    private var entryPointId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, so the fragment must be built
        // through newInstance or given a bundle.
        requireArguments().let {
            source = it.getString(SOURCE_ARG, Source.BABY_TRACKER.value)
            addNewEntry = it.getBoolean(NEW_ENTRY_ARG, false)
            // tabId stays null when its key is absent, while a missing entry point id falls back
            // to 0.
            entryPointId = if (it.containsKey(ENTRY_POINT_ID_ARG)) it.getInt(ENTRY_POINT_ID_ARG) else 0
            tabId = if (it.containsKey(TAB_ARG)) it.getInt(TAB_ARG) else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        CompositionLocalProvider(
            LocalEventLogger.provides(eventLogger),
        ) {
            // Only the add-solid action forces a new entry; picking a tracker passes just the
            // launch flag.
            HealthTrackerScreen(
                entryPointId = entryPointId,
                onSelectTracker = {
                        optionId ->
                    navigateToBabyTrackerHome(optionId)
                },
                onGoToAddSolidEntry = {
                    navigateToBabyTrackerHome(BabyTrackOption.Solid.typeId, true)
                },
                navigateToReminder = {
                    logReminderEvent()
                    navigateToReminder()
                }
            )
        }
    }

    // Consumes back presses so they are ignored while this view is alive
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because it is bound to viewLifecycleOwner, the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // no-op to disable back press
            }
        })
    }

    private fun navigateToBabyTrackerHome(optionId: Int, isNewEntry: Boolean = false) {
        // When the fragment is not added or its manager has saved state, the tap does nothing
        // rather than navigating.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            val fragment = babyTrackerNavigationProvider.provideBabyTrackerNavFragment(
                source,
                optionId,
                addNewEntry || isNewEntry,
                tabId)
            requireActivity().addFullScreenFragment(fragment)
            // Only the first navigation carries the launch flag and tab; a later pick passes false
            // and null. The reset touches fields only, so a recreated fragment rereads the
            // original arguments.
            resetVariables()
        }
    }

    /**
     * The source param is always the baby tracker value, not the stored source field.
     */
    private fun logReminderEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.REMINDERS,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to Source.BABY_TRACKER.value
            )
        )
    }

    private fun navigateToReminder() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            val fragment = dailyReminderNavigationProvider.provideReminderHomeFragment(
                source = Source.BABY_TRACKER)
            requireActivity().addFullScreenFragment(fragment)
        }
    }

    private fun resetVariables() {
        addNewEntry = false
        this.tabId = null
    }

    companion object {
        /**
         * Only non-null ids are stored, which lets onCreate tell absent values apart with
         * containsKey.
         */
        fun newInstance(
            source: String,
            entryPointId: Int?,
            newEntry: Boolean,
            tabId: Int?
        ) = BabyTrackerHealthTrackerFragment().apply {
            val bundle = bundleOf(
                SOURCE_ARG to source,
                NEW_ENTRY_ARG to newEntry
            )
            entryPointId?.let {
                bundle.putInt(ENTRY_POINT_ID_ARG, it)
            }
            tabId?.let {
                bundle.putInt(TAB_ARG, it)
            }
            arguments = bundle
        }

        private const val SOURCE_ARG = "sourceArg"
        private const val NEW_ENTRY_ARG = "newEntryArg"
        private const val ENTRY_POINT_ID_ARG = "entryPointIdArg"
        private const val TAB_ARG = "tabIdArg"
    }
}
