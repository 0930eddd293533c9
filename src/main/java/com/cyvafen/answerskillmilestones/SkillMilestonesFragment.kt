/*
 * Shows the milestones of one skill for a baby, lets the user mark which ones the baby can do, and
 * saves, dismisses or hands off to a mastered-skill screen. Arguments written by newInstance are
 * read in onCreate. In onStart the presenter receives a merged stream of load and save events, and
 * it sends UI models back through LiveData to render. Changes are found by comparing each adapter
 * answer with whether the saved answer equals "yes". Leaving the screen pops the back stack and
 * reports completion or dismissal on skillMilestonesEventBus.
 */
package com.cyvafen.answerskillmilestones

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.answerskillmilestones.databinding.FragmentSkillMilestonesBinding
import com.cyvafen.answerskillmilestones.model.SkillMilestonesError.LOAD
import com.cyvafen.answerskillmilestones.model.SkillMilestonesError.SAVE_MILESTONES
import com.cyvafen.answerskillmilestones.model.SkillMilestonesUiEvent
import com.cyvafen.answerskillmilestones.model.SkillMilestonesUiEvent.LoadSkillMilestones
import com.cyvafen.answerskillmilestones.model.SkillMilestonesUiEvent.SaveMilestonesBtnClick
import com.cyvafen.answerskillmilestones.model.SkillMilestonesUiModel
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.milestonedetail.MilestoneDetailFragment
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider.FIREBASE
import com.cyvafen.model.events.AnalyticProvider.MIXPANEL
import com.cyvafen.model.events.EventParam.AREA
import com.cyvafen.model.events.EventParam.BABY_AGE
import com.cyvafen.model.events.EventParam.CYVAFEN_TYPE
import com.cyvafen.model.events.EventParam.SKILL
import com.cyvafen.model.events.EventParam.SOURCE
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.MilestoneAnswer
import com.cyvafen.model.skill.Milestone
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.common.CyvafenActionDialogFragment
import com.cyvafen.utilitiesandroid.common.SimpleInfoCardDialogFragment
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

class SkillMilestonesFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentSkillMilestonesBinding? = null
    /**
     * Holds the masterSkillEventBus subscription made in onCreate and is cleared only in
     * onDestroy, so that subscription lives as long as the fragment.
     */
    @Inject
    lateinit var onCreateDisposable: CompositeDisposable

    private val binding: FragmentSkillMilestonesBinding get() = _binding!!
    /**
     * Passed to the adapter; each milestone emitted on it opens MilestoneDetailFragment through
     * the subscription made in onViewCreated.
     */
    private val openDetailButtonClickRelay: PublishRelay<Milestone> = PublishRelay.create<Milestone>()
    /**
     * Kept so that a later render with no error can dismiss the snackbar shown for an earlier
     * error.
     */
    private var snackbar: Snackbar? = null
    /**
     * Holds click and dialog subscriptions tied to the view and is cleared in onDestroyView.
     */
    @Inject
    lateinit var onViewCreatedDisposable: CompositeDisposable
    /**
     * Stays -1 until onCreate reads it from the arguments.
     */
    private var skillId: Int = -1
    private var babyId: Int = -1
    private lateinit var babyName: String
    private lateinit var source: Source
    private lateinit var area: CyvafenArea
    /**
     * Its milestones list of (milestone, answer) pairs is the live state read by the change checks
     * and by the save event.
     */
    val milestoneAdapter = MilestoneAdapter(openDetailButtonClickRelay = openDetailButtonClickRelay)

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    companion object {
        private val TAG = SkillMilestonesFragment::class.java.simpleName

        /**
         * The bundle keys must match the ones read in onCreate; area and source are stored as
         * Serializable and cast back there.
         */
        fun newInstance(area: CyvafenArea, skillId: Int, babyId: Int, babyName: String, source: Source): SkillMilestonesFragment {
            return SkillMilestonesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("AREA", area)
                    putInt("SKILL_ID", skillId)
                    putInt("BABY_ID", babyId)
                    putString("BABY_NAME", babyName)
                    putSerializable("SOURCE", source)
                }
            }
        }
    }

    /**
     * Unit triggers merged by uiEvents; the mapped event reads babyId, skillId and the adapter
     * answers when the relay fires, not when the stream is built.
     */
    private val loadMilestones = PublishRelay.create<Unit>()
    private val saveMilestones = PublishRelay.create<Unit>()

    /**
     * Assigned in onCreate from ViewModelProvider, and onViewCreated and onStart use it, so
     * onCreate must run first.
     */
    lateinit var presenter: SkillMilestonesPresenter
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var masterSkillEventBus: MasterSkillEventBus
    @Inject
    lateinit var skillMilestonesEventBus: SkillMilestonesEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper
    @Inject
    lateinit var iaUpdateBus: SkillUpdateBus

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // requireArguments throws if the fragment was created without the bundle from newInstance.
        requireArguments().apply {
            area = getSerializable("AREA") as CyvafenArea
            skillId = getInt("SKILL_ID")
            babyId = getInt("BABY_ID")
            babyName = "${getString("BABY_NAME")}".capitalize()
            source = getSerializable("SOURCE") as Source
        }

        presenter = ViewModelProvider(this, viewModelFactory).get(SkillMilestonesPresenter::class.java)
        // Every model the presenter emits goes to render while this fragment is at least started.
        presenter.uiModel.observe(this, { render(it) })
        // Events pass only while the lifecycle is at least CREATED; each one pops this screen and
        // reports the skill as completed, which needs a skill already loaded because of the !! on
        // its title.
        masterSkillEventBus.bus
            .filter { lifecycle.currentState.isAtLeast(CREATED) }
            .subscribe {
                activity?.supportFragmentManager?.popBackStack()
                val skillName = presenter.uiModel.value?.skill?.title!!
                // A mastered skill reports every milestone as completed.
                val totalAssessmentScore = milestoneAdapter.itemCount
                skillMilestonesEventBus.notifyAssessmentCompleted(skillId, skillName, totalAssessmentScore, totalAssessmentScore)
            }.addTo(onCreateDisposable)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before onCreate
        // uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        _binding = FragmentSkillMilestonesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The LiveData observer is bound to the fragment's lifecycle, not the view's, so a
        // recreated view would not get the current model again without this call.
        presenter.uiModel.value?.let { render(it) }
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_MILESTONES, setOf(MIXPANEL, FIREBASE),
            mapOf(
                CYVAFEN_TYPE to userExperienceHelper.getCyvafenType(),
                SOURCE to source.value,
            )
        )
        // Nested scrolling is off so the enclosing scrollView handles scrolling of the whole list.
        binding.milestoneRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = milestoneAdapter
            isNestedScrollingEnabled = false
        }

        // Uses the same exit path as the system back press.
        binding.backBtn.clicks()
            .subscribe { openSaveBeforeExitDialogIfRequired() }
            .addTo(onViewCreatedDisposable)

        // doOnNext logs the analytics event before the subscriber shows the info dialog.
        binding.help.clicks()
            .doOnNext {
                eventLogger.logEvent(
                    AnalyticEvent.SKILLS_DETAIL, setOf(MIXPANEL, FIREBASE),
                    mapOf(AREA to area.areaName, SKILL to skillId,
                        BABY_AGE to babyPrefs.getBabyDevAgeInMonths())
                )
            }
            .subscribe {
                SimpleInfoCardDialogFragment
                    .newInstance(
                        resources.getString(R.string.asm_info_title),
                        resources.getString(R.string.asm_info_body), resources.getString(R.string.asm_ok_got_it),
                        showCloseIcon = false,
                        image = com.cyvafen.utilitiesandroid.R.drawable.ic_science_behind_milestones
                    ).show(requireFragmentManager(), null)
            }.addTo(onViewCreatedDisposable)

        // Puts MasterSkillFragment over the activity content on the back stack; its outcome comes
        // back through masterSkillEventBus.
        binding.btnSkillMastered.clicks()
            .subscribe {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(
                        android.R.id.content,
                        MasterSkillFragment.newInstance(area, skillId, babyId, babyName, Source.ANSWER_MILESTONES)
                    )
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
            .addTo(onViewCreatedDisposable)

        // Example: saved answers [yes, no] and current [no, no] means a yes was removed, so a
        // confirmation dialog opens; current [yes, yes] means a change with no removal, so saving
        // starts at once; current [yes, no] means no change, so the screen closes as dismissed.
        binding.saveBtn.btnActionDefault.clicks()
            .subscribe {
                when {
                    haveMilestonesBeenUnmarked() -> {
                        CyvafenActionDialogFragment.newInstance(
                            resources.getString(R.string.skill_milestones_unmarked_dialog_title),
                            resources.getString(R.string.skill_milestones_unmarked_dialog_content, babyName),
                            resources.getString(R.string.skill_milestones_unmarked_dialog_positive),
                            resources.getString(R.string.skill_milestones_unmarked_dialog_negative),
                            true,
                            com.cyvafen.milestonedetail.R.drawable.ic_doctor_man
                        ).apply {
                            show(requireFragmentManager(), null)
                            // Each positive click in the dialog is forwarded to saveMilestones,
                            // which the presenter turns into a save event.
                            positiveClicks.subscribe(saveMilestones)
                                .addTo(onViewCreatedDisposable)
                        }
                    }
                    haveMilestonesBeenChanged() -> saveMilestones.accept(Unit)
                    else -> {
                        requireFragmentManager().popBackStack()
                        skillMilestonesEventBus.notifyAssessmentDismissed()
                    }
                }
            }
            .addTo(onViewCreatedDisposable)

        openDetailButtonClickRelay.subscribe { milestone ->
            requireFragmentManager()
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    MilestoneDetailFragment.newInstance(milestone.id, milestone.title, milestone.areaId, source)
                ).addToBackStack(null)
                .commitAllowingStateLoss()
        }.addTo(onViewCreatedDisposable)
    }

    /**
     * Updates every view from one model; it may run more than once for the same model, as from
     * onViewCreated.
     */
    fun render(uiModel: SkillMilestonesUiModel) {

        // Acts only when getContentIfNotHandled yields a value, which is then reported as a Double
        // with counts from the adapter, e.g. 5 milestones with 3 completed gives total 5 and
        // current 3.
        uiModel.endAssessment?.getContentIfNotHandled()?.let {
            requireFragmentManager().popBackStack()
            val skillName = presenter.uiModel.value?.skill?.title!!
            val currentAssessmentScore = milestoneAdapter.getCompletedMilestoneCount()
            val totalAssessmentScore = milestoneAdapter.itemCount
            skillMilestonesEventBus.notifyAssessmentCompleted(skillId, skillName, totalAssessmentScore, currentAssessmentScore, it.toDouble())
        }

        binding.btnSkillMastered.text = getString(R.string.asm_click_here_if_has_mastered_this_skill, babyName)
        binding.title.text = getString(R.string.asm_which_of_the_following_milestones_can_do, babyName)

        binding.progressBar.showIf(uiModel.progressBarVisible)
        binding.help.showIf(uiModel.contentVisible)
        binding.title.showIf(uiModel.contentVisible)
        binding.milestoneRecycler.showIf(uiModel.contentVisible)
        // The main content needs both loaded content and percentile availability; without
        // percentile availability the coming-soon layout is shown.
        binding.mainContent.showIf(uiModel.contentVisible && uiModel.percentilAvailability)
        binding.milestonesSkillsComingSoon.root.visibility =
            if (!uiModel.percentilAvailability) View.VISIBLE else View.GONE

        // While saving, the button text is cleared so only its progress indicator shows.
        if (uiModel.saveBtnLoadingVisible) {
            binding.saveBtn.btnActionDefault.text = ""
            binding.saveBtn.pgActionDefault.visibility = View.VISIBLE
        } else {
            binding.saveBtn.btnActionDefault.text = getString(R.string.skill_milestones_save_continue)
            binding.saveBtn.pgActionDefault.visibility = View.GONE
        }

        uiModel.skill?.let {
            binding.skillName.text = it.title
            // An answer already given on this screen is kept; otherwise each milestone starts as
            // answered only if its saved answer is exactly "yes".
            val currentAnswers = milestoneAdapter.milestones.map { (m, a) -> m.id to a.answer }.toMap()
            // Example: if milestone 7 was switched on here while its saved answer is "no",
            // currentAnswers[7] is true and stays true; a milestone not yet in the adapter falls
            // back to its saved answer.
            milestoneAdapter.setMilestones(babyPrefs.isToddler(), it.milestones.map { m ->
                m to MilestoneAnswer(m.id, currentAnswers[m.id] ?: (m.answer == "yes"))
            })
        }

        // A save error shows a short snackbar; a load error shows one that stays until Retry
        // re-emits loadMilestones; any other value dismisses a snackbar that is still showing.
        when (uiModel.error) {
            SAVE_MILESTONES -> {
                snackbar = Snackbar.make(requireView(), R.string.asm_something_went_wrong, Snackbar.LENGTH_SHORT)
                snackbar?.show()
            }
            LOAD -> {
                snackbar = Snackbar.make(requireView(), R.string.asm_something_went_wrong, Snackbar.LENGTH_INDEFINITE)
                snackbar?.setAction(R.string.asm_retry) { loadMilestones.accept(Unit) }?.show()
            }
            else -> {
                snackbar?.dismiss()
            }
        }
    }

    /**
     * The presenter gets a new event stream on every start, but the first load is triggered only
     * while it reports no initial data, so coming back to the screen does not reload it.
     */
    override fun onStart() {
        super.onStart()
        presenter.present(uiEvents())
        if(!presenter.initialDataHasBeenLoaded()) loadMilestones.accept(Unit)
    }

    override fun onResume() {
        super.onResume()
        // The callback is added again on each resume, after any callback added earlier, so the
        // dispatcher calls it first.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
        eventLogger.logView(AnalyticEvent.SKILLS_MILESTONES, setOf(MIXPANEL, FIREBASE))
    }

    override fun onPause() {
        // The callback is dropped whenever the fragment pauses and added again in onResume.
        callback.remove()
        super.onPause()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the binding is nulled, so no click handler runs against
        // a null binding.
        onViewCreatedDisposable.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        onCreateDisposable.clear()
        super.onDestroy()
    }

    // Only handles back presses while this fragment is the top back stack entry.
    private fun handleOnBackPressed(): Boolean {
        // Matches only when the top back stack entry carries the name "SkillMilestonesFragment",
        // which depends on the name given to the transaction that added this screen.
        if (fragmentManager?.let { it.getBackStackEntryAt(it.backStackEntryCount - 1)?.name } == "SkillMilestonesFragment") {
            openSaveBeforeExitDialogIfRequired()
            return true
        }

        return false
    }

    /**
     * Enabled from the start; whether it is active depends only on its being added in onResume and
     * removed in onPause.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@SkillMilestonesFragment.handleOnBackPressed()
        }
    }

    /**
     * With changes, the save-progress dialog opens, its text adjusted to the baby's gender; Save
     * scrolls to the button and emits a save, and the other choice discards and reports dismissal.
     * With no changes, the screen closes as dismissed at once.
     */
    private fun openSaveBeforeExitDialogIfRequired() {
        if (haveMilestonesBeenChanged()) {
            CyvafenActionDialogFragment.newInstance(
                resources.getString(R.string.skill_milestones_save_progress_dialog_title),
                TextFormatter.from(
                    requireContext(),
                    resources.getString(R.string.skill_milestones_save_progress_dialog_content, babyName)
                ).setGender(babyPrefs.getBabyGender()).format(),
                resources.getString(R.string.skill_milestones_save_progress_dialog_positive),
                resources.getString(R.string.skill_milestones_save_progress_dialog_negative),
                true,
                R.drawable.ic_baby_before_you_go
            ).apply {
                show(requireFragmentManager(), null)
                positiveClicks.doOnNext {
                    with(binding) {
                        // Scrolls to the save button so its loading state is visible while the
                        // save runs.
                        scrollView.scrollTo(0, saveBtn.root.y.toInt())
                    }
                }.subscribe(saveMilestones)
                    .addTo(onViewCreatedDisposable)
                negativeClicks.subscribe {
                    requireFragmentManager().popBackStack()
                    skillMilestonesEventBus.notifyAssessmentDismissed()
                }.addTo(onViewCreatedDisposable)
            }
        } else {
            requireFragmentManager().popBackStack()
            skillMilestonesEventBus.notifyAssessmentDismissed()
        }
    }

    /**
     * Load and save events are merged into the one stream the presenter consumes.
     */
    private fun uiEvents(): Observable<SkillMilestonesUiEvent> =
        Observable.merge(
            loadMilestones.map { LoadSkillMilestones(babyId, skillId) },
            saveMilestones.map { SaveMilestonesBtnClick(babyId, skillId, milestoneAdapter.getAnswers(), area, source) },
        )

    /**
     * True when any current answer differs from the saved one, e.g. saved "yes" now false, or
     * saved "no" or anything other than "yes" now true.
     */
    private fun haveMilestonesBeenChanged() =
        milestoneAdapter.milestones.any { (milestone, answer) -> (milestone.answer == "yes") != answer.answer }

    /**
     * True only when at least one changed milestone is now false, meaning an answer saved as "yes"
     * was removed; adding yes answers alone gives false.
     */
    private fun haveMilestonesBeenUnmarked() =
        milestoneAdapter.milestones
            .filter { (milestone, answer) -> (milestone.answer == "yes") != answer.answer }.any { (_, answer) -> !answer.answer }
}
