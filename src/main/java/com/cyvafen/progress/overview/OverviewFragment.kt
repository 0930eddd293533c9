/*
 * Shows a baby's progress overview as a list of graphs, switchable between a compare-by-age set
 * and an over-time set, with non-premium users sent to an `openPPEventBus` event instead of new
 * data. `onAttach` fills the injected fields. `onCreate` reads the `Source` argument.
 * `onViewCreated` wires the list, the divider buttons, the skill-change stream and the view
 * model's LiveData, then requests the compare-by-age graphs. The view model pushes graph lists
 * into `progressOverviewAdapter`. Subscriptions live in two `CompositeDisposable`s: one cleared in
 * `onPause` and one cleared in `onDestroyView`.
 */
package com.cyvafen.progress.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.baseandroid.extensions.android.view.requireView
import com.cyvafen.baseandroid.extensions.androidx.lifecycle.reObserve
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.progress.databinding.FragmentProgressOverviewBinding
import com.cyvafen.progress.overview.currentskills.CurrentSkillsFragment
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.eventbus.SkillUpdateBus
import com.cyvafen.utilitiesandroid.resources
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class OverviewFragment : Fragment() {

    lateinit var navigator: INavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var onResumeDisposable: CompositeDisposable

    @Inject
    lateinit var onCreateViewDisposable: CompositeDisposable

    private var _binding: FragmentProgressOverviewBinding? = null

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var openPPEventBus: OpenPPEventBus

    /**
     * Throws if read outside the span from `onCreateView` to `onDestroyView`, since `_binding` is
     * null there. Callbacks that may run later use `_binding?.` instead.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var iaUpdateBus: SkillUpdateBus

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var progressFeatureFlags: ProgressFeatureFlags

    @Inject
    lateinit var familyPrefs: IFamilyPrefs

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    // true while the "compare by age" side of the divider is selected, false for "over time"
    private var dividerButtonState = true

    private lateinit var source: Source

    private lateinit var overviewViewModel: ProgressOverviewViewModel

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    private val progressOverviewAdapter = ProgressOverviewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // `newInstance` is the only code here that writes the "source" key. A fragment created
        // without it fails here, either in `requireArguments` or in the cast.
        source = requireArguments().getSerializable("source") as Source
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses a binding that still exists. Because `onDestroyView` nulls `_binding`, each new
        // view normally gets a fresh inflation.
        if (_binding == null) {
            _binding = FragmentProgressOverviewBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (_binding != null) {
            with(binding) {
                rvProgressOverview.layoutManager = LinearLayoutManager(requireContext())
                rvProgressOverview.adapter = progressOverviewAdapter
                // Each skill status change reloads the graph set matching the divider. For
                // example, after the right button was tapped (state false), an update requests
                // `OverTime`, not `OverView`. The lambda reads `overviewViewModel` only when an
                // item arrives.
                iaUpdateBus.getSkillStatusChanges()
                    .subscribe {
                        if (dividerButtonState) {
                            overviewViewModel.showOverviewGraphics(
                                OverViewUiAction.OverView(
                                    babyPrefs.babyId
                                )
                            )
                        } else {
                            overviewViewModel.showOverTimeGraphics(
                                OverViewUiAction.OverTime(
                                    babyPrefs.babyId
                                )
                            )
                        }
                    }
                    .addTo(onCreateViewDisposable)

                overviewViewModel = overviewViewModel()

                val btnDivider = btnOverviewDivider
                // With the flag off, the divider is hidden and `dividerButtonState` keeps its
                // initial true. Skill updates then always reload the compare-by-age graphs.
                if (progressFeatureFlags.overviewDividerEnabled()) {
                    btnDivider.isVisible = true

                    // Marks the left side as selected, matching `dividerButtonState` and the
                    // initial `showOverviewGraphics` request below.
                    btnDivider.onDividerClick(true)

                    btnDivider.overviewDividerLeftText.setOnClickListener {
                        logEventCompareAge()
                        dividerButtonState = true
                        btnDivider.onDividerClick(true)
                        // For non-premium users the selected state and the heading text still
                        // switch, but no graphs are requested. The list keeps whatever it showed
                        // before.
                        if (userExperienceHelper.isPremiumUser) {
                            overviewViewModel.showOverviewGraphics(
                                OverViewUiAction.OverView(
                                    babyPrefs.babyId
                                )
                            )
                        } else {
                            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.PROGRESS_HOME))
                        }
                        tvPercentile.text = getString(com.cyvafen.progress.R.string.child_percentile)
                    }

                    btnDivider.overviewDividerRightText.setOnClickListener {
                        logEventOverTime()
                        dividerButtonState = false
                        btnDivider.onDividerClick(false)
                        if (userExperienceHelper.isPremiumUser) {
                            overviewViewModel.showOverTimeGraphics(
                                OverViewUiAction.OverTime(
                                    babyPrefs.babyId
                                )
                            )
                        } else {
                            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.PROGRESS_HOME))
                        }
                        tvPercentile.text = getString(com.cyvafen.progress.R.string.milestones_reached_over_time)
                    }
                } else {
                    btnDivider.isVisible = false
                }
                // Adds the info screen over the whole activity content rather than replacing this
                // fragment. The back stack entry lets Back remove it. `commitAllowingStateLoss`
                // avoids the exception a plain commit throws after state has been saved.
                llHowCalculateGraphs.setOnClickListener {
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(
                            android.R.id.content,
                            GraphicsInfoFragment.newInstance()
                        )
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }

                // The first load always asks for the compare-by-age graphs, whatever the feature
                // flag says, for premium and non-premium users alike.
                overviewViewModel.showOverviewGraphics(OverViewUiAction.OverView(babyPrefs.babyId))

                val babyNameCapitalize = babyPrefs.babyName.capitalize()
                tvChildProgress.text =
                    TextFormatter.from(
                        requireContext(),
                        getString(com.cyvafen.progress.R.string.ph_home_title, babyNameCapitalize)
                    )
                        .setGender(babyPrefs.babyGender).format()

                // Tapping the lock overlay only emits the event for non-premium users. It is
                // disposed with the view through `onCreateViewDisposable`.
                lockFreemium.lock.clicks().subscribe {
                    if (!userExperienceHelper.isPremiumUser) {
                        openPPEventBus.accept(OpenPPEventBus.Params(source = Source.PROGRESS_HOME))
                    }
                }.addTo(onCreateViewDisposable)
                // The lock's visibility is computed once per view creation. A premium change while
                // the view exists is not reflected until the view is rebuilt.
                loadLocked()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Graph clicks are handled only while resumed. A new subscription is made on every resume
        // and dropped in `onPause`, so clicks never reach two handlers at once.
        progressOverviewAdapter.progressOVClicks()
            .subscribe { i -> clickOnGraphic(i) }
            .addTo(onResumeDisposable)
        eventLogger.logView(
            AnalyticEvent.S_PROGRESS_HOME,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.LEANPLUM),
            mapOf(
                EventParam.SOURCE to source.value,
                EventParam.CYVAFEN_TYPE to userExperienceHelper.getCyvafenType()
            )
        )
    }

    /**
     * With this fragment as the owner, repeated calls and recreated views get the same
     * `ProgressOverviewViewModel` instance for the fragment's lifetime.
     */
    fun provideViewModel(): ProgressOverviewViewModel =
        ViewModelProvider(this, viewModelFactory)
            .get(ProgressOverviewViewModel::class.java)

    private fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    private fun overviewViewModel(): ProgressOverviewViewModel {
        val viewModel = provideViewModel()

        // Any loading value, true or false, empties the adapter. A graph list therefore stays
        // visible only if it arrives after the last loading change.
        viewModel.isLoading().reObserve(this) { isLoading ->
            progressOverviewAdapter.setOverviewItems(emptyList())
            _binding?.pgProgressFeatureLoader?.isVisible = isLoading
        }

        // Both graph streams feed the same adapter, so whichever list arrives last is shown. When
        // `getContentIfNotHandled` yields null, the list and its animation are left alone.
        viewModel.overviewGraphs.reObserve(this) {
            it.getContentIfNotHandled()?.let { list ->
                loadRecyclerViewAnimation()
                progressOverviewAdapter.setOverviewItems(list)
            }
        }

        viewModel.overTimeGraphs.reObserve(this) {
            it.getContentIfNotHandled()?.let { list ->
                loadRecyclerViewAnimation()
                progressOverviewAdapter.setOverviewItems(list)
            }
        }

        // `babyNotFound` shows a fixed long message. `Common` shows the message resolved from its
        // own error, for a short time.
        viewModel.showError().reObserve(this) {
            it.getContentIfNotHandled()?.let { msg ->
                when (msg) {
                    is ProgressOverviewViewModel.ErrorType.babyNotFound -> {
                        Snackbar.make(
                            view.requireView(),
                            getString(TRY_AGAIN_LATER_TEXT),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    }

                    is ProgressOverviewViewModel.ErrorType.Common -> {
                        Snackbar.make(view.requireView(), msg.error.resources().message, Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
        return viewModel
    }

    private fun loadLocked() {
        // Hides the lock overlay for premium users and shows it for everyone else.
        binding.lockFreemium.root.isVisible = !userExperienceHelper.isPremiumUser
    }

    private fun logEventOverTime() {
        eventLogger.logEvent(
            AnalyticEvent.OVERTIME,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun logEventCompareAge() {
        eventLogger.logEvent(
            AnalyticEvent.COMPARED_AGE,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * `id` comes from the adapter's click stream and is passed unchanged to
     * `CurrentSkillsFragment`. That fragment is added over the activity content with a back stack
     * entry, like the info screen.
     */
    private fun clickOnGraphic(id: Int) {
        if (userExperienceHelper.isPremiumUser) {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    CurrentSkillsFragment.newInstance(id)
                )
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            openPPEventBus.accept(OpenPPEventBus.Params(source = Source.PROGRESS_HOME))
        }
    }

    /**
     * The layout animation is set before the new items are handed to the adapter, so the freshly
     * bound rows play the bottom-in animation. The safe calls make this a no-op once the view is
     * gone.
     */
    private fun loadRecyclerViewAnimation() {
        val animation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_from_bottom
        )
        _binding?.rvProgressOverview?.layoutAnimation = animation
        _binding?.rvProgressOverview?.scheduleLayoutAnimation()
    }

    override fun onPause() {
        // `clear` disposes the subscriptions but keeps the composite usable, which the next
        // `onResume` relies on.
        onResumeDisposable.clear()
        super.onPause()
    }

    override fun onDestroyView() {
        // Subscriptions tied to the view are dropped before the binding is nulled, so a late
        // emission cannot reach a destroyed view through them.
        onCreateViewDisposable.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {

        private val TRY_AGAIN_LATER_TEXT = R.string.error_saving_try_later
        private val TAG = OverviewFragment::class.java.simpleName

        /**
         * Use this rather than the constructor, since `onCreate` requires the "source" argument it
         * stores.
         */
        fun newInstance(source: Source) = OverviewFragment().apply {
            arguments = bundleOf("source" to source)
        }
    }
}
