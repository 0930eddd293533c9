/*
 * Lets the user choose weekdays and a time for recurring daily reminders for one baby, then saves
 * them and asks for them to be rescheduled. On view creation the baby's stored alarms are turned
 * into the time field and into "SELECTED"/"UNSELECTED" tags on the day buttons. The tags are the
 * selection state: renderButtons paints them and selectedDays() turns them into day numbers. The
 * separate selectedDays set holds label strings used only for analytics. Saving replaces this
 * baby's alarms in userPrefs, broadcasts to NotificationScheduler, shows a confirmation when any
 * day was chosen, logs, and refreshes the view model.
 */
package com.cyvafen.reminders

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TimePicker
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.common.Gender
import com.cyvafen.model.dap.reminder.RecurringAlarm
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.reminders.databinding.DailyRemindersFragmentMainBinding
import com.cyvafen.reminders.notifications.NotificationScheduler
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.DateUtils
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.common.SimpleInfoCardDialogFragment
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Also serves as its own TimePickerDialog listener, so a picked time arrives in onTimeSet. It must
 * be built through newInstance, because onCreate calls requireArguments.
 */
class DailyReminderFragmentV2 : Fragment(), TimePickerDialog.OnTimeSetListener {

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so viewModelFactory must already be injected (in onCreate) before the
     * view model is first used.
     */
    private val viewModel: DailyRemindersViewModel by viewModels { viewModelFactory }

    private var _binding: DailyRemindersFragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Holds -1 until onCreate reads the argument; it keys which stored alarms belong to this
     * screen.
     */
    private var babyId: Int = -1

    private lateinit var babyName: String
    private lateinit var babyGender: String

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    /**
     * 12:30 is what is shown when the baby has no stored alarms.
     */
    private var hourOfDay: Int = 12
    private var minute: Int = 30

    /**
     * Parses the "hour:minute" text built in updateTime; the fixed US locale keeps the "AM"/"PM"
     * marker in English whatever the device locale.
     */
    private val dateInFormatter = SimpleDateFormat("H:mm", Locale.US)
    private val dateOutFormatter = SimpleDateFormat("h:mm a", Locale.US)

    /**
     * Label strings for analytics only; saving reads the button tags instead. A LinkedHashSet, so
     * it keeps the order entries were added.
     */
    private val selectedDays = mutableSetOf<String>()

