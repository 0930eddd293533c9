/*
 * Hosts a Compose reminder screen in a fragment and turns its clicks into saved weekly reminders
 * for the current baby. ReminderScreen reports user actions through dispatchUiAction. A reminder
 * click rewrites the stored alarm list in userPrefsV2, broadcasts to NotificationScheduler, may
 * show a confirmation dialog, logs analytics and asks the view model to refresh, and then may open
 * the system notification settings. The baby's id, name and gender are read from babyPrefs at save
 * time, and the Source set by newInstance is used only for analytics parameters.
 */
package com.cyvafen.reminders.reminderv2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.dap.reminder.RecurringAlarm
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.reminders.R
import com.cyvafen.reminders.notifications.NotificationScheduler
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.common.SimpleInfoCardDialogFragment
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import java.util.Calendar

@AndroidEntryPoint
class ReminderFragment : Hilt_ReminderFragment() {

    companion object {
        /**
         * Bundle key that newInstance writes and the lazy source property reads.
         */
        private const val ARG_SOURCE = "arg.source"

        // Day ids used by the reminder screen
        private const val MONDAY = 0
        private const val TUESDAY = 1
        private const val WEDNESDAY = 2
        private const val THURSDAY = 3
        private const val FRIDAY = 4
        private const val SATURDAY = 5
        private const val SUNDAY = 6
        /**
         * ALL_DAYS is a selection flag rather than a weekday: saveReminderIdList expands it to
         * allIdList, and getSelectedDays maps it to one "all days" label.
         */
        private const val ALL_DAYS = 7

        /**
         * The seven concrete day ids in order, Monday to Sunday, used as the expansion of
         * ALL_DAYS.
         */
        private val allIdList = listOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY)

