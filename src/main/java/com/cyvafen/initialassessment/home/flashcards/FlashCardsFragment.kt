/*
 * Shows a skill's milestones as a pager of flash cards that the user cannot swipe, records a yes
 * or not-yet answer for each card, and hands navigation off to the assessment event bus. The skill
 * id comes in through the arguments and is read in onCreate. onViewCreated uses it to ask the view
 * model for milestones, and the view model's state is collected while the view is resumed. On
 * RenderCards, the adapter is filled and the buttons are bound, with their subscriptions held in
 * the injected CompositeDisposable. Each answer moves the pager forward one card, and either the
 * last answer or a skip sends a navigation event.
 */
package com.cyvafen.initialassessment.home.flashcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentFlashCardsBinding
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentsNavigation
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.MilestonesAnswer
import com.cyvafen.model.skill.Milestone
import com.cyvafen.navigation.model.onboarding.IAOBEntryPoint
import com.cyvafen.utilitiesandroid.animation.SliderTransformer
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FlashCardsFragment : Hilt_FlashCardsFragment() {

    private val viewModel: FlashCardsViewModel by viewModels()

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var iaNavigation: InitialAssessmentEventBus

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var purchaseValidationHelper: PurchaseValidationHelper

    private var flashCardsAdapter: GroupieAdapter? = null

    /**
     * Stays 0 until onCreate runs, and is still 0 there if the arguments lack the key, since
     * getInt then falls back to 0.
     */
    private var skillId: Int = 0

    private var _binding: FragmentFlashCardsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skillId = requireArguments().getInt(SKILL_ID_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView sets the binding to null, so each newly created view gets a fresh
        // inflation.
        if (_binding.isNull()) {
            _binding = FragmentFlashCardsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and starts again on the next
            // resume. Any RenderCards received again rebinds the buttons, which is why
            // showFlashCards clears earlier subscriptions first.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is FlashCardsState.Loading -> showLoading(state.show)
                        is FlashCardsState.Failure -> showFailure(state.showError)
                        is FlashCardsState.RenderCards -> showFlashCards(
                            state.milestones,
                            state.skillName
                        )
                    }
                }
            }
        }
        flashCardsAdapter = GroupieAdapter()
        binding.vpFlashCards.apply {
            adapter = flashCardsAdapter
            offscreenPageLimit = OFFSCREEN_PAGE_SIZE
            setPageTransformer(SliderTransformer(OFFSCREEN_PAGE_SIZE))
            // Swiping is off, so the page changes only through the answer buttons and currentItem
            // stays matched to the milestone being answered.
            isUserInputEnabled = false
        }
        binding.tvCardsTitle.text =
            getString(R.string.flash_cards_title).format(babyPrefs.babyName)
        viewModel.getSkillMilestones(skillId)
    }

    private fun showLoading(show: Boolean) {}

    private fun showFailure(showError: Boolean) {}

    private fun showFlashCards(milestones: List<Milestone>, skillName: String) {
        // One item is made per milestone, in list order, so pager position i corresponds to
        // milestones[i]; nextPage relies on this.
        flashCardsAdapter?.update(milestones.map { milestone ->
            FlashCardItem(milestone.areaId, milestone.title, skillName, milestones.size)
        })
        binding.apply {
            // Clears the old button subscriptions before binding new ones, so a single tap never
            // records its answer twice.
            disposable.clear()
            btnYes.click().subscribe {
                nextPage(milestones, true)
            }.addTo(disposable)
            btnNotYet.click().subscribe {
                nextPage(milestones, false)
            }.addTo(disposable)
            btnSkipAll.click().subscribe {
                babyPrefs.setObEntryPoint(IAOBEntryPoint.IA.id)
                logCardViewEvent(MilestonesAnswer.AnswerSkipAll.value)
                // Expects a non-empty milestone list, because first() throws
                // NoSuchElementException when the list is empty.
                sendSkipAssessmentEvent(milestones.first().areaId)
                validateNavigation()
            }.addTo(disposable)
        }
    }

    // Skipping on the first card goes straight to plan creation; otherwise feedback is shown
    private fun validateNavigation() {
        // Skipping on page 0 goes to plan creation. Skipping on page 2 goes to Feedback for this
        // skill, even though that answer was never sent.
        if (binding.vpFlashCards.currentItem == FIRST_CARD) {
            iaNavigation.accept(InitialAssessmentsNavigation.IACreatingPlan)
        } else {
            iaNavigation.accept(InitialAssessmentsNavigation.Feedback(skillId))
        }
    }

    private fun sendSkipAssessmentEvent(areaId: Int) {
        eventLogger.logEvent(
            AnalyticEvent.IA_SKIP_ASSESSMENT, setOf(
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(EventParam.AREA to CyvafenArea.fromId(areaId).areaName)
        )
    }

    private fun nextPage(milestones: List<Milestone>, answeredYes: Boolean) {
        logCardViewEvent(
            (if (answeredYes) MilestonesAnswer.AnswerYes else MilestonesAnswer.AnswerNo).value
        )
        val currentPage = binding.vpFlashCards.currentItem
        // Both branches send the current answer before doing anything else. With 3 milestones,
        // answers on pages 0 and 1 move the pager forward, and the answer on page 2 sends the last
        // milestone and goes to Feedback.
        if (currentPage < milestones.size - 1) {
            viewModel.sendAnsweredMilestone(milestones[currentPage].id, answeredYes)
            binding.vpFlashCards.currentItem++
        } else {
            viewModel.sendAnsweredMilestone(milestones[currentPage].id, answeredYes)
            iaNavigation.accept(InitialAssessmentsNavigation.Feedback(skillId))
        }
    }

    private fun logCardViewEvent(answer: String) {
        eventLogger.logView(
            AnalyticEvent.S_IAP_REVIEW_MILESTONE, setOf(
                AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE
            ), mapOf(EventParam.ANSWER to answer)
        )
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the binding is set to null, so a late click cannot
        // reach a view that has been destroyed.
        disposable.clear()
        binding.vpFlashCards.removeAllViews()
        flashCardsAdapter?.clear()
        flashCardsAdapter = null
        super.onDestroyView()
        _binding = null
    }

    companion object {

        /**
         * Puts skillId under the same key that onCreate reads back.
         */
        fun newInstance(skillId: Int): FlashCardsFragment =
            FlashCardsFragment().apply {
                arguments = bundleOf(SKILL_ID_KEY to skillId)
            }

        /**
         * The offscreen limit and SliderTransformer use the same value, so both work with the same
         * number of neighbouring pages.
         */
        private const val OFFSCREEN_PAGE_SIZE = 2

        private const val FIRST_CARD = 0

        private const val SKILL_ID_KEY = "skill_id_key"
    }
}
