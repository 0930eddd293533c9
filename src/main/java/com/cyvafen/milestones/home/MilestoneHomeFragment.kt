/*
 * Runs the milestone home screen: a personalize-plan card, a list of milestone items and
 * navigation to assessment, skill and reward screens. Load requests are pushed into a relay, the
 * injected presenter turns that stream into UI models, and render applies each model to the view.
 * Three disposable containers follow the lifecycle: bus subscriptions from onCreate to onDestroy,
 * presenter and adapter subscriptions from onStart to onStop, and view clicks from onViewCreated
 * to onDestroyView. Dependencies are injected in onAttach, so they exist before onCreate reads
 * them. Every navigation replaces the activity's whole content area and adds a back-stack entry.
 */
package com.cyvafen.milestones.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.answerskillmilestones.SkillMilestonesEventBus
import com.cyvafen.answerskillmilestones.SkillMilestonesFragment
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.interactors.extension.isToddler
import com.cyvafen.milestones.R
import com.cyvafen.milestones.allskills.AllSkillsFragment
import com.cyvafen.milestones.databinding.FragmentMainMilestoneBinding
import com.cyvafen.milestones.dopamineshots.KeepWorkingDopamineFragment
import com.cyvafen.milestones.dopamineshots.MasteredSkillDopamineFragment
import com.cyvafen.milestones.dopamineshots.OnTrackDopamineFragment
import com.cyvafen.milestones.home.model.MilestoneHomeUiEvent
import com.cyvafen.milestones.home.model.MilestoneHomeUiModel
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.skillassessmentlist.SkillAssessmentListEventBus
import com.cyvafen.skillassessmentlist.SkillAssessmentListFragment
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.eventbus.ia.Action
import com.cyvafen.utilitiesandroid.eventbus.ia.InitialAssessmentEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.once.Once
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber
import com.cyvafen.utilitiesandroid.R as UtilitiesR

class MilestoneHomeFragment : Fragment() {
    /**
     * Single entry point for load requests from onStart, the retry action and the bus listeners;
     * the presenter reads it through uiEvents. A PublishRelay keeps no past values, so a request
     * accepted while the presenter is not subscribed (after onStop) is lost, which is why onStart
     * sends a fresh request.
     */
    private val loadMilestoneMainAction = PublishRelay.create<MilestoneHomeUiEvent>()
    /**
     * Created once per fragment instance, so it outlives view recreation and is re-attached to the
     * new RecyclerView in onViewCreated.
     */
    private val milestoneAdapter = MilestoneHomeAdapter(ArrayList())
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding: FragmentMainMilestoneBinding
        get() = _binding!!
    private var _binding: FragmentMainMilestoneBinding? = null

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var presenter: MilestoneHomePresenter

    @Inject
    lateinit var skillAssessmentListEventBus: SkillAssessmentListEventBus

    @Inject
    lateinit var skillMilestonesEventBus: SkillMilestonesEventBus

    @Inject
    lateinit var iaNavigationProvider: IIANavigationProvider

    @Inject
    lateinit var initialAssessmentEventBus: InitialAssessmentEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var once: Once

    /**
     * Cleared in onDestroy, holding the bus subscriptions made in onCreate.
     */
    @Inject
    lateinit var onCreateDisposable: CompositeDisposable

    /**
     * Cleared in onStop and refilled on every onStart.
     */
    @Inject
    lateinit var onStartDisposable: CompositeDisposable

    /**
     * Cleared in onDestroyView, holding subscriptions tied to the current view.
     */
    @Inject
    lateinit var disposable: CompositeDisposable
    /**
     * Kept so the indefinite snackbar can be dismissed when the view is destroyed.
     */
    private var snackIndefinite: Snackbar? = null
    /**
     * Set from the arguments in onCreate and sent as the SOURCE parameter with analytics events.
     */
    private lateinit var source: Source

