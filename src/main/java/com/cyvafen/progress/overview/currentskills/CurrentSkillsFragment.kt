/*
 * Shows one area's current skills as graph rows in a RecyclerView, with the area id taken from the
 * fragment arguments. onViewCreated builds the adapter and subscribes to skill-status updates and
 * graph clicks through Rx, collecting them in the injected CompositeDisposable that onDestroyView
 * clears. The view model's loading, graph and error LiveData feed the adapter. When the feature
 * flag is on, a divider toggle sets dividerButtonState and asks the view model for either compared
 * graphs or over-time graphs. A graph click logs a skills-detail event and then opens the skill
 * detail screen.
 */
package com.cyvafen.progress.overview.currentskills

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.extensions.androidx.lifecycle.reObserve
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.progress.databinding.FragmentCurrentSkillsBinding
import com.cyvafen.progress.overview.CurrentSkillsUiModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.eventbus.SkillStatus
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus
import com.cyvafen.utilitiesandroid.resources

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class CurrentSkillsFragment : Fragment() {

    private var _binding: FragmentCurrentSkillsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private val binding get() = _binding!!

    @Inject lateinit var babyPrefs: IBabyPrefs
    /**
     * Holds every subscription made in onViewCreated. onDestroyView calls clear rather than
     * dispose, so the same container can take new subscriptions when the view is recreated.
     */
    @Inject lateinit var disposable: CompositeDisposable
    @Inject lateinit var eventLogger: IEventLogger
    @Inject lateinit var navigator: INavigator
    @Inject lateinit var progressFeatureFlags: ProgressFeatureFlags
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var iaUpdateBus: SkillUpdateBus

    private lateinit var currentSkillsAdapter: CurrentSkillsAdapter
    private lateinit var currentSkillViewModel: CurrentSkillsViewModel

    /**
     * True selects compared graphs (showGraphics) and false selects over-time graphs. It is a
     * plain field, so it survives view recreation but is not saved to the bundle.
     */
    private var dividerButtonState = true
    /**
     * Stays -1 until onCreate reads the argument that newInstance stored.
     */
    private var areaId = -1

    /**
     * Providers for the skills-detail events only. The screen-view event in logeventSkillHome
     * passes its own set, which adds LEANPLUM.
     */
    private val eventProviders = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback uses them.
        injectDependencies()
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when the fragment was built without arguments, and getInt falls
        // back to 0 when the key is absent.
        areaId = requireArguments().getInt(ARG_AREA_ID)
    }

    private fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onDestroyView nulls _binding, so each new view lifecycle inflates a fresh layout here.
        if (_binding == null) {
            _binding = FragmentCurrentSkillsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each view, so the subscriptions below always target the
        // adapter that is currently attached.
        currentSkillsAdapter = CurrentSkillsAdapter(areaId)

        _binding?.let {
            it.ivBackArrow.setOnClickListener {
                leaveFlow()
            }

            it.rvCurrentSkills.layoutManager = LinearLayoutManager(requireContext())
            it.rvCurrentSkills.adapter = currentSkillsAdapter

            // Passes the toggle value read at emission time, so an update made after switching to
            // over-time is applied with false.
            iaUpdateBus.getSkillStatusChanges().subscribe { eventBus: SkillStatus ->
                currentSkillsAdapter.updateCurrentSkills(eventBus, dividerButtonState)
            }.addTo(disposable)

            currentSkillsAdapter.getGraphActionClicks()
                .subscribe {
                    handleGraphClick(it)
                }.addTo(disposable)

            currentSkillsAdapter.getOverTimeGraphActionClicks()
                .subscribe {
                    handleGraphClick(it)
                }.addTo(disposable)

            // This must run after currentSkillsAdapter is assigned, because the observers
            // registered here call into it.
            currentSkillViewModel = getCurrentSkillViewModel()

            val button = it.btnCurrentSkillsDivider

            if (progressFeatureFlags.overviewDividerEnabled()) {
                button.visibility = View.VISIBLE

                // Draws the divider to match the current state, which may be false after the view
                // is recreated.
                button.onDividerClick(dividerButtonState)

                button.overviewDividerLeftText.setOnClickListener {
                    dividerButtonState = true
                    button.onDividerClick(dividerButtonState)
                    // The left tab reloads the compared graphs for the stored baby and area.
                    currentSkillViewModel.showGraphics(babyPrefs.babyId, areaId)
                }

                button.overviewDividerRightText.setOnClickListener {
                    // The right tab reloads the over-time graphs. Both handlers run on the main
                    // thread, so setting the state after the request changes nothing here.
                    currentSkillViewModel.showOverTimeGraphics(babyPrefs.babyId, areaId)
                    dividerButtonState = false
                    button.onDividerClick(dividerButtonState)
                }
            } else {
                button.visibility = View.GONE
            }

            val areaId = requireArguments().getSerializable(ARG_AREA_ID) as Int
            // The initial load follows the saved toggle. With the flag off, nothing changes the
            // state from true, so compared graphs load.
            if (dividerButtonState) {
                currentSkillsViewModel().showGraphics(babyPrefs.babyId, areaId)
            } else {
                currentSkillsViewModel().showOverTimeGraphics(babyPrefs.babyId, areaId)
            }

            // Resolves to null when the fragment has no context, and the title colour then stays
            // as it is in the layout.
            @ColorInt val color =
                context?.let {
                    ContextCompat.getColor(
                        it,
                        CyvafenArea.fromId(areaId).resources().color,
                    )
                }
            color?.let {
                binding.tvCurrentSkill.setTextColor(color)
            }
            // Runs on every onViewCreated, so returning to this screen from the back stack logs
            // the view again.
            logeventSkillHome(CyvafenArea.fromId(areaId))
        }
    }

    private fun leaveFlow() {
        // Pops the back stack only if the activity is not finishing.
        if (!requireActivity().isFinishing) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Registers all observers with the fragment as the lifecycle owner and returns the same view
     * model instance.
     */
    private fun getCurrentSkillViewModel(): CurrentSkillsViewModel =
        currentSkillsViewModel().apply {
            isLoading.reObserve(this@CurrentSkillsFragment) { showLoading ->
                currentSkillsAdapter.setItems(emptyList())
                _binding?.pgProgressFeatureLoader?.visibility =
                    if (showLoading) View.VISIBLE else View.GONE
            }

            graphs.reObserve(this@CurrentSkillsFragment) { skillsEvent ->
                skillsEvent.getContentIfNotHandled()?.let { skillList ->
                    loadRecyclerViewAnimation()
                    currentSkillsAdapter.setItems(skillList)
                }
            }

            graphsOverTime.reObserve(this@CurrentSkillsFragment) { skillsEvent ->
                skillsEvent.getContentIfNotHandled()?.let { skillList ->
                    loadRecyclerViewAnimation()
                    currentSkillsAdapter.setItems(skillList)
                }
            }

            showError().reObserve(this@CurrentSkillsFragment) { errorEvent ->
                errorEvent.getContentIfNotHandled()?.let {
                    // Only logs the error and shows nothing to the user.
                    Timber.e("Baby shouldn't be null ${it}.")
                }
            }
        }

    /**
     * ViewModelProvider is scoped to this fragment, so repeated calls, including those in
     * onViewCreated, return one shared view model while the fragment's store lives.
     */
    fun currentSkillsViewModel(): CurrentSkillsViewModel =
        ViewModelProvider(this, viewModelFactory).get(
            CurrentSkillsViewModel::class.java,
        )

    private fun logeventSkillHome(area: CyvafenArea) {
        eventLogger.logView(
            AnalyticEvent.S_PROGRESS_SKILLS_HOME,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            mapOf(EventParam.AREA to area.areaName),
        )
    }

    /**
     * This overload and the one below log the same parameters. Only the model type differs,
     * because the adapter exposes separate click streams.
     */
    private fun handleGraphClick(model: CurrentSkillsUiModel.ComparedSkillsModel) {
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_DETAIL,
            eventProviders,
            mapOf(
                EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
                EventParam.SKILL to model.id,
                EventParam.BABY_AGE to babyPrefs.babyDevAgeInMonths,
            ),
        )
        openSkillDetail(model)
    }

    private fun handleGraphClick(model: CurrentSkillsUiModel.OverTimeSkillsModel) {
        eventLogger.logEvent(
            AnalyticEvent.SKILLS_DETAIL,
            eventProviders,
            mapOf(
                EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
                EventParam.SKILL to model.id,
                EventParam.BABY_AGE to babyPrefs.babyDevAgeInMonths,
            ),
        )
        openSkillDetail(model)
    }

    /**
     * Both model types navigate the same way, with the fragment's areaId and the baby's
     * developmental age from prefs.
     */
    private fun openSkillDetail(model: CurrentSkillsUiModel.ComparedSkillsModel) {
        Timber.i("$TAG openSkillDetail()")
        navigator.goToSkillDetail(
            skillId = model.id,
            areaId = areaId,
            age = babyPrefs.babyDevAgeInMonths,
            source = Source.SKILL_DETAIL,
        )
    }

    private fun openSkillDetail(model: CurrentSkillsUiModel.OverTimeSkillsModel) {
        Timber.i("$TAG openSkillDetail()")
        navigator.goToSkillDetail(
            skillId = model.id,
            areaId = areaId,
            age = babyPrefs.babyDevAgeInMonths,
            source = Source.SKILL_DETAIL,
        )
    }

    /**
     * The animation is scheduled before setItems is called, so the new rows animate in from the
     * bottom.
     */
    private fun loadRecyclerViewAnimation() {
        val animation: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_from_bottom,
            )
        _binding?.let {
            it.rvCurrentSkills.layoutAnimation = animation
            it.rvCurrentSkills.scheduleLayoutAnimation()
        }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the view goes away, and _binding is nulled last so any
        // later access fails fast.
        disposable.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_AREA_ID = "areaId"

        /**
         * Stores the area id as an int under ARG_AREA_ID, which onCreate reads back.
         */
        fun newInstance(areaId: Int) =
            CurrentSkillsFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(ARG_AREA_ID, areaId)
                    }
            }

        private val TAG = CurrentSkillsFragment::class.java.simpleName
    }
}
