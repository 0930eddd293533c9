/*
 * Shows the initial-assessment skill home list and sends each card tap to the next screen.
 * onCreate reads the flow type, baby model and flags from the arguments. onCreateView attaches the
 * adapter and subscribes to its card clicks, and onViewCreated observes the view model's UI state
 * and asks it for the last assessment. Loaded lists pass through loadAssessment, which in the
 * new-skill update flow flags updated skills before handing them to the adapter. Card actions
 * either replace the android.R.id.content container or start an activity, often after updating
 * iaBabyModel and the activity's cardTypePos.
 */
package com.cyvafen.initialassessment.skillhome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.IAActionFlow
import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentSkillHomeBinding
import com.cyvafen.initialassessment.milestones.MilestoneQuestionnaireFragment
import com.cyvafen.initialassessment.reminder.IAReminderFragment
import com.cyvafen.initialassessment.reminder.creatingplan.IACreatingPlanLoaderFragment
import com.cyvafen.initialassessment.skillhome.holder.SkillHomeAdapter
import com.cyvafen.initialassessment.skillhome.skillfullviews.SkillFullViewActivity
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.SkillSkip
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.model.initialassessment.Type
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.common.CyvafenActionDialogFragment
import com.cyvafen.utilitiesandroid.resources
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class SkillHomeFragment : Fragment() {

    /**
     * Holds the card-click subscription made in onCreateView; onDestroyView clears it so each
     * recreated view subscribes afresh.
     */
    @Inject lateinit var disposables : CompositeDisposable
    @Inject lateinit var eventLogger : IEventLogger

    @Inject lateinit var userPrefs : IUserPrefsV2
    @Inject lateinit var familyPrefs : IFamilyPrefs
    @Inject lateinit var classroomsPrefs : IClassroomsPrefs

    /**
     * Kept so onDestroyView can dismiss the indefinite error snackbar that showErrorRetryAction
     * shows.
     */
    private var snackbar : Snackbar? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var paywallNavigationProvider: IPaywallNavigationProvider
    @Inject lateinit var schedulerProvider: SchedulerProvider

    /**
     * Created lazily through the injected factory, so it must not be read before
     * AndroidSupportInjection.inject runs in onCreate.
     */
    private val vm : SkillHomeViewModel by viewModels { viewModelFactory }

    private var _binding : FragmentSkillHomeBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Starts empty. Its callback is bound to updateUserMilestone, and because it is a property,
     * the same adapter instance is reattached every time the view is recreated.
     */
    private val homeAdapter = SkillHomeAdapter(arrayListOf(), ::updateUserMilestone)

    /**
     * Replaced with a new IABabyModel, not mutated, when a tapped card carries a different
     * assessment id.
     */
    private lateinit var iaBabyModel : IABabyModel

    /**
     * Decides how skip is handled and whether loadAssessment flags updated skills.
     */
    private lateinit var typeSkillFlow: IAActionFlow

    /**
     * Read only from KEY.SKILL.PROGRESS_FLOW, which newInstance never writes, so it stays false
     * for instances built there; it is forwarded to the questionnaire.
     */
    private var isSkillPFlow : Boolean = false

    /**
     * Defaults to true. When false, openSkillsIA adopts the tapped assessment id and then sets it
     * back to true for later loads.
     */
    private var loadPercentile : Boolean = true

    private var isNewSkillFlow : Boolean = false

    companion object {
        private val TAG = SkillHomeFragment::class.java.simpleName
        private const val KEY_NEW_SKILL_FLOW = "KEY.NEW.SKILL.FLOW"
        private const val TYPE_SKILL_FLOW = "TYPE_SKILL_FLOW"
        private const val IA_BABY_MODEL = "IA_BABY_MODEL"

        /**
         * Both serializable arguments are required, because onCreate casts them to non-null types.
         */
        fun newInstance(isNewSkillFlow: Boolean, typeSkillFlow : IAActionFlow, iaBabyModel: IABabyModel) : SkillHomeFragment {

            val arguments = Bundle()
                .apply {
                    putBoolean(KEY_NEW_SKILL_FLOW,isNewSkillFlow)
                    putSerializable(TYPE_SKILL_FLOW,typeSkillFlow)
                    putSerializable(IA_BABY_MODEL,iaBabyModel)
                }
            return SkillHomeFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Injection must run first, because every injected field and the view model depend on it. The
     * two keys that newInstance does not write fall back to true and false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        lifecycle.addObserver(LifecycleLogger(TAG))
        arguments?.let {
            loadPercentile = it.getBoolean("KEY.SKILL.HOME",true)
            isSkillPFlow = it.getBoolean("KEY.SKILL.PROGRESS_FLOW",false)
            isNewSkillFlow = it.getBoolean(KEY_NEW_SKILL_FLOW,false)
            typeSkillFlow = requireArguments().getSerializable(TYPE_SKILL_FLOW) as IAActionFlow
            iaBabyModel = requireArguments().getSerializable(IA_BABY_MODEL) as IABabyModel
        }
        Timber.i("$TAG loadPercentile($loadPercentile) isSkillPFlow($isSkillPFlow)typeSkillFlow(${typeSkillFlow::class.java.simpleName}) isNewSkillFlow($isNewSkillFlow)")
    }

    /**
     * Adapter callback that stores whether the user has interacted with milestones.
     */
    internal fun updateUserMilestone(it : Boolean) {
        userPrefs.userInteractsWithMilestones = it
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Makes the status bar opaque blue by clearing translucency and letting the window draw
        // the bar background; the change applies to the whole activity window.
        @Suppress("DEPRECATION")
        requireActivity().window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.ia_blue)
        }

        _binding = FragmentSkillHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val mLayoutManager = LinearLayoutManager(activity)

        binding.rvSkillHome.apply {
            layoutManager = mLayoutManager
            adapter = homeAdapter
        }

        // A new subscription is made for each view; addTo ties it to disposables, which
        // onDestroyView clears.
        cardResultClicks()
            .subscribe {
                homeActionSkills(it)
            }
            .addTo(disposables)

        return root
    }

    /**
     * Receives the list from the view model's UI state. Outside the new-skill update flow, the
     * list and the activity's cardTypePos go to the adapter unchanged.
     */
    fun loadAssessment( assessment : List<SkillHomeModel>) {
        val cardTypePos = (activity as InitialAssessmentActivity).cardTypePos

        assessment.run {
            // Flags are set directly on the model objects, so the adapter later receives the
            // changed instances.
            if(typeSkillFlow is IAActionFlow.InitUpdateNewSkill) {
                val idsTmp = (typeSkillFlow as IAActionFlow.InitUpdateNewSkill).skillUpdate

                // marcar todas las skills nuevas para el bebe
                assessment.asSequence()
                    .filterIsInstance<SkillHomeModel.CyvafenSkillSection>()
                    .forEach { homeSection ->
                        homeSection.cyvafenModel.asSequence()
                            .filterIsInstance<CyvafenSkillModel.SkillModelSection>()
                            .forEach { answerModel ->
                                answerModel.cyvafenModel.asSequence()
                                    .filterIsInstance<SkillModel.NewSkillFlowSection>()
                                    .filter {  idsTmp.contains(it.skill.skillId) }
                                    .forEach { skillModel ->
                                        skillModel.hasBeenUpdate = true
                                    }
                            }
                    }

                // Obtener lista de skillsnuevas si contine skils nuevas y no están done
                val skillsNoUpdate : List<SkillModel.NewSkillFlowSection?>? = assessment.asSequence()
                    .filterIsInstance<SkillHomeModel.CyvafenSkillSection>()
                    .filter { ! it.isAllDone }
                    .map { homeSection ->

                        homeSection.cyvafenModel.asSequence()
                            .filterIsInstance<CyvafenSkillModel.SkillModelSection>()
                            .map { answerModel ->
                                answerModel.cyvafenModel.asSequence()
                                    .filterIsInstance<SkillModel.NewSkillFlowSection>()
                                    .firstOrNull { !it.hasBeenUpdate } // newSkillFlow and noUpdate
                            }.toList()

                    }.toList()
                    .find { it.isNotEmpty() }

                // hasBeenAllUpdate is true when no unfinished section has answer groups, or when
                // the first answer group of the first such section has no unflagged new skill.
                // Example: skillUpdate is [3, 5] and that group holds new skills 3 and 5, so the
                // search yields null and the result is true. If the group also held skill 7, the
                // search would yield skill 7 and the result would be false.
                assessment.filterIsInstance<SkillHomeModel.FirstCardSection>()
                    .forEach {
                        it.hasBeenAllUpdate = skillsNoUpdate?.get(0) == null // buscar skillNewFlow del primer elemento ded lista
                    }
            }
        }
        // Runs in both flows; the activity's cardTypePos is passed so the adapter knows the last
        // opened area.
        homeAdapter.setDataItems(assessment, cardTypePos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time a view is created, while logView in onResume fires on every resume.
        eventLogger.logEvent(AnalyticEvent.IA_HOME, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. The observer is
        // attached before the load request below.
        vm.uiState.observe(viewLifecycleOwner) {
                when(it) {
                    is UiActionModel.LoadAssessment -> loadAssessment(it.assessment)
                    is UiActionModel.ShowError -> showErrorRetryAction(it.error)
                }
            }
        // Requested on every view creation, including a return from the back stack after a
        // questionnaire, so the list is reloaded with any updated loadPercentile and iaBabyModel.
        vm.getLastAssessment(iaBabyModel, loadPercentile, isNewSkillFlow)
    }

    override fun onResume() {
        super.onResume()
        eventLogger.logView(AnalyticEvent.IA_HOME, setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL))
    }

    override fun onPause() {
        super.onPause()
    }

    fun cardResultClicks() : Observable<SkillIaAction> {
        return homeAdapter.getVoidCardClicks()
    }

    /**
     * Routes adapter actions. Skip shows a confirmation dialog in the update flow and goes
     * straight to the reminder in the initial flow; other flow types do nothing on skip.
     */
    fun homeActionSkills(actions: SkillIaAction) {

        Timber.i("$TAG homeActionSkills(${actions::class.java.simpleName})")
        Timber.tag(TAG).i("Skills: ${homeAdapter.itemCount}")

        when (actions) {
            is SkillIaAction.ActionSkip -> {
                if (typeSkillFlow is IAActionFlow.InitUpdateNewSkill) {
                    skipActionSkillPFlow()
                } else if (typeSkillFlow is IAActionFlow.InitIA) {
                    skipActionIAFlow()
                }
            }
            is SkillIaAction.OpenResultCalculate -> openResultCalculate()
            is SkillIaAction.OpenSkillAnswer -> {
                // The newSkillFlow path casts typeSkillFlow to InitUpdateNewSkill, so such actions
                // may only arrive while that flow is active.
                if(actions.newSkillFlow) {
                    openNewSkillFlowIA(actions)
                }else {
                    openSkillsIA(actions)
                }
            }
            is SkillIaAction.OpenHealthInterest -> openHealthInterest()
            is SkillIaAction.CreateDapPlan -> iaCreatingPlan()
            is SkillIaAction.ScrollToBottom -> scrollToBottom(actions.position)
            else -> null
        }

    }

    private fun openResultCalculate() {

        // The OpenFullParam extra carries the mode string result_calculated, along with the
        // current baby model.
        val intent = Intent(activity, SkillFullViewActivity::class.java)
            .apply {
                putExtra("OpenFullParam", "result_calculated")
                putExtra("BABY_MODEL",iaBabyModel)
            }
        startActivity(intent)
    }

    /**
     * Opens the questionnaire for the tapped area. The area id is stored in the activity's
     * cardTypePos so that loadAssessment can pass it to the adapter on return.
     */
    private fun openSkillsIA(actions: SkillIaAction.OpenSkillAnswer) {

        Timber.i("$TAG openSkillsIA")

        if(!loadPercentile) {
            iaBabyModel = IABabyModel(iaBabyModel.baby1.copy(iaId = actions.assessId))
        }

        (activity as InitialAssessmentActivity).cardTypePos = actions.area.id
        loadPercentile = true
        
        // Replaces the whole content container and adds a back stack entry, so back returns here.
        // commitAllowingStateLoss lets the commit run even after state has been saved.
        parentFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                MilestoneQuestionnaireFragment.newInstance(
                    actions.area.id,
                    getString(actions.area.resources().string).lowercase(Locale.getDefault()),
                    actions.skillIds.toIntArray(),
                    actions.skillIds.size,
                    iaBabyModel, isSkillPFlow,typeSkillFlow)
            )
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Always adopts the tapped assessment id. The local typeSkillFlow shadows the property: it is
     * a fresh InitUpdateNewSkill for the tapped area with the same skillUpdate ids, so this
     * fragment's own flow stays unchanged. The progress-flow argument is forced to true.
     */
    private fun openNewSkillFlowIA(actions: SkillIaAction.OpenSkillAnswer) {
        Timber.i("$TAG openNewSkillFlowIA")
        iaBabyModel = IABabyModel(iaBabyModel.baby1.copy(iaId = actions.assessId))
        (activity as InitialAssessmentActivity).cardTypePos = actions.area.id

        val typeSkillFlow = IAActionFlow.InitUpdateNewSkill(actions.area.id,(typeSkillFlow as IAActionFlow.InitUpdateNewSkill).skillUpdate)

        parentFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                MilestoneQuestionnaireFragment.newInstance(
                    actions.area.id,
                    getString(actions.area.resources().string).lowercase(Locale.getDefault()),
                    actions.skillIds.toIntArray(),
                    actions.skillIds.size,
                    iaBabyModel,
                    true,
                    typeSkillFlow)
            )
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }


    /**
     * Starts the health-interest full view with request code 777; onActivityResult matches that
     * same code.
     */
    private fun openHealthInterest() {

        Timber.i("$TAG openHealthInterest()")
        (activity as InitialAssessmentActivity).cardTypePos = CyvafenAreaResources.HEALTH.id

        val intent = Intent(activity, SkillFullViewActivity::class.java).apply {
            putExtra("OpenFullParam", "health_interest")
            putExtra("BABY_MODEL",iaBabyModel)
        }

        startActivityForResult(intent,777)
    }

    private fun skipActionIAFlow() {
        Timber.i("$TAG skipActionIAFlow()")
        // Records a skip from the results source as the first skill skip before showing the
        // reminder.
        eventLogger.logEvent(AnalyticEvent.IA_SKIP_ASSESSMENT,
            setOf(AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to Source.RESULTS.value, EventParam.SKILL_SKIP to SkillSkip.FIRST.value))

        val reminder = IAReminderFragment
            .newInstance(
                iaBabyModel,
                AnalyticEvent.IA_HOME.eventName
            )
        // Uses the activity's fragment manager with an unnamed back stack entry, so back returns
        // to this home screen.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content,reminder)
            .addToBackStack(null)
            .commit()
    }


    /**
     * Asks for confirmation before skipping in the update flow. The subscription inside lives as
     * long as the dialog's negativeClicks stream.
     */
    private fun skipActionSkillPFlow() {

        Timber.i("$TAG skipActionSkillPFlow()")
        CyvafenActionDialogFragment.newInstance(
            getString(R.string.ia_skip_dialog_title),
            getString(R.string.ia_skip_dialog_body),
            getString(R.string.ia_skip_dialog_positive_action),
            getString(R.string.ia_skip_dialog_negative_action),
            false
        ).apply {
            show(this@SkillHomeFragment.parentFragmentManager, null)
            // Only the negative dialog action skips everything and goes to plan creation, with
            // skippingIAIsIncomplete set.
            negativeClicks.subscribe {
                // Raises the force flags and clears cached skill data before navigating, in the
                // same order as iaCreatingPlan. No back stack entry is added, so back does not
                // return here.
                activeForceCreatePlanFlags()
                vm.clearMemorySkill()

                // Completo de skillSkip -> CreatingPlan
                this@SkillHomeFragment.parentFragmentManager.beginTransaction()
                    .replace(
                        android.R.id.content,
                        IACreatingPlanLoaderFragment.newInstance(
                            Type.CREATING_PLAN, iaBabyModel.baby1.babyName, iaBabyModel.baby1.gender,
                            iaBabyModel.baby2?.babyName, iaBabyModel.baby2?.gender, skippingIAIsIncomplete = true))
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Sets the force flags and clears cached skill data before logging the finish event and moving
     * to the plan loader.
     */
    private fun iaCreatingPlan() {
        activeForceCreatePlanFlags()
        vm.clearMemorySkill()
        eventLogger.logEvent(
            AnalyticEvent.IA_FINISH_ASSESSMENT,
            setOf(AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM)
        )
        validateUserExperience()
    }

    /**
     * Both preferences are set together; nothing in this class resets them.
     */
    private fun activeForceCreatePlanFlags() {
        userPrefs.forceGenerateDAP = true
        userPrefs.forceGenerateOnDemandPlan = true
    }

    private fun validateUserExperience() {
        // True unless the family is premium and the classroom membership is PLUS. It is only
        // logged, and plan creation starts in every case.
        val isFreemium = !familyPrefs.isPremiumFamily || classroomsPrefs.getClassroomsMembership() != IClassroomsPrefs.ClassroomsMembership.PLUS
        Timber.tag(TAG).i("isFreemium:$isFreemium")
        startCreatingPlan()
    }

    /**
     * The second baby may be absent, so its name and gender can be null. The loader replaces this
     * screen without a back stack entry.
     */
    private fun startCreatingPlan() {
        val baby1 = iaBabyModel.baby1
        val baby2 = iaBabyModel.baby2
        parentFragmentManager.beginTransaction()
            .replace(
                android.R.id.content, IACreatingPlanLoaderFragment.newInstance(Type.CREATING_PLAN,
                baby1.babyName,
                baby1.gender,
                baby2?.babyName,
                baby2?.gender)
            )
            .commitAllowingStateLoss()
    }



    private fun scrollToBottom(position: Int) {
        val layoutM = binding.rvSkillHome.layoutManager as LinearLayoutManager
        // Moves the item after position to the top with no offset; for example, position 2 brings
        // item 3 to the top.
        layoutM.scrollToPositionWithOffset(position + 1,0)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.i("$TAG onActivityResult")
        // Acts only when both the request code and the result code equal 777 and the adapter
        // already has items; data must then be non-null. A non-empty interest list updates the
        // adapter and scrolls to the top.
        if(resultCode == 777 && requestCode == 777 && homeAdapter.itemCount != 0) {
            if(data!!.hasExtra("interest_selected")) {
                val list = data.getSerializableExtra("interest_selected") as MutableList<Interest>
                if(list.isNotEmpty()){
                    homeAdapter.setInterest(list)
                    binding.rvSkillHome.scrollToPosition(0)
                }
            }
        }
    }

    override fun onDestroyView() {
        Timber.i("$TAG onDestroyView(${typeSkillFlow::class.java.simpleName})")
        // clear, unlike dispose, leaves the injected CompositeDisposable usable for the next
        // onCreateView.
        disposables.clear()
        snackbar?.dismiss()
        super.onDestroyView()
        // Released after super so nothing touches the binding once the view is gone.
        _binding = null
    }

    /**
     * Does nothing when there is no view. Each call replaces the stored snackbar, which shows the
     * error enum's name until it is dismissed.
     */
    fun showErrorRetryAction(errorType: CommonError) {
        view?.let {
            snackbar = Snackbar.make(it, errorType.name, Snackbar.LENGTH_INDEFINITE)
                .apply {
                    setAction(R.string.retry) {
                        // Retry repeats the load with the current baby model and flags, which may
                        // have changed since the first request.
                        vm.getLastAssessment(iaBabyModel , loadPercentile, isNewSkillFlow)
                    }
                }
            snackbar?.show()
        }
    }

}