    private lateinit var source: Source

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(TAG))

        AndroidSupportInjection.inject(this)

        val args = requireArguments()

        babyId = args.getInt(BABY_ID)
        // The string template turns a missing name into the text "null" instead of failing.
        babyName = "${args.getString(BABY_NAME)}"
        babyGender = "${args.getString(BABY_GENDER)}"
        // A missing SOURCE argument makes this cast throw.
        source = args.getSerializable(SOURCE) as Source
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DailyRemindersFragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventLogger.logView(
            event = AnalyticEvent.S_MENU_SET_REMINDERS,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.SOURCE to source.value, EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()),
        )

        binding.toobar.title.text = getString(R.string.daily_reminders_title)
        binding.toobar.arrowBack.setOnClickListener { requireActivity().onBackPressed() }

        val headingStringId = if (babyPrefs.isPrenatal) R.string.daily_reminders_heading_prenatal else R.string.daily_reminders_heading

        binding.heading.text = TextFormatter.from(requireContext(), getString(headingStringId, babyName))
            .setGender(babyPrefs.babyGender).format()

        // With no input type the keyboard stays closed, so the time changes only through the
        // picker.
        binding.timeEdit.inputType = InputType.TYPE_NULL

        // Every save writes the same hour and minute to all of a baby's alarms, so the first
        // alarm's time stands for them all.
        val myBabyAlarms = userPrefs.getDailyReminderAlarms().filter { it.babyId == babyId }

        myBabyAlarms.firstOrNull()?.let { alarm ->
            hourOfDay = alarm.hourOfDay
            minute = alarm.minute
        }

        updateTime()

        // Every tag starts unselected, so only stored days are switched on below.
        binding.monday.tag = "UNSELECTED"
        binding.tuesday.tag = "UNSELECTED"
        binding.wednesday.tag = "UNSELECTED"
        binding.thursday.tag = "UNSELECTED"
        binding.friday.tag = "UNSELECTED"
        binding.saturday.tag = "UNSELECTED"
        binding.sunday.tag = "UNSELECTED"
        binding.alldays.tag = "UNSELECTED"

        // if all 7 days are selected, cheat and pretend that a user selected 'all days'
        if (myBabyAlarms.size == 7) {
            binding.alldays.tag = "SELECTED"
            selectedDays.add(getString(R.string.daily_reminders_all_days))
        } else {
            myBabyAlarms.forEach { recurringAlarm ->
                // for analytics
                selectedDays.add(getDayName(recurringAlarm.dayOfWeek).lowercase())
                // Day numbers run 0 = Monday to 6 = Sunday; any other value leaves every button
                // unselected.
                when (recurringAlarm.dayOfWeek) {
                    0 -> binding.monday.tag = "SELECTED"
                    1 -> binding.tuesday.tag = "SELECTED"
                    2 -> binding.wednesday.tag = "SELECTED"
                    3 -> binding.thursday.tag = "SELECTED"
                    4 -> binding.friday.tag = "SELECTED"
                    5 -> binding.saturday.tag = "SELECTED"
                    6 -> binding.sunday.tag = "SELECTED"
                }
            }
        }

        renderButtons()

        binding.monday.setOnClickListener {
            toggleSelection(binding.monday)
        }
        binding.tuesday.setOnClickListener {
            toggleSelection(binding.tuesday)
        }
        binding.wednesday.setOnClickListener {
            toggleSelection(binding.wednesday)
        }
        binding.thursday.setOnClickListener {
            toggleSelection(binding.thursday)
        }
        binding.friday.setOnClickListener {
            toggleSelection(binding.friday)
        }
        binding.saturday.setOnClickListener {
            toggleSelection(binding.saturday)
        }
        binding.sunday.setOnClickListener {
            toggleSelection(binding.sunday)
        }
        binding.alldays.setOnClickListener {
            toggleSelection(binding.alldays)
        }

        // open the time picker
        binding.timeEdit.setOnClickListener {
            // The false flag asks for a 12-hour picker, matching the "h:mm a" text in the field.
            TimePickerDialog(activity, R.style.daily_reminders_DateTimePicker_Blue, this, hourOfDay, minute, false).show()
        }

        binding.mainBtn.setOnClickListener {
            // remove all alarms from this 'bin'
            val oldBinAlarm = userPrefs.getDailyReminderAlarms().filter { it.babyId != babyId }

            // create alarms for the selected days and time and add them to the remaining ones
            val newAlarms = selectedDays().map {
                RecurringAlarm(babyId = babyId, babyName = babyName, dayOfWeek = it, hourOfDay = hourOfDay, minute = minute, gender = babyGender)
            }

            // Saving before the broadcast lets the scheduler read the updated list.
            userPrefs.setDailyReminderAlarms(oldBinAlarm + newAlarms)

            // Explicit intent aimed at NotificationScheduler, with an action string that tells it
            // the alarms changed.
            val intent = Intent(activity, NotificationScheduler::class.java).apply {
                action = "com.cyvafen.dailyreminders.ALARMS_UPDATED"
            }

            requireActivity().sendBroadcast(intent)

            // No chosen days clears this baby's reminders and closes at once. This check also
            // keeps formBodyText, which throws on zero days, from running.
            if (newAlarms.isNotEmpty()) {
                SimpleInfoCardDialogFragment.newInstance(
                    title = TextFormatter.from(requireContext(), getString(R.string.daily_reminders_confirmation_title, babyName))
                        .setGender(Gender.fromValue(babyGender)).format(),
                    body = formBodyText(),
                    actionText = getString(R.string.daily_reminders_confirmation_button),
                    showCloseIcon = false,
                    image = com.cyvafen.utilitiesandroid.R.drawable.ic_science_behind_milestones
                ).apply {
                    show(requireFragmentManager(), null)
                    // The screen closes only when the dialog's main button is tapped.
                    primaryBtnClicks.subscribe { closeScreen() }
                }
            } else {
                closeScreen()
            }

            // These run right after the dialog is shown or the screen is popped; logEvent reads
            // only fields, which are still set.
            logEvent()
            viewModel.updateUserActivityReminders()
        }
    }

    @VisibleForTesting
    internal fun closeScreen() {
        // Pops the top entry of the activity's back stack; does nothing once the fragment is
        // detached.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * h comes in 24-hour form (0–23) even though the picker shows 12 hours.
     */
    override fun onTimeSet(view: TimePicker?, h: Int, m: Int) {
        hourOfDay = h
        minute = m

        updateTime()
    }

    /**
     * Day buttons and "all days" exclude each other. Example: Monday is selected and the user taps
     * "all days": the set is cleared, the all-days label is added, and Monday's tag is reset.
     * Tapping Monday afterwards deselects "all days" again.
     */
    private fun toggleSelection(button: Button) {
        if (button.tag == "SELECTED") {
            // remove selection
            selectedDays.remove(button.text.toString())
            button.tag = "UNSELECTED"
        } else {
            // add selection
            selectedDays.add(button.text.toString())
            button.tag = "SELECTED"
        }

        if (button == binding.monday ||
            button == binding.tuesday ||
            button == binding.wednesday ||
            button == binding.thursday ||
            button == binding.friday ||
            button == binding.saturday ||
            button == binding.sunday
        ) {
            binding.alldays.tag = "UNSELECTED"
            selectedDays.remove(getString(R.string.daily_reminders_all_days))
        } else if (button == binding.alldays) {
            selectedDays.clear()
            // Deselecting "all days" leaves no day chosen at all.
            if (binding.alldays.tag == "SELECTED") {
                selectedDays.add(getString(R.string.daily_reminders_all_days))
            }
            binding.monday.tag = "UNSELECTED"
            binding.tuesday.tag = "UNSELECTED"
            binding.wednesday.tag = "UNSELECTED"
            binding.thursday.tag = "UNSELECTED"
            binding.friday.tag = "UNSELECTED"
            binding.saturday.tag = "UNSELECTED"
            binding.sunday.tag = "UNSELECTED"
        }

        renderButtons()
    }

    /**
     * Runs after every tag change, since a button's colour and background come only from its tag.
     */
    private fun renderButtons() {
        listOf(
            binding.monday,
            binding.tuesday,
            binding.wednesday,
            binding.thursday,
            binding.friday,
            binding.saturday,
            binding.sunday,
            binding.alldays,
        ).forEach {
            if (it.tag == "SELECTED") {
                // handle selected day
                it.setTextColor(ContextCompat.getColor(requireActivity(), com.cyvafen.utilitiesandroid.R.color.cyvafenWhite))
                it.setBackgroundResource(R.drawable.day_active_button)
            } else {
                // handle unselected day
                it.setTextColor(ContextCompat.getColor(requireActivity(), com.cyvafen.utilitiesandroid.R.color.cyvafenNeutralIron))
                it.setBackgroundResource(R.drawable.day_inactive_button)
            }
        }
    }

    private fun updateTime() {
        // Example: hourOfDay 14, minute 5 builds "14:5", which parses and is shown as "2:05 PM". A
        // null parse leaves the field unchanged.
        val date = dateInFormatter.parse("$hourOfDay:$minute")
        if (date != null) {
            binding.timeEdit.setText(dateOutFormatter.format(date))
        }
    }

    /**
     * Gives day numbers in Monday-first order whatever order the buttons were tapped in; "all
     * days" yields all seven. The 7 branch cannot be reached, because only the seven listed
     * buttons are mapped.
     */
    private fun selectedDays() = if (binding.alldays.tag == "SELECTED") {
        listOf(0, 1, 2, 3, 4, 5, 6)
    } else {
        listOf(
            binding.monday,
            binding.tuesday,
            binding.wednesday,
            binding.thursday,
            binding.friday,
            binding.saturday,
            binding.sunday,
        ).filter { it.tag == "SELECTED" }
            .map {
                when (it) {
                    binding.monday -> 0
                    binding.tuesday -> 1
                    binding.wednesday -> 2
                    binding.thursday -> 3
                    binding.friday -> 4
                    binding.saturday -> 5
                    binding.sunday -> 6
                    else -> 7
                }
            }
    }

    private fun formBodyText(): String {
        // Today's date with the chosen hour and minute; seconds come from the current time. Only
        // the time is used in the text.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }

        val timeInMillis = calendar.timeInMillis
        val time = DateUtils.formatTimeForPrinting(timeInMillis)
        val days = selectedDays()

        // The day count selects a string resource with exactly that many day placeholders plus the
        // time. Example: days [0, 4] fills the two-day string with the Monday and Friday names.
        return when (days.size) {
            0 -> {
                throw IllegalStateException("Selected days should not be empty")
            }
            1 -> {
                getString(R.string.daily_reminders_confirmation_body_1_day, getDayName(days[0]), time)
            }
            2 -> {
                getString(R.string.daily_reminders_confirmation_body_2_days, getDayName(days[0]), getDayName(days[1]), time)
            }
            3 -> {
                getString(R.string.daily_reminders_confirmation_body_3_days, getDayName(days[0]), getDayName(days[1]), getDayName(days[2]), time)
            }
            4 -> {
                getString(R.string.daily_reminders_confirmation_body_4_days, getDayName(days[0]), getDayName(days[1]), getDayName(days[2]), getDayName(days[3]), time)
            }
            5 -> {
                getString(R.string.daily_reminders_confirmation_body_5_days, getDayName(days[0]), getDayName(days[1]), getDayName(days[2]), getDayName(days[3]), getDayName(days[4]), time)
            }
            6 -> {
                getString(R.string.daily_reminders_confirmation_body_6_days, getDayName(days[0]), getDayName(days[1]), getDayName(days[2]), getDayName(days[3]), getDayName(days[4]), getDayName(days[5]), time)
            }
            7 -> {
                getString(R.string.daily_reminders_confirmation_body_7_days, getDayName(days[0]), getDayName(days[1]), getDayName(days[2]), getDayName(days[3]), getDayName(days[4]), getDayName(days[5]), getDayName(days[6]), time)
            }
            else -> {
                throw IllegalStateException("Invalid days size: ${days.size}")
            }
        }
    }

    /**
     * Same 0 = Monday numbering as the alarms; out-of-range values throw instead of yielding an
     * empty name.
     */
    private fun getDayName(day: Int) = when (day) {
        0 -> getString(R.string.daily_reminders_monday)
        1 -> getString(R.string.daily_reminders_tuesday)
        2 -> getString(R.string.daily_reminders_wednesday)
        3 -> getString(R.string.daily_reminders_thursday)
        4 -> getString(R.string.daily_reminders_friday)
        5 -> getString(R.string.daily_reminders_saturday)
        6 -> getString(R.string.daily_reminders_sunday)
        else -> throw IllegalArgumentException("Day is not 0-6: $day")
    }

    /**
     * WEEK_DAY joins the analytics labels in the order they were added, in lower case. TIME is not
     * zero-padded, so 9:05 is sent as "9:5".
     */
    private fun logEvent() {
        eventLogger.logEvent(
            AnalyticEvent.DAILY_REMINDERS,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.CYVAFEN, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            params = mapOf(
                EventParam.WEEK_DAY to selectedDays.joinToString(",").lowercase(),
                EventParam.TIME to "$hourOfDay:$minute",
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                EventParam.SOURCE to source.value,
            ),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment lives
        // on in the back stack.
        _binding = null
    }

    @Suppress("unused")
    companion object {
        private val TAG = DailyReminderFragmentV2::class.java.simpleName

        private const val BABY_ID = "BABY_ID"
        private const val BABY_NAME = "BABY_NAME"
        private const val BABY_GENDER = "BABY_GENDER"
        private const val SOURCE = "SOURCE"
        /**
         * The only way arguments reach onCreate. The gender is passed as a string and turned back
         * with Gender.fromValue for the confirmation title.
         */
        fun newInstance(babyId: Int, babyName: String, babyGender: String, source: Source): DailyReminderFragmentV2 =
            DailyReminderFragmentV2().apply {
                arguments = Bundle().apply {
                    putInt(BABY_ID, babyId)
                    putString(BABY_NAME, babyName)
                    putString(BABY_GENDER, babyGender)
                    putSerializable(SOURCE, source)
                }
            }
    }
}
