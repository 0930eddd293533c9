/*
 * Shows a baby's pending new skills and lets the user either answer them or skip them. In
 * onViewCreated it logs analytics, fills the texts using the baby's name and gender, observes the
 * view model's uiState and then requests the pending skills. A ShowNewSkills state fills the list
 * and stores the assessment id; both buttons do nothing until then. A ResponseDismiss state either
 * sets the force-plan flags, finishes the activity and navigates to Tap (skip), or sets an
 * activity result and swaps in InitialAssessmentFragment. Each error state shows an indefinite
 * snackbar whose retry repeats the call that failed.
 */
package com.cyvafen.initialassessment.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentIaUpdateBinding
import com.cyvafen.initialassessment.ia.InitialAssessmentFragment
import com.cyvafen.initialassessment.update.holder.UpdateSkillItem
import com.cyvafen.model.deeplink.Destination
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.model.IABaby
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.TextFormatter
import com.xwray.groupie.GroupieAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class IAUpdateFragment : Fragment() {

    @Inject
    lateinit var prefs: IUserPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: INavigator

    private var _binding: FragmentIaUpdateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because of the !!.
     */
    private val binding get() = _binding!!

    /**
     * Set only in onCreate when arguments exist, so a fragment built without newInstance fails in
     * onViewCreated with UninitializedPropertyAccessException.
     */
    private lateinit var baby: IABaby
    private lateinit var iaBabyModel: IABabyModel
    private var isUpdateAgeFlow = false

    private val vm: UpdateSkillViewModel by viewModels { viewModelFactory }

    private val updateAdapter = GroupieAdapter()

    private var snackbar: Snackbar? = null
    /**
     * -1 means no skills have loaded yet; the button listeners check for it and ignore taps until
     * showNewSkills stores a real id.
     */
    private var assessmentId = -1

    /**
     * Every view and event logged by this screen goes to these three providers.
     */
    private var eventProviders: Set<AnalyticProvider> = setOf(
        AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CYVAFEN
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first access to vm, because the lazy viewModels delegate
        // reads viewModelFactory then.
        AndroidSupportInjection.inject(this)
        arguments?.let {
            // These keys must match the ones written in newInstance.
            baby = it.getSerializable("KEY.BAY_ASSESSMENT") as IABaby
            isUpdateAgeFlow = it.getBoolean("KEY.IS_UPDATE_AGE_FLOW", false)
            iaBabyModel = it.getSerializable("KEY_IA_BABY_MODEL") as IABabyModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIaUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logUpdateIAEvent()
        eventLogger.logView(AnalyticEvent.DAP_NEW_SKILLS, eventProviders)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and the binding
        // has been nulled.
        vm.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiActionModel.ShowNewSkills -> {
                    showNewSkills(uiState.iaId, uiState.skills)
                }

                is UiActionModel.ResponseDismiss -> responseDismiss(uiState.isSkip)

                is UiActionModel.Error.RetryDismissAction -> {
                    showErrorRetryDismissAction(
                        uiState.errorType, uiState.iaId, uiState.isSkip
                    )
                }

                is UiActionModel.Error.RetryPendingAction -> {
                    showErrorRetryPendingAction(uiState.error)
                }
            }
        }

        binding.tvIAUpdateSubtitle.text = getString(R.string.ia_update_subtitle, baby.babyName)

        val textIaUpdateTextFormat = TextFormatter.from(
            requireContext(),
            getString(R.string.ia_update_text, baby.babyName)
        ).setGender(baby.gender).format()
        binding.tvIaUpdateText.text = textIaUpdateTextFormat

        val textBabySkillsText = TextFormatter.from(
            requireContext(),
            getString(R.string.quit_update_progress)
        ).setGender(baby.gender).format()
        binding.tvBtnAcceptActionSubText.text = textBabySkillsText

        binding.rvIAUpdate.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.rvIAUpdate.adapter = updateAdapter

        binding.fullBtn.setOnClickListener {
            if (assessmentId != -1) {
                vm.actionDismiss(assessmentId, false)
            }
        }

        binding.skipBtn.setOnClickListener {
            if (assessmentId != -1) {
                vm.actionDismiss(assessmentId, true)
            }
        }

        // Called after the adapter and listeners are in place, so the resulting ShowNewSkills
        // state lands in a ready list.
        vm.getPendingNewSkill()
    }

    private fun activeForceCreatePlanFlags() {
        with(userPrefsV2) {
            forceGenerateDAP = true
            forceGenerateOnDemandPlan = true
        }
    }

    override fun onDestroyView() {
        // Dismissed before the binding is cleared, because the snackbar is attached to this
        // fragment's view.
        snackbar?.dismiss()
        super.onDestroyView()
        _binding = null
    }

    fun showNewSkills(assessmentId: Int, skills: List<String>) {
        this.assessmentId = assessmentId
        // addAll appends to whatever the adapter already holds, one UpdateSkillItem per skill
        // string.
        updateAdapter.addAll(skills.map { UpdateSkillItem(it) })
    }

    fun responseDismiss(isSkip: Boolean) {
        // The pending flag is cleared before either branch runs, so it is reset for both skip and
        // full answers.
        with(prefs) { setPendingNewSkill(false) }
        if (isSkip) {
            // Both force flags are set on userPrefsV2 before the activity finishes.
            activeForceCreatePlanFlags()
            requireActivity().finish()
            navigator.navigateTo(Destination.Tap)
        } else {
            // The result is set before the fragment is replaced, so the caller receives it when
            // the activity finishes.
            requireActivity().setResult(3791)
            openFlowAnswerNewSkill()
        }
    }

    fun showErrorRetryPendingAction(errorType: CommonError) {
        // The message is the enum constant's name, and the snackbar stays until the user taps
        // retry or the view is destroyed.
        snackbar = Snackbar.make(requireView(), errorType.name, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { vm.getPendingNewSkill() }
        snackbar?.show()
    }

    fun showErrorRetryDismissAction(
        errorType: CommonError,
        iaId: Int,
        isSkip: Boolean
    ) {
        // Captures iaId and isSkip, so a retry repeats exactly the dismissal that failed.
        snackbar = Snackbar.make(requireView(), errorType.name, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { vm.actionDismiss(iaId, isSkip) }
        snackbar?.show()
    }

    private fun logUpdateIAEvent() {
        // The stored plan status is mapped through AnalyticsPlanType, and its enum name is sent as
        // the membership type.
        val userPlanStatus = AnalyticsPlanType.resolve(userPrefsV2.planStatus).name
        val params = mapOf(
            EventParam.MEMBERSHIP_TYPE to userPlanStatus,
            EventParam.SOURCE to Source.MONTH
        )
        eventLogger.logEvent(AnalyticEvent.DAP_NEW_SKILLS, eventProviders, params)
    }

    private fun openFlowAnswerNewSkill() {
        // Replaces whatever sits in the activity's content container; commitNowAllowingStateLoss
        // runs at once and does not throw if state was already saved.
        parentFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                InitialAssessmentFragment.newInstance(Source.IA)
            )
            .commitNowAllowingStateLoss()
    }

    companion object {

        private val TAG = IAUpdateFragment::class.java.simpleName

        /**
         * Packs all three values into the arguments bundle, so they come back in onCreate after
         * recreation; for example, newInstance(baby, model) stores isUpdateAgeFlow as false.
         */
        fun newInstance(
            baby: IABaby, iaBabyModel: IABabyModel, isUpdateAgeFlow: Boolean = false
        ): IAUpdateFragment {

            val bundle = Bundle()
            bundle.putSerializable("KEY.BAY_ASSESSMENT", baby)
            bundle.putBoolean("KEY.IS_UPDATE_AGE_FLOW", isUpdateAgeFlow)
            bundle.putSerializable("KEY_IA_BABY_MODEL", iaBabyModel)

            return IAUpdateFragment().apply { arguments = bundle }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.i("$TAG: onSaveInstanceState() called, saving baby model in out bundle..")
        // iaBabyModel is written under its own key, apart from the argument keys that onCreate
        // reads.
        outState.putSerializable("BABY_MODEL", iaBabyModel)
    }
}
