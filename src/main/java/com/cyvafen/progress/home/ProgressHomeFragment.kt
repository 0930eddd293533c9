/*
 * Shows a child's progress home screen as a two-column grid and loads its content by age in months
 * through a presenter. Scroll edges, retry taps, adapter card clicks and two event buses all feed
 * `ProgressHomeUiEvent`s into one relay. The presenter turns that stream into UI models, and
 * `render` applies them to the adapter, the loader and an error snackbar. `firstAge`, `lastAge`
 * and `isPreviousAge` hold the loaded age range and the direction of the last edge load, and both
 * the scroll listener and the retry action read them. Injection in `onAttach` and the presenter
 * subscription in `onViewCreated` must happen before the first event is pushed.
 */
package com.cyvafen.progress.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.FragmentProgressHomeBinding
import com.cyvafen.progress.home.model.ProgressHomeData
import com.cyvafen.progress.home.model.ProgressHomeItem
import com.cyvafen.progress.home.model.ProgressHomeUiEvent
import com.cyvafen.progress.home.model.ProgressHomeUiModel
import com.cyvafen.progress.trainingwheel.TrainingWheelFragment
import com.cyvafen.skillassessmentlist.SkillAssessmentListEventBus
import com.cyvafen.skillassessmentlist.SkillAssessmentListFragment
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class ProgressHomeFragment : Fragment() {
    private var _binding: FragmentProgressHomeBinding? = null
    /**
     * Throws unless the view exists, so it is only valid between `onCreateView` and
     * `onDestroyView`, where `_binding` is set back to null.
     */
    private val binding get() = _binding!!

    companion object {
        private val TAG = ProgressHomeFragment::class.java.simpleName
        fun newInstance(): ProgressHomeFragment {
            return ProgressHomeFragment()
        }
    }

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var skillAssessmentListEventBus: SkillAssessmentListEventBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var presenter: ProgressHomePresenter

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var progressFeatureFlags: ProgressFeatureFlags

    @Inject
    lateinit var iaUpdateBus: SkillUpdateBus

    /**
     * The only input stream handed to the presenter. A `PublishRelay` does not replay, so an event
     * accepted before the presenter subscribes is lost.
     */
    val loadProgressAction: PublishRelay<ProgressHomeUiEvent> = PublishRelay.create()

    private var snackIndefinite: Snackbar? = null
    /**
     * Created once per fragment instance, so its items outlive a destroyed and recreated view.
     */
    private val progressAdapter = ProgressHomeAdapter(arrayListOf())

    /**
     * Lowest and highest age in months currently loaded, copied from the last rendered model. The
     * scroll listener compares them with the 0 and 48 bounds, and they give the next age to
     * request.
     */
    private var firstAge: Int = 0
    private var lastAge: Int = 0
    /**
     * True when the last edge load went toward younger ages. The retry action reads it to repeat
     * the same direction.
     */
    private var isPreviousAge: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }


    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach` so every `@Inject` field is set before any
        // lifecycle code reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates only when no binding is held. After `onDestroyView` clears it, a new view is
        // inflated.
        if (_binding == null)
            _binding = FragmentProgressHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Analytics log
        eventLogger.logEvent(
            event = AnalyticEvent.S_PROGRESS_SKILLS_HOME,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN
            ),
            params = mapOf(
                EventParam.MEMBERSHIP_TYPE to AnalyticsPlanType.resolve(familyPrefs.membershipPlan)
                    .name
            )
        )

        // 2. UI initial setups
        getProgressTitleByExperience()
        showTrainingWheelIfRequired()

        _binding?.let { binding ->
            // 3. Recycler Setup
            val recyclerview = binding.rvProgressHome
            // Two columns. The span lookup below decides whether an item takes the whole row or a
            // single column.
            val gridManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View types 0, 1, 3 and 4 always span both columns. Type 2 spans both
                        // only when its item has `fullSpanGrid`, and every other case falls
                        // through to a single column.
                        when (progressAdapter.getItemViewType(position)) {
                            0, 1 -> return spanCount
                            2 -> {
                                if (progressAdapter.getSkillDetailItem(position).fullSpanGrid) {
                                    return spanCount
                                }
                            }
                            3, 4 -> return spanCount
                        }

                        return 1
                    }
                }
            }
            recyclerview.layoutManager = gridManager
            recyclerview.adapter = progressAdapter
            recyclerview.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Edge detection uses completely visible positions only, so a partly shown
                    // first or last item does not count as reached.
                    val totalCount = gridManager.itemCount
                    val firstVisiblePosition = gridManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisiblePosition = gridManager.findLastCompletelyVisibleItemPosition()

                    val firstReached = firstVisiblePosition == 0
                    // The bottom counts as reached only while scrolling down. For example, with 10
                    // items and last visible index 9, 10 <= 9 + 1 holds and `dy > 0` is required
                    // as well.
                    val lastReached = if (totalCount <= lastVisiblePosition + 1 && dy > 0) true
                    else false

                    // For non-premium users, reaching the bottom does nothing, not even a change
                    // to the refresh indicator. Reaching the top is still handled.
                    if (userExperienceHelper.isPremiumUser || !lastReached) {
                        // Ages are bounded to 0 through 48 months. No earlier load is requested
                        // once `firstAge` is 0, and no later one once `lastAge` is 48.
                        if (firstReached && firstAge <= 0) return
                        if (lastReached && lastAge >= 48) return
                        // Updated on every scroll that passes the checks above, so it becomes
                        // false when neither edge is reached.
                        isPreviousAge = firstReached
                        if (firstReached || lastReached) {
                            // Requests the age just outside the loaded range. With `firstAge` 12
                            // and `lastAge` 14, the top asks for 11 and the bottom for 15.
                            loadProgressAction.accept(
                                ProgressHomeUiEvent.LoadProgressByAge(
                                    babyPrefs.babyId,
                                    if (firstReached) firstAge.minus(1) else lastAge.plus(1),
                                    babyPrefs.babyName,
                                    babyPrefs.babyGender,
                                    firstReached,
                                )
                            )
                        }

                        // The refresh spinner stays enabled and spinning only while an edge load
                        // has just been requested. Any scroll that is not at an edge turns it off.
                        binding.srlRefreshProgressHome.apply {
                            isEnabled = firstReached || lastReached
                            isRefreshing = firstReached || lastReached
                        }
                    }
                }
            })

            // 5. Swipe to refresh
            binding.srlRefreshProgressHome.apply {
                setColorSchemeResources(com.cyvafen.utilitiesandroid.R.color.cyvafenMain)
                // At start, swipe-to-refresh is enabled only for premium users. Afterwards the
                // scroll listener toggles it.
                isEnabled = userExperienceHelper.isPremiumUser
            }
        }


        // 6. Render
        presenter.present(
            uiEvent = uiEvents(),
            initialUiModel = ProgressHomeUiModel(true),
        ).subscribe { render(it) }
            .addTo(disposable)

        // 7. Load progress
        val startAge =
            if (babyPrefs.babyDevAgeInMonths > 48) 48 else babyPrefs.babyDevAgeInMonths

        // The first load runs after the presenter subscription above, so the relay has a listener.
        // The age is capped at 48, so a developmental age of 60 loads 48.
        loadProgressAction.accept(
            ProgressHomeUiEvent.LoadProgress(
                babyId = babyPrefs.babyId,
                age = startAge,
                babyName = babyPrefs.babyName,
                babyGender = babyPrefs.babyGender,
                isPremium = userExperienceHelper.isPremiumUser,
                isDevelopmental = babyPrefs.isDevelopmentalAge,
            )
        )

        // 8. Actions
        progressAdapter.getCardActionClicks()
            .subscribe { action ->
                handleProgressHomeActions(action)
            }
            .addTo(disposable)

        // A completed assessment refreshes that skill's stats. It counts as mastered when
        // completed equals total milestones, for example 5 of 5. The age used is the baby's
        // uncapped developmental age.
        skillAssessmentListEventBus.getEvents()
            .subscribe { type ->
                if (type is SkillAssessmentListEventBus.EventType.SkillAssessmentCompleted)
                    loadProgressAction.accept(
                        ProgressHomeUiEvent.GetSkillStats(
                            babyId = babyPrefs.babyId,
                            age = babyPrefs.babyDevAgeInMonths,
                            skillId = type.skillId,
                            mastered = type.totalMilestonesInSkill == type.completedMilestones,
                        )
                    )
            }
            .addTo(disposable)

        // A skill status change from elsewhere refreshes the skill's stats, using the age and
        // mastery that arrive with the change.
        iaUpdateBus.getSkillStatusChanges().subscribe { progress ->
            loadProgressAction.accept(
                ProgressHomeUiEvent.GetSkillStats(
                    babyId = babyPrefs.babyId,
                    age = progress.age,
                    skillId = progress.skillId,
                    mastered = progress.isMastered,
                )
            )
        }.addTo(disposable)
    }


    private fun render(model: ProgressHomeUiModel) {
        // The error snackbar is shown first, and the model is still applied afterwards.
        model.errorType?.let { showSnackError(it) }

        // A stats result only patches the matching items in place. It leaves the loader and the
        // scroll position unchanged.
        if (model.isGetSkillStats) {
            model.skillStatus?.let {
                progressAdapter.updateProgressItems(it)
            }
        } else {
            // While loading, the grid is emptied so old content is not shown under the loader.
            if (model.progressBarVisible)
                progressAdapter.setItems(progress = listOf())

            _binding?.pgProgressHomeLoader?.isVisible = model.progressBarVisible
            // Edge loads merge the new batch into the existing items, passing the direction to the
            // adapter.
            if (model.isSwipeAction) {
                model.progressHomeData?.let { list ->
                    firstAge = model.firstAge
                    lastAge = model.lastAge

                    // Going back, the scroll target is the new batch's last index, for example 8
                    // for a batch of 9. Going forward, it is based on the item count read before
                    // `updateItems`, so 20 existing items give 21.
                    val scrollPosition = if (model.isPreviousAge)
                        list.size - 1
                    else progressAdapter.itemCount + 1
                    progressAdapter.updateItems(list, model.isPreviousAge)

                    _binding?.rvProgressHome?.scrollToPosition(scrollPosition)
                }
            } else {
                // A full load replaces every item and updates the loaded age range from the model.
                model.progressHomeData?.let { list ->
                    firstAge = model.firstAge
                    lastAge = model.lastAge
                    progressAdapter.setItems(progress = list)

                    // Scrolls to the first roadmap item. `first` throws if the list holds neither
                    // roadmap type.
                    val scrollToItem = list.first { it is ProgressHomeItem.BabyRoadMap || it is ProgressHomeItem.VidasExperienceRoadMap }
                    _binding?.rvProgressHome?.scrollToPosition(list.indexOf(scrollToItem))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, apart from the event logged once per view creation.
        logStateProgressHome()
    }

    private fun logStateProgressHome() {
        eventLogger.logView(
            AnalyticEvent.S_PROGRESS_SKILLS_HOME,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun uiEvents(): Observable<ProgressHomeUiEvent> =
        loadProgressAction

    /**
     * Shows the training wheel at most once. The preference is set right after the transaction is
     * committed. `commitAllowingStateLoss` allows the commit even after the activity state is
     * saved.
     */
    private fun showTrainingWheelIfRequired() {
        if (progressFeatureFlags.trainingWheelEnabled()
            && !userPrefsV2.trainingWheelShown
        ) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    com.cyvafen.utilitiesandroid.R.anim.enter,
                    com.cyvafen.utilitiesandroid.R.anim.exit,
                    com.cyvafen.utilitiesandroid.R.anim.pop_enter,
                    com.cyvafen.utilitiesandroid.R.anim.pop_exit
                )
                .add(android.R.id.content, TrainingWheelFragment.newInstance())
                .addToBackStack(null)
                .commitAllowingStateLoss()

            userPrefsV2.trainingWheelShown = true
        }
    }

    /**
     * Routes the three card actions from the adapter: skill detail, pending assessment and the
     * premium flow.
     */
    private fun handleProgressHomeActions(action: ProgressHomeAction) {
        when (action) {
            is ProgressHomeAction.OpenSkillDetail -> {
                // Logs the skill's area name, skill id and baby age before navigating.
                eventLogger.logEvent(
                    event = AnalyticEvent.SKILLS_DETAIL,
                    providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    params = mapOf(
                        EventParam.AREA to CyvafenArea.fromId(action.skill.areaId).areaName,
                        EventParam.SKILL to action.skill.id,
                        EventParam.BABY_AGE to action.babyAgeMonths,
                    )
                )
                openSkillDetail(
                    action.skill,
                    action.babyAgeMonths
                )
            }
            is ProgressHomeAction.OpenPendingAssessment -> {
                // The adapter collects the pending skill ids for the area, starting from the
                // clicked skill, and these become the assessment list.
                openMilestoneAssessment(
                    action.area,
                    progressAdapter.getPendingIdsByArea(
                        areaId = action.area.id,
                        firstId = action.skillId,
                        babyAge = action.babyAgeMonths
                    ),
                    action.babyAgeMonths
                )
            }
            // The premium flow is opened through the bus, tagged with this screen as the source.
            ProgressHomeAction.OpenPremiumProcess -> openPPEventBus.accept(
                OpenPPEventBus.Params(
                    source = Source.PR_HOME
                )
            )
        }
    }

    private fun openSkillDetail(data: ProgressHomeData, babyAgeMonths: Int) {
        Timber.i("$TAG openSkillDetail()")
        navigator.goToSkillDetail(
            data.id,
            data.areaId,
            babyAgeMonths,
            Source.SKILL_DETAIL
        )
    }

    private fun openMilestoneAssessment(area: CyvafenArea, ids: List<Int>, babyAgeMonths: Int) {
        Timber.i("$TAG openMilestoneAssessment()")
        // Adds the assessment list over the whole activity content and puts it on the back stack,
        // so back returns to this screen.
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(
                android.R.id.content,
                SkillAssessmentListFragment.newInstance(
                    babyId = babyPrefs.babyId,
                    areaId = area.id,
                    areaName = area.areaName,
                    skillIdList = ids.toIntArray(),
                    continueButtonTextRes = R.string.progress_save_and_move_next_skill
                )
            )
            .addToBackStack("MilestonesHomeFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Builds the screen title from the baby's name with its first letter capitalized.
     */
    private fun getProgressTitleByExperience(): String {
        val title = getString(R.string.ph_home_title, babyPrefs.babyName.capitalize())
        return title
    }

    private fun showSnackError(type: ErrorExceptionType) {
        // The snackbar is indefinite, so it stays until the user taps retry or `onDestroyView`
        // dismisses it.
        requireActivity().findViewById<View>(android.R.id.content)?.let {
            snackIndefinite = Snackbar.make(
                it,
                type.string,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(
                com.cyvafen.utilitiesandroid.R.string.retry
            ) {
                // Retry repeats an edge load in the last direction, using the current range. With
                // `isPreviousAge` true and `firstAge` 6, it requests 5.
                val age = if (isPreviousAge) firstAge.minus(1) else lastAge.plus(1)
                loadProgressAction.accept(
                    ProgressHomeUiEvent.LoadProgressByAge(
                        babyPrefs.babyId,
                        age,
                        babyPrefs.babyName,
                        babyPrefs.babyGender,
                        isPreviousAge
                    )
                )
            }
            snackIndefinite?.show()
        }
    }

    override fun onDestroyView() {
        // `clear` disposes every subscription but leaves the container usable, so a recreated view
        // can add new ones.
        disposable.clear()
        snackIndefinite?.dismiss()
        super.onDestroyView()
        // Cleared after `super.onDestroyView`, so a later `binding` access throws and `_binding?.`
        // calls are skipped.
        _binding = null
    }
}
