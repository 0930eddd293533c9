/*
 * Lets the user pick a date and time for an initial-assessment reminder, then save it or skip to
 * plan creation. The baby model and source come from the arguments bundle that newInstance builds,
 * and onCreate reads them back. The date and time pickers call back into this fragment, which
 * stores the choice in the year/month/day/hourOfDay/minute fields. updateTime and updateDate show
 * those fields as text, and dateTimeMillis joins them into the alarm time. Saving writes the alarm
 * to userPrefs, broadcasts to the notification scheduler and hands off to the view model. The view
 * model's uiState then drives the progress spinner, the error toast and navigation.
 */
package com.cyvafen.initialassessment.reminder

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TimePicker
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentIareminderBinding
import com.cyvafen.initialassessment.reminder.creatingplan.IACreatingPlanLoaderFragment
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.SkillSkip
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.initialassessment.Alarm
import com.cyvafen.navigation.INotificationSchedulerNavigationProvider
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.common.SimpleInfoCardDialogFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * Implements both picker listener interfaces, so each dialog built below passes `this` and its
 * result arrives in onTimeSet or onDateSet.
 */
class IAReminderFragment : Fragment(), TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var schedulerProvider: SchedulerProvider

  @Inject
  lateinit var eventLogger: IEventLogger

  @Inject
  lateinit var userPrefs: IUserPrefs

  @Inject
  lateinit var classroomsPrefs: IClassroomsPrefs

  @Inject
  lateinit var familyPrefs: IFamilyPrefs

  @Inject
  lateinit var disposables: CompositeDisposable

  @Inject
  lateinit var notificationSchedulerNavigation: INotificationSchedulerNavigationProvider

  @Inject
  lateinit var paywallNavigationProvider: IPaywallNavigationProvider

  /**
   * Created lazily from the injected factory, so it can only be touched after onAttach has run
   * injection.
   */
  private val vm: IAReminderViewModel by viewModels {
    viewModelFactory
  }

  private var _binding: FragmentIareminderBinding? = null

  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because _binding is null.
   */
  private val binding get() = _binding!!

  private lateinit var iaBabyModel: IABabyModel
  private lateinit var source: String
  /**
   * A value of -1 in year, month or day means no date has been chosen yet. Month is stored
   * 1-based, while the time fields start at 12:30.
   */
  private var year = -1
  private var month = -1
  private var day = -1
  private var hourOfDay = 12
  private var minute = 30

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycle.addObserver(LifecycleLogger(TAG))
    requireArguments().let {
      // The cast throws if the argument is missing or of another type; newInstance always puts it
      // in.
      iaBabyModel = it.getSerializable(KEY_IA_BABY_MODEL) as IABabyModel
      source = it.getString(KEY_SOURCE, "").toString()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentIareminderBinding.inflate(inflater, container, false)

    val root: RelativeLayout = binding.root
    // Let the status bar take the reminder background color
    val window = requireActivity().window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.ia_reminder_bg)

    binding.arrowBack.setOnClickListener {
      parentFragmentManager.popBackStack()
    }

    with(binding.compButtonLoader) {
      btnActionDefault.text = getString(R.string.yes_please_remind_me)
    }

    binding.skipBtn.text = getString(R.string.no_i_don_t_want_a_personalized_plan)
        .format(iaBabyModel.baby1.babyName)

    // The first opening starts at today's date. Later openings start at the stored date, with
    // month - 1 turning the stored 1-based month back into the 0-based month DatePickerDialog
    // expects.
    binding.setDate.clicks().subscribe {
      if (!isDateSet()) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
          requireActivity(),
          UtilitiesR.style.CyvafenDatePickerSpinner,
          this,
          calendar[Calendar.YEAR],
          calendar[Calendar.MONTH],
          calendar[Calendar.DAY_OF_MONTH]
        )
        // Setting the minimum one second before now keeps today selectable while blocking past
        // days.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
      } else {
        val datePickerDialog =
          DatePickerDialog(requireActivity(), R.style.DateTimePicker_Blue, this, year, month - 1, day)
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
      }
    }

    binding.setTime.clicks().subscribe {
      val timePicker =
        TimePickerDialog(activity, R.style.DateTimePicker_Blue, this, hourOfDay, minute, false)
      timePicker.show()
    }

    binding.help.setOnClickListener {
      val title = getString(R.string.why_the_assessment)
      val btntext = getString(R.string.ok_got_it)
      // A single baby gets the gender-aware TextFormatter message; twins get the plural string
      // with both names.
      val message = with(iaBabyModel) {
        if (baby2 == null) {
          val babyName = baby1.babyName
          TextFormatter.from(
            requireContext(),
            getString(R.string.your_answers_will_help_us_understand, babyName)
          )
            .setGender(baby1.gender)
            .format()
        } else {
          val babyName1 = baby1.babyName
          val babyName2 = baby2!!.babyName
          getString(R.string.your_answers_will_help_us_understand_twins, babyName1, babyName2)
        }
      }
      SimpleInfoCardDialogFragment.newInstance(title, message, btntext, true, null).show(parentFragmentManager, null)
    }

    // Logs the skip to three analytics providers with the reminder source, then moves on to plan
    // creation without saving an alarm.
    binding.skipBtn.setOnClickListener {
      eventLogger.logEvent(
        event = AnalyticEvent.IA_SKIP_ASSESSMENT,
        providers = setOf(
          AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE
        ),
        params = mapOf(
          EventParam.SOURCE to Source.REMINDER.value,
          EventParam.SKILL_SKIP to SkillSkip.FIRST.value
        )
      )
      validateUserExperience()
    }

    binding.compButtonLoader.btnActionDefault.setOnClickListener {
      // Only the date is checked, because the time fields always hold a value.
      if (isDateSet()) {

        // The alarm is stored locally first. The ALARMS_UPDATED broadcast then lets the scheduler
        // act on it, and the view model call afterwards produces the uiState updates handled in
        // onViewCreated.
        userPrefs.setInitialAssessmentAlarm(Alarm(dateTimeMillis))

        notificationSchedulerNavigation.intentToNotificationScheduler(requireContext()).apply {
          action = "com.cyvafen.dailyreminders.ALARMS_UPDATED"
          requireActivity().sendBroadcast(this)
        }
        vm.setReminder(Alarm(dateTimeMillis), iaBabyModel)
      } else {
        showErrorMessage(getString(R.string.pick_a_date))
      }
    }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observing with viewLifecycleOwner stops these callbacks once the view and its binding are
    // gone.
    vm.uiState.observe(viewLifecycleOwner) { actionModel ->
      when (actionModel) {
        is UiActionModel.OpenWhatNowFragment -> openWhatNowFragment()
        is UiActionModel.ShowProgress -> setLoadingIndicator(actionModel.show)
        is UiActionModel.ShowErrorToast -> showErrorToast()
        else -> Unit
      }
    }
  }

  override fun onDestroyView() {
    // Clears the injected disposables before the binding is released.
    disposables.clear()
    super.onDestroyView()
    _binding = null
  }

  override fun onResume() {
    super.onResume()

    // Redraws both labels from the stored fields each time the fragment comes back to the
    // foreground.
    updateTime()
    updateDate()
  }

  override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
    this.hourOfDay = hourOfDay
    this.minute = minute
    // Redraws the date label too, so both fields stay in step after any time change.
    updateTime()
    updateDate()
  }

  override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
    this.year = year
    // DatePicker months are 0-based, so January arrives as 0 and is stored as 1.
    this.month = month + 1
    this.day = day
    updateDate()
  }

  fun setLoadingIndicator(show: Boolean) {
    if (show) {
      with(binding.compButtonLoader) {
        // Clearing the button text leaves room for the spinner; the else branch puts the label
        // back.
        btnActionDefault.text = ""
        pgActionDefault.visibility = View.VISIBLE
      }
    } else {
      with(binding.compButtonLoader) {
        btnActionDefault.text = getString(R.string.yes_please_remind_me)
        pgActionDefault.visibility = View.GONE
      }
    }
  }

  fun showErrorToast() {
    Toast.makeText(requireActivity(), UtilitiesR.string.something_went_wrong, Toast.LENGTH_SHORT)
        .show()
  }

  fun openWhatNowFragment() {
    // Replaces the whole content area with IAReminderSetFragment and passes it the chosen time.
    // commitAllowingStateLoss still commits even if the activity state has already been saved.
    parentFragmentManager.beginTransaction()
        .setCustomAnimations(
          UtilitiesR.anim.enter, UtilitiesR.anim.exit, UtilitiesR.anim.pop_enter, UtilitiesR.anim.pop_exit
        )
        .replace(android.R.id.content, IAReminderSetFragment.newInstance(dateTimeMillis, false, iaBabyModel))
        .commitAllowingStateLoss()
  }

  private fun updateTime() {
    // Round-trips through a Date to turn the 24-hour fields into 12-hour text. Parsing ignores
    // digit counts, so hourOfDay 14 and minute 5 give "14:5", which is parsed as 14:05 and shown
    // as "2:05 PM".
    val sdf = SimpleDateFormat("H:mm", Locale.US)
    val date = sdf.parse("${hourOfDay}:$minute")
    val newFormat = SimpleDateFormat("h:mm a", Locale.US)
    val finalString = newFormat.format(date)
    binding.setTime.text = finalString
  }

  private fun updateDate() {
    if (!isDateSet()) {
      // Placeholder shown until onDateSet has stored a date.
      binding.setDate.text = "DD/MM/YYYY"
    } else {
      val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
      // The fields are joined without padding and the parse pads them, so day 7 and month 3 show
      // as "07/03/" followed by the four-digit year.
      val date = sdf.parse("${year}-${month}-${day}")
      val newFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
      val finalString = newFormat.format(date)
      binding.setDate.text = finalString
    }
  }

  private fun isDateSet(): Boolean {
    // The date counts as set only when all three parts have left the -1 starting value.
    return year != -1 && month != -1 && day != -1
  }

  /**
   * Recomputed on every read from the current fields. Month is shifted back to 0-based for
   * Calendar and seconds are set to zero.
   */
  private val dateTimeMillis: Long
    get() {
      val calendarSelected = Calendar.getInstance()
      calendarSelected.set(year, month - 1, day, hourOfDay, minute, 0)
      return calendarSelected.timeInMillis
    }

  private fun validateUserExperience() {
    // Treated as freemium when the family is not premium or the classroom membership is anything
    // other than PLUS; the result is written to the log.
    val isFreemium = !familyPrefs.isPremiumFamily()
        || classroomsPrefs.getClassroomsMembership() != IClassroomsPrefs.ClassroomsMembership.PLUS
    Timber.tag(IAReminderFragment.TAG).i("isFreemium:$isFreemium")
    startCreatingPlan()
  }

  private fun startCreatingPlan() {
    val baby1Name = iaBabyModel.baby1.babyName
    // baby2 is null for a single baby, so the second name and gender are passed on as null.
    val baby2Name = iaBabyModel.baby2?.babyName
    val baby1Gender = iaBabyModel.baby1.gender
    val baby2Gender = iaBabyModel.baby2?.gender

    val fragment = IACreatingPlanLoaderFragment.newInstance(
      type = Type.BEFORE_PERSONALIZATION_COMPLETE,
      baby1Name = baby1Name,
      baby1Gender = baby1Gender,
      baby2Name = baby2Name,
      baby2Gender = baby2Gender
    )
    // Pops the current back-stack entry before the loader replaces the content area.
    parentFragmentManager.popBackStack()
    parentFragmentManager
        .beginTransaction()
        .replace(android.R.id.content, fragment)
        .commitAllowingStateLoss()

  }

  fun showErrorMessage(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
  }

  companion object {
    private val TAG: String = IAReminderFragment::class.java.simpleName

    private const val KEY_IA_BABY_MODEL = "KEY_IA_BABY_MODEL"
    private const val KEY_SOURCE = "KEY_SOURCE"

    /**
     * Packs the Serializable baby model and the source under the same keys that onCreate reads
     * back.
     */
    fun newInstance(iaBabyModel: IABabyModel, source: String): IAReminderFragment {

      val args = bundleOf(KEY_IA_BABY_MODEL to iaBabyModel, KEY_SOURCE to source)
      return IAReminderFragment().apply {
        arguments = args
      }
    }
  }


}
