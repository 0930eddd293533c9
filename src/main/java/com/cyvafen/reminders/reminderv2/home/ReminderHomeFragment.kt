/*
 * Hosts the reminder tracker Compose screen inside a Hilt-injected fragment. newInstance stores a
 * Source in the arguments bundle, and the lazy source property reads it back on first use. When
 * the fragment is created on Android 12 or later, it opens the exact-alarm settings screen if the
 * app cannot schedule exact alarms. The Compose content gets the injected event logger through
 * LocalEventLogger, and the screen's back callback pops the activity's back stack.
 */
package com.cyvafen.reminders.reminderv2.home

import android.app.AlarmManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReminderHomeFragment : Hilt_ReminderHomeFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    /**
     * Lazy so the bundle is read only when the screen is composed; requireArguments throws if the
     * fragment was built without arguments.
     */
    private val source by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed overload; older versions use the untyped call with a
            // safe cast, which yields null on a type mismatch.
            requireArguments().getSerializable(ARG_SOURCE, Source::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ARG_SOURCE) as? Source
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ask the user to allow exact alarms so reminders fire on time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = ContextCompat.getSystemService(requireContext(), AlarmManager::class.java)
            // This runs on every onCreate, so recreating the fragment while the permission is
            // still missing opens the settings screen again.
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                startActivity(intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        CompositionLocalProvider(
            LocalEventLogger provides eventLogger
        ) {
            ReminderTrackerScreen(
                source = source ?: Source.UNDEFINED,
                onBackPress = ::closeFragment
            )
        }
    }

    private fun closeFragment() {
        // Skipped when detached, since requireActivity would throw.
        if (isAdded) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    companion object {
        private const val ARG_SOURCE = "arg.source"

        /**
         * Factory method to create a new instance of ReminderHomeFragment
         * @param source The source from which the reminder is accessed
         */
        fun newInstance(source: Source): ReminderHomeFragment {
            return ReminderHomeFragment().apply {
                arguments = bundleOf(ARG_SOURCE to source)
            }
        }
    }
}
