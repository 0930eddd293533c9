/*
 * Shows the confirmation screen after a reminder is chosen, with the reminder date and a subtitle
 * naming one baby or both twins. It reads its date, a remove-reminder flag and a baby model from
 * the arguments in onCreate, and gets its services by injection in onAttach. Two buttons lead on:
 * one to the plan-creating loader and one to the skill home. When the flag is set, either button
 * first asks the server to clear the reminder, then replaces the content without waiting for the
 * reply.
 */
package com.cyvafen.initialassessment.reminder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.IAActionFlow
import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentIaReminderSetBinding
import com.cyvafen.initialassessment.reminder.creatingplan.IACreatingPlanLoaderFragment
import com.cyvafen.initialassessment.skillhome.SkillHomeFragment
import com.cyvafen.model.initialassessment.IASetReminderBody
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.formatFullDateCyvafen
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.TextFormatter
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

class IAReminderSetFragment : Fragment() {

    companion object {
        private val TAG = IAReminderSetFragment::class.java.simpleName
        /**
         * Arguments are stored in a Bundle so that they survive the fragment being recreated;
         * onCreate reads them back with the same keys.
         */
        fun newInstance(date: Long, removeReminder: Boolean, iaBabyModel: IABabyModel) =
            IAReminderSetFragment().apply {
                arguments = Bundle().apply {
                    putLong("date", date)
                    putBoolean("remove_reminder", removeReminder)
                    putSerializable("IA_BABY_MODEL", iaBabyModel)
                }
            }
    }

    private var _binding: FragmentIaReminderSetBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because onDestroyView sets the backing
     * field to null; calling it outside that span throws.
     */
    private val binding get() = _binding!!
    private var dateTimeMillis: Long? = null
    private var removeReminder = false
    lateinit var iaBabyModel: IABabyModel

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var iaService: IAService

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().apply {
            // The current time is used only when the "date" key is missing, and newInstance always
            // sets it.
            dateTimeMillis = getLong("date", Calendar.getInstance().timeInMillis)
            removeReminder = getBoolean("remove_reminder", false)
            // The cast fails if the argument is missing or of another type, so the fragment must
            // be built through newInstance.
            iaBabyModel = getSerializable("IA_BABY_MODEL") as IABabyModel
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate and onCreateView, so the injected services are
        // ready by the time the click handlers can call them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = requireActivity().window
        // The status bar color set below only shows when the window draws system bar backgrounds
        // and the status bar is not translucent, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.ia_reminder_set_bg)

        _binding = FragmentIaReminderSetBinding.inflate(inflater, container, false)

        binding.button.btnActionDefault.text = getString(R.string.explore_cyvafen)
        // The non-null assertion holds because onCreate runs before onCreateView and always
        // assigns dateTimeMillis.
        binding.date.text = dateTimeMillis!!.formatFullDateCyvafen()

        // The host must be InitialAssessmentActivity or this cast throws; the subtitle and loader
        // use that activity's model, while the skill-home button uses the iaBabyModel argument.
        val babyModel = (activity as InitialAssessmentActivity).babyModel
        if (babyModel.baby2 == null) {
            val baby1 = babyModel.baby1
            // With one baby, the name goes into the string and the text is then formatted by the
            // baby's gender.
            val subtitle = getString(R.string.ia_all_set_subtitle, baby1.babyName)
            binding.subtitleBottom.text = TextFormatter.from(requireContext(), subtitle)
                .setGender(baby1.gender)
                .format()
        } else {
            // With twins, both names go into the twins string, and no gender formatting is
            // applied.
            binding.subtitleBottom.text =
                getString(R.string.ia_all_set_subtitle_twins, babyModel.baby1.babyName, babyModel.baby2!!.babyName)
        }

        binding.button.btnActionDefault.setOnClickListener {
            // The removal request runs without blocking, so navigation starts at once whether or
            // not it succeeds.
            if (removeReminder) removeReminder()
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    UtilitiesR.anim.enter,
                    UtilitiesR.anim.exit,
                    UtilitiesR.anim.pop_enter,
                    UtilitiesR.anim.pop_exit
                )
                .replace(
                    android.R.id.content, IACreatingPlanLoaderFragment.newInstance(
                        type = Type.ALMOST_THERE,
                        baby1Name = babyModel.baby1.babyName,
                        baby1Gender = babyModel.baby1.gender,
                        baby2Name = babyModel.baby2?.babyName,
                        baby2Gender = babyModel.baby2?.gender
                    )
                )
                .commit()
        }

        binding.completeBtn.setOnClickListener {
            if (removeReminder) removeReminder()
            // No custom animations here, unlike the other button.
            parentFragmentManager.beginTransaction()
                .replace(android.R.id.content,
                    SkillHomeFragment.newInstance(false, IAActionFlow.InitIA, iaBabyModel))
                .commit()
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
    }

    // Clears the stored reminder by sending an empty date; the result is ignored.
    private fun removeReminder() {
        // The header is built as "Token token=" followed by the stored access token, and the first
        // baby's iaId must be non-null.
        iaService.setIAReminder(
            authorization = "Token token=${userPrefs.getAccessToken()}",
            initialAssessmentId = (activity as InitialAssessmentActivity).babyModel.baby1.iaId!!,
            body = IASetReminderBody(null),
        )
            .subscribeOn(schedulerProvider.io())
            .subscribe({ }, { })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.i("$TAG: onSaveInstanceState() called, saving baby model in out bundle..")
        // Writes the model under "BABY_MODEL", which is a different key from the "IA_BABY_MODEL"
        // argument that onCreate reads.
        outState.putSerializable("BABY_MODEL", iaBabyModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
