/*
 * Shows one assessment skill at a time and lets the user mark which milestones one baby, or a pair
 * of twins, can do; saving and loading go through MilestoneQuestionnaireViewModel. The arguments
 * carry the area's remaining skill ids, with the current skill first. Each advance replaces this
 * fragment with a new instance holding the rest of that array, so the progress counter comes from
 * how many ids remain. The view model's uiState drives the loading, content and error display. Its
 * uiAction events drive the saving indicators, the snackbars and navigation to the next skill, the
 * skill home, the reminder screen or back. Injection happens in onAttach, before onCreate reads
 * the arguments and before the view model is first touched in onCreateView.
 */
package com.cyvafen.initialassessment.milestones

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.IAActionFlow
import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentMilestoneQuestionnaireBinding
import com.cyvafen.initialassessment.milestones.holder.MilestoneItem
import com.cyvafen.initialassessment.milestones.holder.TwinsMilestoneItem
import com.cyvafen.initialassessment.milestones.masteredskills.SkillsMasteredFragment
import com.cyvafen.initialassessment.reminder.IAReminderFragment
import com.cyvafen.initialassessment.skillhome.SkillHomeFragment
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.MembershipType
import com.cyvafen.model.events.eventvalues.SkillSkip
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.initialassessment.IASkill
import com.cyvafen.model.skill.Milestone
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.NetworkUtils
import com.cyvafen.utilitiesandroid.common.SimpleInfoCardDialogFragment
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus
import com.cyvafen.utilitiesandroid.extensions.cyvafen.bookTypeface
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.GroupieAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class MilestoneQuestionnaireFragment : Fragment() {
    companion object {
        /**
         * Used as the tag for the lifecycle logger and for the Timber message in
         * onSaveInstanceState.
         */
        private val TAG = MilestoneQuestionnaireFragment::class.java.simpleName
        /**
         * Keys shared by newInstance, which writes the arguments bundle, and onCreate, which reads
         * it back; the two sides must use the same constant.
         */
        private const val AREA_ID = "Area id"
        private const val AREA_NAME = "Area Name"
        private const val SKILLS = "Skills"
        private const val SKILLS_COUNTS = "Skills Counts"
        private const val TYPE_SKILL_FLOW = "TYPE_SKILL_FLOW"
        private const val IS_SKILLS_FLOW = "IS_SKILLS_FLOW"
        private const val IA_BABY_MODEL = "IA_BABY_MODEL"
        private const val BABY_MODEL = "BABY_MODEL"

        /**
         * skills holds the ids still to answer, with the one to show first, and must not be empty,
         * because every use reads skills.first(). skillCounts is the area's total and stays the
         * same across the chain of instances, so the progress text can be worked out from it.
         */
        fun newInstance(
            areaId: Int,
            areaName: String,
            skills: IntArray,
            skillCounts: Int,
            iaBabyModel: IABabyModel,
            isSkillsFlow: Boolean = false,
            typeSkillFlow: IAActionFlow = IAActionFlow.InitIA
        ): MilestoneQuestionnaireFragment {
            return MilestoneQuestionnaireFragment().apply {
                // onCreate reads the flow and the baby model back with getSerializable and casts
                // them, so both travel in the bundle as Serializable values.
                arguments = bundleOf(
                    AREA_ID to areaId,
                    AREA_NAME to areaName,
                    SKILLS to skills,
                    SKILLS_COUNTS to skillCounts,
                    IS_SKILLS_FLOW to isSkillsFlow,
                    TYPE_SKILL_FLOW to typeSkillFlow,
                    IA_BABY_MODEL to iaBabyModel,
                )
            }
        }
    }

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var iaUpdateBus: SkillUpdateBus

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var classroomsPref: IClassroomsPrefs

    @Inject
    lateinit var familyPref: IFamilyPrefs

    @Inject
    lateinit var eventLogger: IEventLogger

    private lateinit var viewBinding: FragmentMilestoneQuestionnaireBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so the first access has to come after onAttach;
     * the first access is in onCreateView.
     */
    private val vm: MilestoneQuestionnaireViewModel by viewModels { viewModelFactory }
    /**
     * Holds the snackbar last created by either snackbar method; each call replaces the reference.
     */
    private var snackbar: Snackbar? = null
    /**
     * The current skill is always element 0; the tail is what showNextSkill hands to the next
     * instance.
     */
    private lateinit var skillsToShow: IntArray
    private lateinit var iaBabyModel: IABabyModel
    private var areaId: Int = 0
    private lateinit var area: CyvafenArea
    private var isSkillsFlow: Boolean = false
    private lateinit var areaName: String
    private var skillCount: Int = 0
    /**
     * Belongs to the fragment rather than the view, so it outlives a view recreation; showContent
     * clears it before adding items.
     */
    private val milestonesAdapter = GroupieAdapter()
    /**
     * The two lists are matched by index when twins are shown; they are refilled from scratch on
     * every showContent.
     */
    private val baby1Milestones = mutableListOf<Milestone>()
    private val baby2Milestones = mutableListOf<Milestone>()
    private lateinit var typeSkillFlow: IAActionFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was not built through newInstance.
        requireArguments().let {
            areaId = it.getInt(AREA_ID)
            // If the stored name is null, toString() gives the text "null" instead of throwing.
            areaName = it.getString(AREA_NAME).toString()
            // The !! throws when the key is absent, which stops the fragment at creation instead
            // of at a later first() call.
            skillsToShow = it.getIntArray(SKILLS)!!
            skillCount = it.getInt(SKILLS_COUNTS)
            isSkillsFlow = it.getBoolean(IS_SKILLS_FLOW)
            // If the key is absent, the cast of a null value to a non-null type throws, so both
            // serializable arguments are required.
            typeSkillFlow = it.getSerializable(TYPE_SKILL_FLOW) as IAActionFlow
            iaBabyModel = it.getSerializable(IA_BABY_MODEL) as IABabyModel
        }
        // The area decides the header and status bar colour and is sent as the AREA analytics
        // parameter.
        area = CyvafenArea.fromId(areaId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so the injected prefs, logger and view model factory are ready by
        // the time arguments and views are handled.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMilestoneQuestionnaireBinding.inflate(inflater, container, false)

        //Set status bar color
        val window: Window = requireActivity().window
        // A custom statusBarColor is only drawn once the window draws system bar backgrounds and
        // is not translucent. These changes apply to the activity window, so the area colour stays
        // after this fragment is replaced.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), area.resources().color)
        viewBinding.header.setBackgroundColor(ContextCompat.getColor(requireActivity(), area.resources().color))

        // Gives the expand and collapse animation of the description a slight overshoot.
        viewBinding.skillDescription.setInterpolator(OvershootInterpolator())
        viewBinding.skillDescription.typeface = requireContext().bookTypeface()
        viewBinding.btnShowMoreLess.setOnClickListener {
            // The state is read before toggle(), so the labels describe the state after the
            // toggle. An expanded view is about to collapse, so it gets the 90° arrow and the
            // "read full description" text.
            if (viewBinding.skillDescription.isExpanded) {
                viewBinding.arrowIcon.rotation = 90F
                viewBinding.arrowText.text = getString(R.string.read_full_description)
            } else {
                viewBinding.arrowIcon.rotation = -90F
                viewBinding.arrowText.text = getString(R.string.show_less_description)
            }
            viewBinding.skillDescription.toggle()
        }

        viewBinding.milestoneRecycler.layoutManager =
            LinearLayoutManager(activity)
        viewBinding.milestoneRecycler.adapter = milestonesAdapter
        viewBinding.milestoneRecycler.isNestedScrollingEnabled = false

        // Opens the mastered-skills screen with the same remaining ids, count and flow. It is
        // pushed on the back stack, so back returns to this questionnaire.
        viewBinding.btnSkillMastered.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    SkillsMasteredFragment.newInstance(
                        areaId = areaId,
                        areaName = areaName,
                        skillIds = skillsToShow,
                        skillCount = skillCount,
                        iaBabyModel = iaBabyModel,
                        typeFlow = typeSkillFlow
                    )
                )
                .addToBackStack(null)
                .commit()
        }

        // showNextSkill = true asks the view model to advance after saving. Its NextSkill action
        // reaches showNextSkill() through the observer set up in setupObservers.
        viewBinding.saveLayout.btnActionDefault.setOnClickListener {
            userPrefs.setUserInteractsWithMilestones(true)
            vm.saveAnswers(
                showNextSkill = true,
                useSkillMilestones = isSkillsFlow,
                skillId = skillsToShow.first(),
                typeSkillFlow = typeSkillFlow,
                babyModel = iaBabyModel
            )
        }

        viewBinding.help.setOnClickListener {
            val helpDialog = SimpleInfoCardDialogFragment.newInstance(
                title = getString(R.string.ia_skills_info_title),
                actionText = getString(R.string.ok_got_it),
                body = getString(R.string.ia_skills_info_body),
                showCloseIcon = true,
                image = com.cyvafen.utilitiesandroid.R.drawable.ic_science_behind_milestones
            )

            helpDialog.show(requireActivity().supportFragmentManager, null)
        }

        viewBinding.laterBtn.apply {
            // Only the label changes in the skills flow; the click handler below is the same in
            // both flows.
            if (isSkillsFlow)
                text = getString(R.string.save_and_go_back)

            setOnClickListener {
                // The skip flag and the analytics event are recorded before the save starts.
                // Because showNextSkill is false, the view model picks the uiAction that follows,
                // such as leaving, going back or opening the reminder.
                userPrefs.setSkipIA(true)
                eventLogger.logEvent(
                    event = AnalyticEvent.IA_SKIP_ASSESSMENT,
                    providers = setOf(
                        AnalyticProvider.CYVAFEN,
                        AnalyticProvider.MIXPANEL,
                        AnalyticProvider.FIREBASE
                    ),
                    params = mapOf(
                        EventParam.SOURCE to Source.SKILL.value,
                        EventParam.SKILL_SKIP to SkillSkip.FIRST.value
                    )
                )
                vm.saveAnswers(
                    showNextSkill = false,
                    useSkillMilestones = isSkillsFlow,
                    skillId = skillsToShow.first(),
                    typeSkillFlow = typeSkillFlow,
                    babyModel = iaBabyModel
                )
            }
        }

        viewBinding.backIaBtn.apply {
            // Kept hidden here. Its listener finishes the whole activity instead of popping just
            // this fragment.
            visibility = View.GONE
            setOnClickListener {
                requireActivity().finish()
            }
        }

        // The load starts each time the view is created, and so does the analytics event below.
        // The observers that show the result are attached afterwards, in onViewCreated.
        vm.loadSkill(skillsToShow.first(), isSkillsFlow, iaBabyModel)
        logIAAnswerSkillCompletedEvent()

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they are removed with the view and
        // are not added twice when the fragment comes back from the back stack.
        setupObservers()
    }

    private fun setupObservers() {
        // Each action maps to exactly one handler; several of those handlers navigate away with
        // fragment transactions.
        vm.uiAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is UiActionModel.SavingIndicator -> setSavingIndicator(action.active)
                is UiActionModel.SavingForLaterIndicator -> setSavingForLaterIndicator(action.active)
                is UiActionModel.NextSkill -> showNextSkill()
                is UiActionModel.GoBackProgressFlow -> goBackProgressFlow()
                is UiActionModel.LeaveFlow -> leaveFlow()
                is UiActionModel.OpenReminderFlow -> openReminderFlow()
                is UiActionModel.ShowErrorSnackbar -> showErrorSnackbar(action.show)
                is UiActionModel.ShowNoNetSnackbar -> showNoNetSnackbar(action.show)
            }
        }
        vm.uiState.observe(viewLifecycleOwner) { state -> updateUi(state) }
    }

    private fun leaveFlow() {
        // Popping the back stack returns to whatever screen pushed this questionnaire; it is
        // skipped while the activity is finishing.
        if (!requireActivity().isFinishing)
            requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Function that manages the different views on the screen depending on the state of [uiModel]
     */
    internal fun updateUi(uiModel: IAQuestionnaireUIModel) {
        // Loading hides the content with INVISIBLE, so the layout keeps its size while the spinner
        // shows. On Error, the network check picks which snackbar appears, and both offer a retry
        // that reloads the same first skill.
        when (uiModel) {
            is IAQuestionnaireUIModel.Loading -> {
                hideContent()
                setLoadingIndicator(true)
            }
            is IAQuestionnaireUIModel.Completed -> {
                setLoadingIndicator(false)
                showContent(uiModel.baby1Skill, uiModel.baby2Skill)
            }
            is IAQuestionnaireUIModel.Error -> {
                setLoadingIndicator(false)
                if (networkUtils.isNetworkAvailable()) {
                    showErrorSnackbar(true)
                } else {
                    showNoNetSnackbar(true)
                }
            }
        }
    }

    private fun logIAAnswerSkillCompletedEvent() {
        // MEMBERSHIP_TYPE gets the enum name resolved from the plan status.
        // CLASSROOMS_MEMBERSHIP_TYPE is PREMIUM when either the family is premium or the
        // classrooms membership is PLUS; for example, a non-premium family with PLUS classrooms
        // still logs PREMIUM, and otherwise FREEMIUM is logged.
        val planType = AnalyticsPlanType.resolve(userPrefs.getPlanStatus()).name
        val membershipType =
            if (familyPref.isPremiumFamily || classroomsPref.getClassroomsMembership() == IClassroomsPrefs.ClassroomsMembership.PLUS) MembershipType.PREMIUM else MembershipType.FREEMIUM
        eventLogger.logEvent(
            event = AnalyticEvent.S_IA_ANSWER_SKILL,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.MEMBERSHIP_TYPE to planType,
                EventParam.AREA to area,
                EventParam.SKILL to skillsToShow.first(),
                EventParam.CLASSROOMS_MEMBERSHIP_TYPE to membershipType.value
            )
        )
    }

    /**
     * It shows/hides a loading indicator
     */
    fun setLoadingIndicator(active: Boolean) {
        viewBinding.progressBar.visibility = if (active) View.VISIBLE else View.GONE
    }

    fun showContent(baby1Skill: IASkill, baby2Skill: IASkill?) {
        viewBinding.skill.text = baby1Skill.skillName
        // The position is the total minus the remaining ids plus one. With skillCount 5 and 3 ids
        // left, this gives 5 - 3 + 1 = 3, so the text reads 3 of 5.
        viewBinding.progress.text = getString(
            R.string.skill_progress,
            skillCount - skillsToShow.count() + 1,
            skillCount
        )

        viewBinding.skillDescription.text = baby1Skill.skillDescription
        // The wording follows the host activity's baby model, while the milestone list below
        // follows the iaBabyModel argument. The cast requires the host to be
        // InitialAssessmentActivity.
        val babyModel = (activity as InitialAssessmentActivity).babyModel
        babyModel.apply {
            baby2?.let {
                viewBinding.btnSkillMastered.text = getString(
                    R.string.click_here_if_has_mastered_this_skill_twins
                )
                viewBinding.title.text = getString(
                    R.string.which_of_the_following_milestones_can_do_twins, baby1.babyName, it.babyName
                )
            } ?: let {
                viewBinding.btnSkillMastered.text = getString(
                    R.string.click_here_if_has_mastered_this_skill, baby1.babyName
                )
                viewBinding.title.text = getString(
                    R.string.which_of_the_following_milestones_can_do, baby1.babyName
                )
            }
        }

        // When only one id remains, the save button reads as finishing the area. The when is used
        // as a value, so it must cover every IAActionFlow case, here and in setSavingIndicator.
        if (skillsToShow.count() == 1) {
            viewBinding.saveLayout.btnActionDefault.text = when (typeSkillFlow) {
                is IAActionFlow.InitUpdateNewSkill,
                is IAActionFlow.InitIA -> getString(
                    R.string.finish_area_assessment,
                    areaName
                )
            }
        } else {
            viewBinding.saveLayout.btnActionDefault.text = getString(R.string.save_and_move_next_skill)
        }

        // Clearing the adapter and both lists first keeps a retry or a repeated Completed state
        // from duplicating rows.
        milestonesAdapter.clear()

        baby1Milestones.clear()
        baby2Milestones.clear()
        baby1Milestones.addAll(baby1Skill.milestones)
        // Twins are decided by iaBabyModel.baby2. When it is set, baby2Skill must be non-null, or
        // the !! throws.
        iaBabyModel.baby2?.let { baby2Milestones.addAll(baby2Skill!!.milestones) }
        // For twins, zip pairs milestones by index and stops at the shorter list, so 4 and 3
        // milestones give 3 rows. The toddler flag comes from baby1's age for every row, twin rows
        // included.
        if (iaBabyModel.baby2 == null)
            milestonesAdapter.addAll(baby1Milestones.map {
                MilestoneItem(
                    it,
                    iaBabyModel.baby1.age.isToddler()
                )
            })
        else
            milestonesAdapter.addAll(baby1Milestones.zip(baby2Milestones) { baby1Milestone, baby2Milestone ->
                TwinsMilestoneItem(
                    baby1Milestone,
                    baby2Milestone,
                    babyModel,
                    iaBabyModel.baby1.age.isToddler()
                )
            })

        // Shows again exactly the set of views that hideContent hides.
        viewBinding.apply {
            skill.visibility = View.VISIBLE
            progress.visibility = View.VISIBLE
            skillDescription.visibility = View.VISIBLE
            btnShowMoreLess.visibility = View.VISIBLE
            btnSkillMastered.visibility = View.VISIBLE
            help.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            milestoneRecycler.visibility = View.VISIBLE
            saveLayout.rlComponentButton.visibility = View.VISIBLE
            laterBtn.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE, not GONE, so the screen keeps its layout while loading.
     */
    fun hideContent() {
        viewBinding.apply {
            skill.visibility = View.INVISIBLE
            progress.visibility = View.INVISIBLE
            skillDescription.visibility = View.INVISIBLE
            btnShowMoreLess.visibility = View.INVISIBLE
            btnSkillMastered.visibility = View.INVISIBLE
            help.visibility = View.INVISIBLE
            title.visibility = View.INVISIBLE
            milestoneRecycler.visibility = View.INVISIBLE
            saveLayout.rlComponentButton.visibility = View.INVISIBLE
            laterBtn.visibility = View.INVISIBLE
        }
    }

    fun setSavingIndicator(saving: Boolean) {
        // While saving, the label is blanked so the progress bar inside the button shows.
        // Afterwards it gets back the same label that showContent chose, following the same one-id
        // rule.
        viewBinding.saveLayout.btnActionDefault.text =
            if (saving) ""
            else {
                if (skillsToShow.count() == 1) {
                    when (typeSkillFlow) {
                        is IAActionFlow.InitIA,
                        is IAActionFlow.InitUpdateNewSkill -> getString(R.string.finish_area_assessment, areaName)
                    }
                } else {
                    getString(R.string.save_and_move_next_skill)
                }
            }
        viewBinding.saveLayout.pgActionDefault.visibility = if (saving) View.VISIBLE else View.GONE
    }

    fun setSavingForLaterIndicator(saving: Boolean) {
        if (saving) {
            // The later button and its progress bar swap places, which also stops a second tap
            // while that save runs.
            viewBinding.laterBtn.visibility = View.GONE
            viewBinding.laterProgressBar.visibility = View.VISIBLE
        } else {
            viewBinding.laterBtn.visibility = View.VISIBLE
            viewBinding.laterProgressBar.visibility = View.GONE
        }
    }

    fun openReminderFlow() {
        // The transaction replaces android.R.id.content, the activity's root content, and
        // commitAllowingStateLoss lets it go through even if the action arrives after the state
        // was saved.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                IAReminderFragment.newInstance(
                    iaBabyModel = iaBabyModel,
                    source = AnalyticEvent.S_IA_ANSWER_SKILL.eventName,
                )
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()

        vm.clearState()
    }

    /**
     * Only the update flow acts here. It records the current skill id in the flow's skillUpdate
     * and opens the skill home as a new-skill flow, passing that flow object on. InitIA leaves the
     * screen as it is.
     */
    fun goBackProgressFlow() {
        notifyMilestonesUpdates()
        when (typeSkillFlow) {
            is IAActionFlow.InitUpdateNewSkill -> (typeSkillFlow as IAActionFlow.InitUpdateNewSkill).skillUpdate.run {
                add(skillsToShow.first())
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        com.cyvafen.utilitiesandroid.R.anim.enter,
                        com.cyvafen.utilitiesandroid.R.anim.exit,
                        com.cyvafen.utilitiesandroid.R.anim.pop_enter,
                        com.cyvafen.utilitiesandroid.R.anim.pop_exit
                    )
                    .replace(
                        android.R.id.content,
                        SkillHomeFragment.newInstance(
                            isNewSkillFlow = true,
                            typeSkillFlow = typeSkillFlow,
                            iaBabyModel = iaBabyModel
                        )
                    )
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
            IAActionFlow.InitIA -> {
                // Do nothing
            }
        }
    }

    private fun notifyMilestonesUpdates() {
        when (typeSkillFlow) {
            is IAActionFlow.InitUpdateNewSkill -> {}
            is IAActionFlow.InitIA -> {}
        }
    }

    /**
     * Function that proceeds to the next skill
     */
    fun showNextSkill() {
        // In the update flow, the answered id is added to skillUpdate before navigating, so
        // whichever screen gets typeSkillFlow next also receives this id.
        when (typeSkillFlow) {
            is IAActionFlow.InitUpdateNewSkill -> (typeSkillFlow as IAActionFlow.InitUpdateNewSkill).skillUpdate.add(
                skillsToShow.first()
            )
            else -> {}
        }
        notifyMilestonesUpdates()
        // With more ids left, the next instance gets the tail; for example [7, 9, 12] becomes [9,
        // 12]. Each step goes on the back stack, so back returns to the previous skill.
        if (skillsToShow.count() > 1) {
            //move to next Skill
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    com.cyvafen.utilitiesandroid.R.anim.enter,
                    com.cyvafen.utilitiesandroid.R.anim.exit,
                    com.cyvafen.utilitiesandroid.R.anim.pop_enter,
                    com.cyvafen.utilitiesandroid.R.anim.pop_exit
                )
                .replace(
                    android.R.id.content,
                    newInstance(
                        areaId = areaId,
                        areaName = areaName,
                        skills = skillsToShow.copyOfRange(1, skillsToShow.count()),
                        skillCounts = skillCount,
                        iaBabyModel = iaBabyModel,
                        isSkillsFlow = isSkillsFlow,
                        typeSkillFlow = typeSkillFlow
                    )
                )
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            val babyModel = (activity as InitialAssessmentActivity).babyModel
            // isNewSkillFlow is true only for the update flow. The initial assessment flow
            // opens the skill home with it set to false.
            val fragment = when (typeSkillFlow) {
                is IAActionFlow.InitUpdateNewSkill -> SkillHomeFragment.newInstance(
                    isNewSkillFlow = true,
                    typeSkillFlow = typeSkillFlow,
                    iaBabyModel = iaBabyModel
                )

                is IAActionFlow.InitIA -> SkillHomeFragment.newInstance(
                    isNewSkillFlow = false,
                    typeSkillFlow = typeSkillFlow,
                    iaBabyModel = iaBabyModel
                )
            }
            // Both flows end on the skill home, replacing the root content with the same
            // animations used between skills.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    com.cyvafen.utilitiesandroid.R.anim.enter,
                    com.cyvafen.utilitiesandroid.R.anim.exit,
                    com.cyvafen.utilitiesandroid.R.anim.pop_enter,
                    com.cyvafen.utilitiesandroid.R.anim.pop_exit
                )
                .replace(
                    android.R.id.content,
                    fragment
                )
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }

        vm.clearState()
    }

    /**
     * Shows the given snackbar
     */
    fun showNoNetSnackbar(show: Boolean) {
        // view is null once the view has been destroyed, and then no snackbar is shown. show =
        // true makes an indefinite snackbar whose retry reloads the current skill; false makes a
        // short one with no action.
        view?.let {
            if (show) {
                snackbar = Snackbar.make(it, getString(R.string.your_device_is_offline), Snackbar.LENGTH_INDEFINITE)
                snackbar?.setAction(getString(R.string.retry)) {
                    vm.loadSkill(skillsToShow.first(), isSkillsFlow, iaBabyModel)
                }
            } else {
                snackbar = Snackbar.make(requireView(), R.string.your_device_is_offline, Snackbar.LENGTH_SHORT)
            }
            snackbar?.show()
        }
    }

    /**
     * Shows the given snackbar
     */
    fun showErrorSnackbar(show: Boolean) {
        // Same pattern as showNoNetSnackbar, with the generic error text; the retry reloads the
        // first remaining skill with the same flags.
        view?.let {
            if (show) {
                snackbar = Snackbar.make(it, getString(com.cyvafen.utilitiesandroid.R.string.something_went_wrong), Snackbar.LENGTH_INDEFINITE)
                snackbar?.setAction(getString(R.string.retry)) {
                    vm.loadSkill(skillsToShow.first(), isSkillsFlow, iaBabyModel)
                }
            } else {
                snackbar =
                    Snackbar.make(requireView(), com.cyvafen.utilitiesandroid.R.string.something_went_wrong, Snackbar.LENGTH_SHORT)
            }
            snackbar?.show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.i("$TAG: onSaveInstanceState() called, saving baby model in out bundle..")
        // onCreate reads the baby model from the arguments; this writes it into the saved state
        // under a separate key.
        outState.putSerializable(BABY_MODEL, iaBabyModel)
    }
}