        /**
         * Puts the source in the arguments bundle, which the fragment framework restores on
         * recreation, so the lazy source property can still read it later.
         */
        fun newInstance(source: Source) =
            ReminderFragment().apply { arguments = bundleOf(ARG_SOURCE to source) }
    }

    /**
     * The cast throws if the arguments lack this key, so the fragment must be built with
     * newInstance or given an equivalent bundle.
     */
    private val source: Source by lazy { requireArguments().getSerializable(ARG_SOURCE) as Source }

    internal val viewModel: ReminderViewModel by viewModels()

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = requireContext().run {
        // Disposing when the view tree lifecycle is destroyed ties the composition to the
        // fragment's view, so it is rebuilt with each new view.
        ComposeView(this).apply {
            // In Compose world
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Supplies the injected logger to composables through LocalEventLogger, so
                // ReminderScreen does not need it as a parameter.
                CompositionLocalProvider(LocalEventLogger provides eventLogger) {
                    ReminderScreen(
                        viewModel = viewModel,
                        onUiAction = ::dispatchUiAction
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the screen view is logged again whenever the view is
        // recreated.
        eventLogger.logView(
            event = AnalyticEvent.S_MENU_SET_REMINDERS,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * The selection is saved before the permission check, so the choice is stored even if the user
     * then leaves for the settings screen.
     */
    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnReminderClick -> {
                saveReminderIdList(action.reminderIdList, action.hourOfDay, action.minute)

                // Only if User want to receive push notifications we have to check the permission
                if (shouldShowPushDialog()) {
                    handlePushSystemActivation()
                }
            }

            is UiAction.OnCollapse -> closeFragment()
        }
    }

    private fun shouldShowPushDialog(): Boolean {
        val notificationManager = NotificationManagerCompat.from(requireContext())
        // True only when the system blocks notifications but the in-app preference still wants
        // them. System off with preference on opens settings, while system off with preference off
        // does nothing.
        return !notificationManager.areNotificationsEnabled() && userPrefsV2.notificationsEnabled
    }

    /**
     * API 26 and later have a per-app notification settings screen. Older versions fall back to
     * the app details screen. Both use a fixed package string rather than the context's package
     * name.
     */
    private fun handlePushSystemActivation() {
        // Push Settings native screen depending on OS version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.cyvafen.appkinedu")
            startActivity(intent)
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", "com.cyvafen.appkinedu", null)
            intent.data = uri
            startActivity(intent)
        }
    }

    internal fun closeFragment() {
        // requireActivity throws once the fragment is detached, and this can be reached later from
        // the dialog's button.
        if (isAdded) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Used to save all weekdays reminders for the current baby with the same time
     * - Update current User daily reminders list
     * - Send a Broadcast to update all alarms receivers
     * - Log saving event
     */
    private fun saveReminderIdList(reminderIdList: List<Int>, hour: Int, minute: Int) {
        // Filter only those reminders from other baby
        val dailyRemindersExceptCurrentBaby = userPrefsV2.dailyReminderAlarms
            .filter { it.babyId != babyPrefs.babyId }

        // "All Days" expands to every weekday
        val selectedDays = if (reminderIdList.contains(ALL_DAYS)) allIdList else reminderIdList

        // Transforms the selected days into alarms for the current baby
        val newDailyReminders = selectedDays
            .map { dayOfWeek ->
                RecurringAlarm(
                    babyPrefs.babyId,
                    babyPrefs.babyName,
                    dayOfWeek,
                    hour,
                    minute,
                    babyPrefs.babyGender.value
                )
            }

        // Updates the new daily reminders to the old ones
        val allDailyReminders = dailyRemindersExceptCurrentBaby + newDailyReminders

        // Remove from the list the "All Days" item and save
        userPrefsV2.dailyReminderAlarms = allDailyReminders
            .filterNot { it.dayOfWeek == ALL_DAYS }

        // Build an intent to send broadcast to trigger Notification Scheduler
        val intent = Intent(activity, NotificationScheduler::class.java).apply {
            action = "com.cyvafen.reminders.ACTION_REMINDER"
        }

        // The broadcast is explicit to NotificationScheduler and is sent after dailyReminderAlarms
        // is reassigned. For example, [ALL_DAYS] saves seven alarms and [1, 3] saves Tuesday and
        // Thursday alarms. In both cases this baby's earlier alarms are replaced and other babies'
        // alarms are kept. An empty list just removes this baby's alarms.
        requireActivity().sendBroadcast(intent)

        // Show pop up only if something is checked
        if (newDailyReminders.isNotEmpty() && selectedDays.isNotEmpty()) {
            // The dialog is reached only for a non-empty selection, so clearing every day saves
            // without confirmation.
            val title = getString(R.string.daily_reminders_confirmation_title, babyPrefs.babyName)
            val textFormat = TextFormatter.from(requireContext(), title).setGender(babyPrefs.babyGender)
            SimpleInfoCardDialogFragment.newInstance(
                title = textFormat.format(),
                body = formBodyText(selectedDays, hour = hour, minute = minute),
                actionText = getString(R.string.daily_reminders_confirmation_button),
                showCloseIcon = false,
                image = UtilR.drawable.ic_science_behind_milestones
            ).also { dialogFragment ->
                dialogFragment.show(requireActivity().supportFragmentManager, null)
                // The primary button dismisses the dialog and pops this fragment, so after a save
                // with a selection the screen closes only through this button.
                dialogFragment.primaryBtnClicks.subscribe {
                    dialogFragment.dismiss()
                    closeFragment()
                }
            }
        }
        // Logging happens even for an empty selection, which logs an empty WEEK_DAY value.
        logEvent(selectedDays, hour, minute)
        // Called after the preferences are written, so the view model refreshes from the updated
        // list.
        viewModel.updateUserActivityReminders()
    }

    /**
     * The time is not zero-padded: 9:05 is logged as "9:5".
     */
    private fun logEvent(reminderIdList: List<Int>, hour: Int, minute: Int) {
        eventLogger.logEvent(
            event = AnalyticEvent.DAILY_REMINDERS,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.CYVAFEN, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            params = mapOf(
                EventParam.WEEK_DAY to getSelectedDays(reminderIdList),
                EventParam.TIME to "$hour:$minute",
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.SOURCE to source.value
            )
        )
    }

    /**
     * Ids map to their localized day names, are comma-joined and lowercased. For example, [0, 2]
     * gives the Monday and Wednesday strings, and ids outside 0..7 produce "" and are dropped.
     */
    private fun getSelectedDays(reminderIdList: List<Int>) =
        if (reminderIdList.contains(ALL_DAYS)) {
            getString(R.string.daily_reminders_all_days)
        } else {
            reminderIdList
                .map { id ->
                    when (id) {
                        MONDAY, TUESDAY, WEDNESDAY, THURSDAY,
                        FRIDAY, SATURDAY, SUNDAY -> getDayName(id)

                        ALL_DAYS -> getString(R.string.daily_reminders_all_days)
                        else -> ""
                    }
                }
                .filter { it.isNotEmpty() }
                // Turn into a comma separated string: monday,tuesday,wednesday
                .joinToString(separator = ",")
                .lowercase()
        }

    /**
     * Any id outside 0..6 falls back to the all-days label.
     */
    private fun getDayName(dayOfWeek: Int) =
        when (dayOfWeek) {
            MONDAY -> getString(R.string.daily_reminders_monday)
            TUESDAY -> getString(R.string.daily_reminders_tuesday)
            WEDNESDAY -> getString(R.string.daily_reminders_wednesday)
            THURSDAY -> getString(R.string.daily_reminders_thursday)
            FRIDAY -> getString(R.string.daily_reminders_friday)
            SATURDAY -> getString(R.string.daily_reminders_saturday)
            SUNDAY -> getString(R.string.daily_reminders_sunday)
            else -> getString(R.string.daily_reminders_all_days)
        }

    private fun formBodyText(selectedDays: List<Int>, hour: Int, minute: Int): String {
        // An empty list is only logged. Execution continues, hits the size 0 case below and
        // returns "".
        if (selectedDays.isEmpty()) {
            Timber.e("Reminder: Selected days should not be empty")
        }
        // Today's date with hour and minute replaced. Only the time part is printed, so the date
        // and the leftover seconds do not matter.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val parseTime = DateUtils.formatTimeForPrinting(calendar.timeInMillis)
        val dayNames = selectedDays.map { getDayName(it) }
        // Each resource expects exactly that many day names followed by the time. For two days the
        // format arguments are (day1, day2, time). Counts of zero or above seven return "".
        val resId = when (dayNames.size) {
            1 -> R.string.daily_reminders_confirmation_body_1_day
            2 -> R.string.daily_reminders_confirmation_body_2_days
            3 -> R.string.daily_reminders_confirmation_body_3_days
            4 -> R.string.daily_reminders_confirmation_body_4_days
            5 -> R.string.daily_reminders_confirmation_body_5_days
            6 -> R.string.daily_reminders_confirmation_body_6_days
            7 -> R.string.daily_reminders_confirmation_body_7_days
            else -> return ""
        }
        return getString(resId, *dayNames.toTypedArray(), parseTime)
    }
}
