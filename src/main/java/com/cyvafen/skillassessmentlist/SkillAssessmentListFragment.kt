/*
 * Shows one skill's milestones from a queue of skill ids, collects the user's answers and moves
 * through the queue one fragment per skill. onCreate reads the arguments and asks
 * SkillMilestonesViewModel to load the head id, and render draws each uiState. One-shot events in
 * that state, or a signal on masterSkillEventBus, post a SkillAssessmentCompleted event. The
 * fragment then either ends the assessment or replaces itself with a new instance that holds the
 * rest of the queue. Each step is pushed under the back stack name "MilestonesHomeFragment", which
 * endAssessment pops inclusively to leave the chain.
 */
package com.cyvafen.skillassessmentlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.answerskillmilestones.MasterSkillEventBus
import com.cyvafen.answerskillmilestones.MasterSkillFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.skill.Skill
import com.cyvafen.skillassessmentlist.databinding.SkillAssListFragmentSkillAssessmentListBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R.anim
import com.cyvafen.utilitiesandroid.extensions.cyvafen.bookTypeface
import com.cyvafen.utilitiesandroid.resources
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class SkillAssessmentListFragment : Fragment() {

    private var _binding: SkillAssListFragmentSkillAssessmentListBinding? = null
    /**
     * Throws while no view exists, so render, updateSkill and onViewCreated check _binding before
     * using it.
     */
    private val binding get() = _binding!!
    /**
     * Queue of pending skills: index 0 is the skill shown here. It must not be empty, because
     * first() in onCreate would throw.
     */
    private lateinit var skillIdList: IntArray
    private var babyId = -1
    private var areaId = -1
    private var areaName = ""
    /**
     * Total across the whole chain, passed on unchanged to each next instance so the progress
     * label keeps counting.
     */
    private var totalSkillCount = -1
    private val milestonesAdapter = MilestonesAdapter()
    private var continueButtonTextRes = -1

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var skillAssessmentListEventBus: SkillAssessmentListEventBus

    @Inject
    lateinit var masterSkillEventBus: MasterSkillEventBus

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    lateinit var skillMilestonesVM: SkillMilestonesViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before onCreate uses
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        babyId = args.getInt(ARG_BABY_ID)
        this.areaId = args.getInt(ARG_AREA_ID)
        // Bundle.getString returns null for a missing key, and toString turns that into the text
        // "null" instead of failing.
        areaName = args.getString(ARG_AREA_NAME).toString()
        totalSkillCount = args.getInt(ARG_TOTAL_SKILL_COUNT)
        // bundleOf stored the IntArray as a Serializable, so it is read back through
        // getSerializable and cast.
        skillIdList = args.getSerializable(ARG_SKILL_ID_LIST) as IntArray
        continueButtonTextRes = args.getInt(ARG_CONTINUE_BUTTON_TEXT_RES)
        // The ViewModel is scoped to this fragment, so each instance in the chain gets its own and
        // loads only its head skill.
        skillMilestonesVM = ViewModelProvider(this, viewModelFactory)[
                SkillMilestonesViewModel::class.java
        ]
        skillMilestonesVM.loadSkill(babyId, skillIdList.first())
        // Observed with the fragment's lifecycle rather than the view's, so a state can arrive
        // while no view exists; render then returns early.
        skillMilestonesVM.uiState.observe(this, Observer { render(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = SkillAssListFragmentSkillAssessmentListBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the latest state at once, because LiveData does not redeliver an unchanged value
        // when the view is recreated.
        skillMilestonesVM.uiState.value?.let {
            render(it)
        }
        if (_binding == null) return
        binding.btnSkillMastered.text = getString(
            R.string.skill_ass_list_mastered_skill_action,
            skillMilestonesVM.babyName
        )
        binding.title.text = getString(R.string.skill_ass_list_title, skillMilestonesVM.babyName)
        // Position is derived from how many ids remain. For example, with a total of 5 and 3 ids
        // left, 5 + 1 - 3 gives "3 of 5".
        binding.progress.text = getString(
            R.string.skill_ass_list_skill_progress,
            totalSkillCount + 1 - skillIdList.size,
            totalSkillCount
        )
        binding.saveLayout.btnText.text = getString(continueButtonTextRes)
        binding.header.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                CyvafenArea.fromId(areaId).resources().color
            )
        )
        // Shows MasterSkillFragment on top for the head skill. Its outcome comes back through
        // masterSkillEventBus, not through this listener.
        binding.btnSkillMastered.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    anim.enter,
                    anim.exit,
                    anim.pop_enter,
                    anim.pop_exit
                )
                .add(
                    android.R.id.content,
                    MasterSkillFragment.newInstance(
                        CyvafenArea.fromId(areaId),
                        skillIdList.first(),
                        babyId,
                        skillMilestonesVM.babyName,
                        Source.UNDEFINED
                    )
                )
                .addToBackStack(null)
                .commit()
        }
        binding.skillDescription.setInterpolator(OvershootInterpolator())
        binding.skillDescription.typeface = requireContext().bookTypeface()
        // The state is read before toggle(), so an expanded text is about to collapse, which sets
        // the arrow to 90 degrees and the "read full" label.
        binding.btnShowMoreLess.setOnClickListener {
            if (binding.skillDescription.isExpanded) {
                binding.arrowIcon.rotation = 90F
                binding.arrowText.text = getString(R.string.skill_ass_list_read_full_description)
            } else {
                binding.arrowIcon.rotation = -90F
                binding.arrowText.text = getString(R.string.skill_ass_list_show_less_description)
            }
            binding.skillDescription.toggle()
        }
        // "Later" is hidden on the last skill. render recomputes this together with the loading
        // and saving flags.
        binding.laterBtn.isInvisible = skillIdList.size <= 1
        binding.milestoneRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = milestonesAdapter
            isNestedScrollingEnabled = false
        }
        binding.saveLayout.btnActionDefault.setOnClickListener {
            // Both buttons submit answers only for the head id. The ViewModel replies through the
            // goToNextSkill or exitAssessment events handled in render.
            skillMilestonesVM.submitAnswersAndContinue(skillIdList[0], milestonesAdapter.getAnswers())
        }
        binding.laterBtn.setOnClickListener {
            skillMilestonesVM.submitAnswersAndQuit(skillIdList[0], milestonesAdapter.getAnswers())
        }
        // Subscribed once per view and cleared in onDestroyView. All milestones are marked
        // completed before notifying, so the posted completed count equals itemCount.
        masterSkillEventBus.bus
            .subscribe {
                milestonesAdapter.markAllAsCompleted()
                notifyAssessmentAnswered()
                goToNextSkillOrExit()
            }.addTo(disposable)
    }

    /**
     * While loading, the skill content is hidden and the spinner shown. While saving, the continue
     * label is swapped for its own progress indicator.
     */
    private fun render(model: SkillMilestonesViewModel.UiModel) {
        if (_binding == null) return
        binding.progressBar.isVisible = model.loadingSkill
        binding.skill.isInvisible = model.loadingSkill
        binding.skillDescription.isInvisible = model.loadingSkill
        binding.btnShowMoreLess.isInvisible = model.loadingSkill
        binding.btnSkillMastered.isInvisible = model.loadingSkill
        binding.milestoneRecycler.isVisible = !model.loadingSkill
        binding.saveLayout.root.isInvisible = model.loadingSkill
        binding.saveLayout.btnText.isVisible = !model.savingMilestonesInProgress
        binding.saveLayout.pgActionDefault.isVisible = model.savingMilestonesInProgress
        binding.laterBtn.isInvisible = model.loadingSkill || model.savingMilestonesInProgress || skillIdList.size <= 1
        // Each event is read through getContentIfNotHandled, and its action runs only when that
        // returns non-null.
        model.updateSkill?.getContentIfNotHandled()?.let(::updateSkill)
        model.goToNextSkill?.getContentIfNotHandled()?.let { notifyAssessmentAnswered() ; goToNextSkillOrExit() }
        // The quit path still reports the current skill as answered, then ends with
        // AssessmentCanceled instead of the default event.
        model.exitAssessment?.getContentIfNotHandled()?.let { notifyAssessmentAnswered() ; endAssessment(SkillAssessmentListEventBus.EventType.AssessmentCanceled) }
    }

    private fun updateSkill(skill: Skill) {
        if (_binding == null) return
        binding.skill.text = skill.title
        binding.skillDescription.text = skill.description
        val isToddler = babyPrefs.isToddler()
        // Only the exact string "yes" counts as answered; any other value, including null, gives
        // false.
        val milestonesAnswers = skill.milestones.map { milestone ->
            milestone to MilestoneAnswer(
                milestone.id,
                (milestone.answer == "yes")
            )
        }
        milestonesAdapter.setMilestones(isToddler, milestonesAnswers)
    }

    private fun goToNextSkillOrExit() {
        // A size of 1 means the skill shown here is the last in the queue.
        if (skillIdList.size == 1) {
            endAssessment()
        } else {
            openNextAssessment()
        }
    }

    /**
     * Defaults to AllAssessmentsCompleted. Only the exit event from render passes
     * AssessmentCanceled.
     */
    private fun endAssessment(
        event: SkillAssessmentListEventBus.EventType = SkillAssessmentListEventBus.EventType.AllAssessmentsCompleted
    ) {
        skillAssessmentListEventBus.postEvent(event)
        // The inclusive pop removes the matching entries pushed by openNextAssessment, so the
        // whole chain of skill screens leaves together.
        requireActivity().supportFragmentManager.popBackStack(
            "MilestonesHomeFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * The new instance receives the tail of the queue. For example, [4, 7, 9] becomes [7, 9], with
     * totalSkillCount unchanged so progress advances.
     */
    private fun openNextAssessment() {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                anim.enter,
                anim.exit,
                anim.pop_enter,
                anim.pop_exit
            )
            .replace(
                android.R.id.content,
                newInstance(
                    babyId,
                    areaId,
                    areaName,
                    skillIdList.copyOfRange(1, skillIdList.size),
                    continueButtonTextRes,
                    totalSkillCount
                )
            )
            .addToBackStack("MilestonesHomeFragment")
            .commit()
    }

    /**
     * Reports the head skill with the adapter's total milestone count and how many of them are
     * completed.
     */
    private fun notifyAssessmentAnswered() {
        skillAssessmentListEventBus.postEvent(
            SkillAssessmentListEventBus.EventType.SkillAssessmentCompleted(
                skillIdList[0],
                milestonesAdapter.itemCount,
                milestonesAdapter.getCompletedMilestoneCount()
            )
        )
    }

    override fun onDestroyView() {
        // clear(), unlike dispose(), leaves the injected composite usable, so the next
        // onViewCreated can subscribe again. The binding is dropped after super.
        disposable.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val TAG = SkillAssessmentListFragment::class.java.simpleName

        private const val ARG_BABY_ID = "baby_id"
        private const val ARG_AREA_ID = "area_id"
        private const val ARG_AREA_NAME = "area_name"
        private const val ARG_TOTAL_SKILL_COUNT = "total_skill_count"
        private const val ARG_SKILL_ID_LIST = "skill_id_list"
        private const val ARG_CONTINUE_BUTTON_TEXT_RES = "continue_button_text_res"

        /**
         * totalSkillCount defaults to the list's size, so the first caller may omit it and later
         * instances pass the original total.
         */
        fun newInstance(
            babyId: Int,
            areaId: Int,
            areaName: String,
            skillIdList: IntArray,
            continueButtonTextRes: Int,
            totalSkillCount: Int? = skillIdList.size
        ): SkillAssessmentListFragment {
            return SkillAssessmentListFragment().apply {
                arguments = bundleOf(
                    ARG_BABY_ID to babyId,
                    ARG_AREA_ID to areaId,
                    ARG_AREA_NAME to areaName,
                    ARG_TOTAL_SKILL_COUNT to totalSkillCount,
                    ARG_SKILL_ID_LIST to skillIdList,
                    ARG_CONTINUE_BUTTON_TEXT_RES to continueButtonTextRes
                )
            }
        }
    }
}
