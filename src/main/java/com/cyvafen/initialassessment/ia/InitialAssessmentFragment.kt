/*
 * Shows the initial assessment as Compose screens inside a fragment, switching between four routes
 * with a NavHost whose start route comes from the starting-point argument. The arguments bundle
 * written by newInstance is read back through the source, startingPoint and isStandAlone getters
 * each time they are used, so the fragment should be built with newInstance or with the same keys.
 * Each screen gets the injected event logger through LocalEventLogger. The summary screen's close
 * and premium callbacks come back to the fragment, which either notifies the other screens through
 * event buses and leaves, or starts the premium activity.
 */
package com.cyvafen.initialassessment.ia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.initialassessment.ia.loader.LoaderScreen
import com.cyvafen.initialassessment.ia.summary.SummaryScreen
import com.cyvafen.initialassessment.ia.summary.preview.ReportPreviewScreen
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.navigation.model.initialassessment.InitialAssessmentStartingPoint
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.eventbus.OpenPPEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateProgressTagsEventBus
import com.cyvafen.utilitiesandroid.eventbus.ia.Action
import com.cyvafen.utilitiesandroid.eventbus.ia.ConvertPremiumEventBus
import com.cyvafen.utilitiesandroid.eventbus.ia.InitialAssessmentEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the initial assessment's screens: the skills' milestones (Home), the plan-creating loader,
 * the summary report and its preview. It opens on Home, or on the summary when asked for it.
 */
@AndroidEntryPoint
class InitialAssessmentFragment : Hilt_InitialAssessmentFragment() {

    /**
     * Hilt fills in this field and the others when the fragment attaches, so none of them can be
     * read before then.
     */
    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var initialAssessmentEventBus: InitialAssessmentEventBus

    @Inject
    lateinit var convertPremiumEventBus: ConvertPremiumEventBus

    @Inject
    lateinit var openPremiumProcessEventBus: OpenPPEventBus

    @Inject
    lateinit var updateProgressTagsEventBus: UpdateProgressTagsEventBus

    @Inject
    lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    /**
     * Read on each use: requireArguments throws if no bundle was set, and the cast fails if the
     * key is missing.
     */
    private val source: Source
        get() = requireArguments().getSerializable(KEY_SOURCE) as Source

    private val startingPoint: InitialAssessmentStartingPoint
        get() = requireArguments().getSerializable(KEY_STARTING_POINT) as InitialAssessmentStartingPoint

    /**
     * getBoolean returns false when the key is absent, so a bundle without it behaves like the
     * normal, not stand-alone, flow.
     */
    private val isStandAlone: Boolean
        get() = requireArguments().getBoolean(KEY_IS_STAND_ALONE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, so it follows the fragment's own lifecycle rather than its view's.
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view's lifecycle owner is destroyed, so it goes
        // away with the view even while the fragment itself is kept on a back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The back stack belongs to this composition; the loader, summary and preview screens
            // are handed the controller and navigate on their own.
            val navController = rememberNavController()
            // An exhaustive when with no else branch, so adding a starting point fails to compile
            // until it is mapped. Starting on SummaryReport leaves Home off the NavHost back
            // stack.
            val startDestination = when (startingPoint) {
                InitialAssessmentStartingPoint.InitialAssessment -> Screen.Home.route
                InitialAssessmentStartingPoint.SummaryReport -> Screen.SummaryReport.route
            }
            CompositionLocalProvider(LocalEventLogger provides eventLogger) {
                NavHost(navController, startDestination = startDestination) {
                    composable(Screen.Home.route) {
                        // Home never touches the controller; it only asks for the loader route
                        // through this callback.
                        InitialAssessmentHomeScreen(
                            source = source,
                            navigateToLoaderScreen = {
                                navController.navigate(Screen.CreatingPlanLoader.route)
                            }
                        )
                    }
                    composable(Screen.CreatingPlanLoader.route) {
                        LoaderScreen(navController = navController)
                    }
                    composable(Screen.SummaryReport.route) {
                        // The bound references let the summary leave the fragment or start the
                        // premium activity without holding the fragment itself.
                        SummaryScreen(
                            navController = navController,
                            source = source,
                            onClose = ::close,
                            onPremiumProcess = ::openPremiumProcess
                        )
                    }
                    composable(Screen.ReportPreview.route) {
                        ReportPreviewScreen(navController = navController)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    /**
     * Leaving after an assessment tells the screens behind it (progress, milestones, today's plan)
     * that it finished; a summary opened on its own just closes.
     */
    private fun close() {
        if (!isStandAlone) {
            initialAssessmentEventBus.accept(Action.Finish)
            updateProgressTagsEventBus.accept(Unit)
            convertPremiumEventBus.accept(Unit)
        }
        val fragmentManager = parentFragmentManager
        // A positive count means a transaction was added to the parent's back stack, so popping it
        // shows the previous screen. A count of zero falls through to the main screen.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            // Put in place of the screen that opened it, with nothing to go back to.
            navigator.goToMain()
            requireActivity().finish()
        }
    }

    private fun openPremiumProcess() {
        // The provider builds the intent from this context and the same source the assessment was
        // opened with.
        startActivity(
            premiumProcessNavigationProvider.providePremiumProcess(requireContext(), source)
        )
    }

    companion object {
        private val TAG = InitialAssessmentFragment::class.java.simpleName

        /**
         * The same keys are written in newInstance and read by the getters; renaming one side
         * breaks the other.
         */
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val KEY_STARTING_POINT = "KEY_STARTING_POINT"
        private const val KEY_IS_STAND_ALONE = "KEY_IS_STAND_ALONE"

        /**
         * The defaults give the normal flow: it opens on Home, and closing it notifies the screens
         * behind it.
         */
        fun newInstance(
            source: Source,
            startingPoint: InitialAssessmentStartingPoint = InitialAssessmentStartingPoint.InitialAssessment,
            isStandAlone: Boolean = false
        ): InitialAssessmentFragment = InitialAssessmentFragment().apply {
            // Stored as fragment arguments, so the values come back when the system recreates the
            // fragment.
            arguments = Bundle().apply {
                putSerializable(KEY_SOURCE, source)
                putSerializable(KEY_STARTING_POINT, startingPoint)
                putBoolean(KEY_IS_STAND_ALONE, isStandAlone)
            }
        }
    }
}