    companion object {
        private val TAG = MilestoneHomeFragment::class.java.simpleName
        private val MILESTONES_PREMIUM_CARD_TITLE = R.string.milestone_premium_card_title
        private val MILESTONES_PREMIUM_CARD_MESSAGE = R.string.milestone_premium_card_message
        private val MILESTONES_PREMIUM_CARD_BUTTON = R.string.milestone_premium_card_button
        private val MILESTONES_FREEMIUM_CARD_TITLE = R.string.milestone_freemium_card_title
        private val MILESTONES_FREEMIUM_CARD_MESSAGE = R.string.milestone_freemium_card_message
        private val MILESTONES_FREEMIUM_CARD_BUTTON = R.string.milestone_freemium_card_button
        private val MILESTONES_CARD_IMAGE_MOM_BABY =
            UtilitiesR.drawable.milestones_card_mom_and_baby
        private val MILESTONES_CARD_IMAGE_MOM_TODDLER =
            UtilitiesR.drawable.milestones_card_mom_and_toddler

        fun newInstance(
            source: Source
        ): MilestoneHomeFragment {
            return MilestoneHomeFragment().apply {
                // The key must match the one read in onCreate, and Source must be Serializable to
                // be read back with getSerializable.
                arguments = bundleOf(
                    "arg.source.value" to source
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // The cast throws if the fragment was built without newInstance, because a missing key
        // yields null.
        source = requireArguments().getSerializable("arg.source.value") as Source
        // Lives until onDestroy, so a submitted assessment still opens a reward screen while this
        // fragment's view is replaced by the assessment screen.
        skillMilestonesEventBus.events
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
            .filter { it is SkillMilestonesEventBus.Events.AssessmentSubmittedEvent }
            .subscribe { openDopamineShot(it as SkillMilestonesEventBus.Events.AssessmentSubmittedEvent) }
            .addTo(onCreateDisposable)

        // A cancelled or fully completed assessment list triggers a reload; if the presenter is
        // not subscribed at that moment, the request is dropped.
        skillAssessmentListEventBus.getEvents()
            .filter {
                it is SkillAssessmentListEventBus.EventType.AssessmentCanceled ||
                        it is SkillAssessmentListEventBus.EventType.AllAssessmentsCompleted
            }
            .subscribe {
                loadMilestoneMainAction.accept(MilestoneHomeUiEvent.LoadCurrentSkills(
                    babyPrefs.getBabyId(),
                    babyPrefs.getBabyName(),
                    babyPrefs.getBabyGender()
                ))
            }
            .addTo(onCreateDisposable)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so every @Inject field is ready before onCreate
        // uses the buses and babyPrefs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentMainMilestoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title, message and button text each choose premium or free strings from the same
        // isPremiumUser flag.
        binding.apply {
            cardTitle.text = getCardTitle()
            cardMessage.text = getCardMessage()
            personalizeMyPlanButton.text = getButtonText()
        }
        binding.rvMainMilestones.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = milestoneAdapter
            // Turns off nested scrolling on the list itself.
            ViewCompat.setNestedScrollingEnabled(this, false)
        }

        binding.actionViewAllSkills.click().subscribe {
            openAllSkillScreen()
        }.addTo(disposable)

        // Initial visibility only: premium users see the card while an initial assessment is
        // pending, free users always. Each later render overwrites it with model.isSkipped.
        binding.personalizeMyPlanContainer.isVisible = when {
            userExperienceHelper.isPremiumUser -> babyPrefs.getPendingInitialAssessment()
            else -> true
        }

        // Picks the toddler or baby illustration from babyPrefs.isToddler().
        val imgRes = if (babyPrefs.isToddler()) {
            MILESTONES_CARD_IMAGE_MOM_TODDLER
        } else {
            MILESTONES_CARD_IMAGE_MOM_BABY
        }
        binding.momImage.setImageResource(imgRes)

        // Card taps go through the same premium check as the list's update action.
        binding.personalizeMyPlanContainer.clicks().subscribe {
            validateUpdateIAFlowByPlan()
        }
            .addTo(disposable)

        // Premium users are sent to the initial assessment the first time they open this screen
        if (!once.beenDone("open.ia.when.first.time") && userExperienceHelper.isPremiumUser) {
            // Marked done before navigating, so returning from the assessment and recreating this
            // view does not open it a second time.
            once.markDone("open.ia.when.first.time")
            openUpdateIAFlow()
        }

        // When the initial assessment reports Finish, skills are reloaded to reflect the new
        // answers; other actions are ignored.
        initialAssessmentEventBus.consume().subscribe {
            if (it == Action.Finish) {
                loadMilestoneMainAction.accept(
                    MilestoneHomeUiEvent.LoadCurrentSkills(
                        babyPrefs.getBabyId(),
                        babyPrefs.getBabyName(),
                        babyPrefs.getBabyGender()
                    )
                )
            }
        }.addTo(disposable)
    }

    private fun logPersonalizedEvent() {
        // Logs the assessment start only for premium users, tagged with the screen's source.
        if (userExperienceHelper.isPremiumUser) {
            eventLogger.logEvent(
                AnalyticEvent.IA_START_ASSESSMENT,
                setOf(
                    AnalyticProvider.MIXPANEL,
                    AnalyticProvider.FIREBASE,
                    AnalyticProvider.LEANPLUM
                ),
                mapOf(EventParam.SOURCE to source.value)
            )
        }
    }

    private fun getCardTitle(): String {
        val headerTitle =
            if (userExperienceHelper.isPremiumUser) MILESTONES_PREMIUM_CARD_TITLE else MILESTONES_FREEMIUM_CARD_TITLE
        // The string resource's placeholder is filled with the baby's name, then the text goes
        // through TextFormatter with the baby's gender before display.
        return TextFormatter.from(requireContext(), getString(headerTitle).format(babyPrefs.getBabyName()))
            .setGender(babyPrefs.getBabyGender())
            .format()
    }

    private fun getCardMessage(): String {
        val cardBody =
            if (userExperienceHelper.isPremiumUser) MILESTONES_PREMIUM_CARD_MESSAGE else MILESTONES_FREEMIUM_CARD_MESSAGE
        return TextFormatter.from(requireContext(), getString(cardBody).format(babyPrefs.getBabyName()))
            .setGender(babyPrefs.getBabyGender())
            .format()
    }

    /**
     * Applies a model in a fixed order: error snackbar, list clear while loading, spinner/content
     * toggle, new items, card visibility. For example, progressBarVisible true with
     * milestoneMainData null shows the spinner, hides details and empties the list; if a model
     * carries both, the items set afterwards replace the cleared list.
     */
    private fun render(model: MilestoneHomeUiModel) {
        model.errorType?.apply {
            showMainDataSnackError(this)
        }

        if (model.progressBarVisible) {
            milestoneAdapter.setItems(listOf())
        }

        // Spinner and detail container are always opposite to each other.
        binding.pgLoadMainMilestone.isVisible = model.progressBarVisible
        binding.containerMilestoneSkillDetail.isVisible = !model.progressBarVisible

        model.milestoneMainData?.apply {
            milestoneAdapter.setItems(this)
        }
        binding.personalizeMyPlanContainer.isVisible = model.isSkipped
    }

    private fun getButtonText() =
        getString(
            if (userExperienceHelper.isPremiumUser) MILESTONES_PREMIUM_CARD_BUTTON else MILESTONES_FREEMIUM_CARD_BUTTON
        )

    override fun onStart() {
        super.onStart()

        // The presenter must subscribe before the load request below is accepted; in the reverse
        // order the relay would drop the request. The starting model shows the spinner until the
        // first result arrives.
        presenter.present(
            uiEvents(),
            MilestoneHomeUiModel(progressBarVisible = true)
        ).subscribe {
            render(it)
        }
            .addTo(onStartDisposable)

        // Item clicks are only handled while started, since this subscription is cleared in
        // onStop.
        milestoneAdapter.getMilestoneActionClicks()
            .subscribe {
                milestoneAction(it)
            }
            .addTo(onStartDisposable)

        loadMilestoneMainAction.accept(MilestoneHomeUiEvent.LoadCurrentSkills(
            babyPrefs.getBabyId(),
            babyPrefs.getBabyName(),
            babyPrefs.getBabyGender()
        ))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from screens opened by this fragment, so each
        // return logs another PROGRESS event and view.
        eventLogger.logEvent(
            AnalyticEvent.PROGRESS, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.FACEBOOK
            )
        )
        eventLogger.logView(
            AnalyticEvent.PROGRESS, setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(EventParam.SOURCE to source.value)
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // clear rather than dispose keeps the container usable for the next onStart.
        onStartDisposable.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        // Dismissed while the view still exists, because an indefinite snackbar would otherwise
        // stay attached to the destroyed view.
        snackIndefinite?.dismiss()
        _binding = null
        // Drops the click and initial-assessment subscriptions that reference the old binding.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Ends the bus subscriptions, so reward screens no longer open for this instance.
        onCreateDisposable.clear()
        super.onDestroy()
    }

    /**
     * Exposes the relay as a plain Observable for the presenter.
     */
    private fun uiEvents(): Observable<MilestoneHomeUiEvent> {
        return loadMilestoneMainAction
    }

    /**
     * Action types not listed here do nothing.
     */
    private fun milestoneAction(action: MilestoneAction) {
        when (action) {
            is MilestoneAction.OpenSkillMilestones -> {
                openSkillMilestones(action.skillId, action.areaId)
            }
            is MilestoneAction.OpenPendingIA -> {
                openMilestoneAssessment(CyvafenArea.fromId(action.areaId), action.pendingIds)
            }
            is MilestoneAction.OpenUpdateIA -> {
                validateUpdateIAFlowByPlan()
            }
            else -> {}
        }
    }

    private fun validateUpdateIAFlowByPlan() {
        // Premium users log the start and go straight to the initial assessment; other users get a
        // request on openPPEventBus tagged PERSONALIZE_PROGRESS_CARD.
        if (userExperienceHelper.isPremiumUser) {
            logPersonalizedEvent()
            openUpdateIAFlow()
        } else {
            openPPEventBus.accept(
                OpenPPEventBus.Params(
                    source = Source.PERSONALIZE_PROGRESS_CARD
                )
            )
        }
    }

    private fun openUpdateIAFlow() {
        Timber.i("$TAG openUpdateIAFlow()")
        // Replaces android.R.id.content, the whole activity content, so back returns here.
        // commitAllowingStateLoss lets this run after state is saved, but the transaction is then
        // lost if the activity is restored.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, iaNavigationProvider.provideInitialAssessmentFragment(Source.PROGRESS))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun openDopamineShot(event: SkillMilestonesEventBus.Events.AssessmentSubmittedEvent) {
        // updatedPercentile is a fraction scaled to a whole percent, with null treated as 0. For
        // example 0.043 becomes 4, so KeepWorking is shown, while 0.05 becomes 5 and goes to
        // OnTrack. Math.round on a Double returns Long, hence the 5L comparison.
        val percentile = Math.round(( event.updatedPercentile ?: 0.0) * 100)
        // The mastered check runs first, so a fully completed skill shows the mastered screen even
        // with a low percentile.
        val childFragment = if (event.totalMilestonesInSkill == event.completedMilestones) {
            MasteredSkillDopamineFragment.newInstance(
                babyPrefs.getBabyName(),
                event.skillName,
                event.completedMilestones,
                event.totalMilestonesInSkill
            )
        } else if (percentile < 5L) {
            KeepWorkingDopamineFragment.newInstance(
                babyPrefs.getBabyGender(),
                event.completedMilestones,
                event.totalMilestonesInSkill
            )
        } else {
            OnTrackDopamineFragment.newInstance(
                babyPrefs.getBabyName(),
                event.completedMilestones,
                event.totalMilestonesInSkill
            )
        }

        val fragmentManager = requireActivity().supportFragmentManager
        // The same enter/exit animations are used for pushing and for popping back.
        fragmentManager
            .beginTransaction()
            .setCustomAnimations(
                UtilitiesR.anim.enter,
                UtilitiesR.anim.exit,
                UtilitiesR.anim.enter,
                UtilitiesR.anim.exit
            )
            .replace(android.R.id.content, childFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun openMilestoneAssessment(area: CyvafenArea, pendingIA: List<Int>) {
        Timber.i("$TAG openMilestoneAssessment()")
        // Opens the assessment list for the area's pending skill ids; when it cancels or finishes,
        // the subscription from onCreate reloads this screen.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                SkillAssessmentListFragment.newInstance(
                    babyId = babyPrefs.getBabyId(),
                    areaId = area.id,
                    areaName = area.areaName,
                    skillIdList = pendingIA.toIntArray(),
                    continueButtonTextRes = R.string.milestone_save_and_move_next_skill
                )
            )
            .addToBackStack("MilestonesHomeFragment")
            .commitAllowingStateLoss()
    }

    private fun openSkillMilestones(skillId: Int, areaId: Int) {
        Timber.i("$TAG openSkillMilestones()")
        // Opens one skill's milestones with Source.MILESTONES; submitting there posts the event
        // that opens a reward screen.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                SkillMilestonesFragment.newInstance(
                    area = CyvafenArea.fromId(areaId),
                    skillId = skillId,
                    babyId = babyPrefs.getBabyId(),
                    babyName = babyPrefs.getBabyName(),
                    source = Source.MILESTONES
                )
            )
            .addToBackStack("SkillMilestonesFragment")
            .commitAllowingStateLoss()
    }

    private fun openAllSkillScreen() {
        Timber.i("$TAG openAllSkillScreen()")
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, AllSkillsFragment.newInstance())
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showMainDataSnackError(errType: ErrorExceptionType) {
        // LENGTH_INDEFINITE keeps the error visible until retry or until onDestroyView. Retry
        // sends the same LoadCurrentSkills request that onStart sends.
        snackIndefinite = Snackbar.make(requireView(), errType.string, Snackbar.LENGTH_INDEFINITE)
            .setAction(UtilitiesR.string.retry) {
                loadMilestoneMainAction.accept(MilestoneHomeUiEvent.LoadCurrentSkills(
                    babyPrefs.getBabyId(),
                    babyPrefs.getBabyName(),
                    babyPrefs.getBabyGender()
                ))
            }
        snackIndefinite?.show()
    }
}
