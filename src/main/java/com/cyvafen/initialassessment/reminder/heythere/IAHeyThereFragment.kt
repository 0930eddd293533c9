/*
 * Shows a prompt that offers either to answer the initial assessment or to skip it. The view text
 * comes from the host InitialAssessmentActivity's babyModel, with separate wording for one baby or
 * twins. Both buttons first clear the reminder through removeReminder. Answering replaces the
 * content with SkillHomeFragment, passing the IABabyModel read from the arguments. Skipping logs
 * an event, opens the main screen and finishes the activity.
 */
package com.cyvafen.initialassessment.reminder.heythere

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.IAService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.IAActionFlow
import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentIaHeyThereBinding
import com.cyvafen.initialassessment.skillhome.SkillHomeFragment
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.initialassessment.IASetReminderBody
import com.cyvafen.navigation.IMainNavigationProvider
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class IAHeyThereFragment : Fragment() {

    private var _binding: FragmentIaHeyThereBinding? = null
    private lateinit var iaBabyModel: IABabyModel

    /**
     * Non-null view binding, valid only from onCreateView until onDestroyView; reading it outside
     * that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var mainNavProvider: IMainNavigationProvider

    @Inject
    lateinit var iaService: IAService

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var userPrefs : IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    companion object {
        @JvmStatic
        private val TAG = IAHeyThereFragment::class.java.simpleName
        /**
         * Use this instead of the constructor: onCreate reads the model back from the arguments
         * with getSerializable under the same key, so the model must be stored as a Serializable.
         */
        fun newInstance(iaBabyModel: IABabyModel): IAHeyThereFragment {
            val fragment = IAHeyThereFragment()
            val bundle = bundleOf(
                "IA_BABY_MODEL" to iaBabyModel
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // requireArguments throws if the fragment was built without newInstance, and the cast
        // fails if the stored value is not an IABabyModel.
        iaBabyModel = requireArguments().getSerializable("IA_BABY_MODEL") as IABabyModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, so every @Inject field is set before onCreate and before any
        // click handler can use it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The status bar color only takes effect when the window draws the system bar backgrounds
        // and the status bar is not translucent, so both flags are set first.
        requireActivity().window.apply {
            addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.ia_reminder_set_bg)
        }
        _binding = FragmentIaHeyThereBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (_binding != null) {
            // This cast throws if the fragment is hosted elsewhere. The on-screen names come from
            // the activity's model, not the iaBabyModel passed in the arguments.
            val activity = this.activity as InitialAssessmentActivity
            val babyModel = activity.babyModel
            // A null baby2 means a single baby, whose gender is passed to TextFormatter to format
            // the subtitle.
            if(babyModel.baby2 == null) {
                val babyName = babyModel.baby1.babyName
                val headerText: String = getString(R.string.ia_hey_there_top_subtitle, babyName)
                binding.topSubtitle.text = TextFormatter.from(requireContext(), headerText)
                    .setGender(babyModel.baby1.gender).format()
                binding.completeBtn.text = String.format(getString(R.string.no_i_don_t_want_a_personalized_plan),babyName)
            }else{
                // twins
                val t1Name = babyModel.baby1.babyName
                // Twins branch: the subtitle names both twins, but the skip button names only the
                // first.
                val t2Name= babyModel.baby2!!.babyName
                binding.topSubtitle.text = getString(R.string.ia_hey_there_top_subtitle_twins, t1Name, t2Name)
                binding.completeBtn.text = String.format(getString(R.string.no_i_don_t_want_a_personalized_plan),t1Name)
            }
            binding.button.btnActionDefault.text = getString(R.string.answer_assessment)
            // removeReminder only starts an asynchronous request, so the fragment swap does not
            // wait for it to finish.
            binding.button.btnActionDefault.setOnClickListener {
                removeReminder()
                parentFragmentManager.beginTransaction()
                    .replace(
                        android.R.id.content,
                        SkillHomeFragment.newInstance(
                            isNewSkillFlow = false,
                            typeSkillFlow = IAActionFlow.InitIA,
                            iaBabyModel = iaBabyModel
                        )
                    ).commit()
            }

            binding.completeBtn.setOnClickListener {
                // The order is log the skip, clear the reminder, open the main screen, then finish
                // the activity so Back does not return to this flow.
                eventLogger.logEvent(
                    event = AnalyticEvent.IA_SKIP_ASSESSMENT,
                    providers = setOf(AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    params = mapOf(EventParam.SOURCE to Source.HEY_THERE.value)
                )
                removeReminder()
                startActivity(
                    mainNavProvider.intentToMainScreen(requireContext())
                )
                requireActivity().finish()
            }
        }

    }
    override fun onPause() {
        super.onPause()
    }

    /**
     * Clears the reminder by sending a null body. baby1.iaId must be set, or the !! throws before
     * the request is made. Request errors are logged; the result is otherwise not observed.
     */
    private fun removeReminder() {
        // The returned Disposable is not kept, so the request runs on the io scheduler and is not
        // cancelled when the fragment goes away.
        iaService.setIAReminder(
            userPrefs.getToken(),
            (activity as InitialAssessmentActivity).babyModel.baby1.iaId!!,
            IASetReminderBody(null)
        ).subscribeOn(schedulerProvider.io())
            .subscribe({}, { Timber.e(it, "$TAG: failed to remove reminder") })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.i("$TAG: onSaveInstanceState() called, saving baby model in out bundle..")
        // The model is saved under "BABY_MODEL", but onCreate restores it from the arguments under
        // "IA_BABY_MODEL" and never reads savedInstanceState.
        outState.putSerializable("BABY_MODEL", iaBabyModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }
}
