/*
 * Hosts a Compose navigation graph inside a fragment. onCreateView returns a ComposeView whose
 * content builds a NavHost that starts at the rating screen, plus a feedback screen that takes an
 * integer survey id and score as route arguments. The injected event logger is supplied to every
 * screen in the graph through LocalEventLogger. onCreate attaches a lifecycle observer, and
 * onViewCreated applies system bar padding to the returned view.
 */
package com.cyvafen.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.nps.navigation.Arguments
import com.cyvafen.nps.navigation.ScreenRoute
import com.cyvafen.nps.npsfeedback.FeedbackScreen
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A [Hilt_NpsFragment] that manages the "NPS" navigation graph
 */
@AndroidEntryPoint
class NpsFragment : Hilt_NpsFragment() {

    /**
     * Read inside setContent, so it must already be injected when onCreateView runs.
     */
    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers an observer tagged with the class simple name on the fragment's own lifecycle,
        // not the view's.
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply { 
                // Disposes the composition when the view tree's lifecycle owner is destroyed, so
                // the graph is torn down with the fragment's view rather than with the fragment
                // itself.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Created inside the composition so the NavHost and the rating screen share
                    // one controller, which is kept across recompositions.
                    val navController = rememberNavController()
                    CompositionLocalProvider(LocalEventLogger provides eventLogger) {
                        NavHost(navController, startDestination = ScreenRoute.NPS_RATING.route) {
                            composable(ScreenRoute.NPS_RATING.route) {
                                NPSScreen(
                                    navController = navController
                                )
                            }
                            composable(
                                route = ScreenRoute.NPS_FEEDBACK.route,
                                arguments = listOf(
                                    navArgument(name = Arguments.SURVEY_ID.value) {
                                        // Both arguments are typed as Int, so their route segments
                                        // must parse as integers for navigation to match.
                                        type = NavType.IntType
                                    },
                                    navArgument(name = Arguments.SCORE.value) {
                                        type = NavType.IntType
                                    },
                                )
                            ) { backStackEntry ->
                                val surveyIdParameter =
                                    backStackEntry.arguments?.getInt(Arguments.SURVEY_ID.value)
                                // Bundle.getInt returns 0 for a missing key, so this check fails
                                // only when the entry has no arguments bundle at all, and then
                                // nothing is drawn.
                                if (surveyIdParameter != null) {
                                    val scoreParameter =
                                        backStackEntry.arguments?.getInt(Arguments.SCORE.value) ?: 0
                                    FeedbackScreen(
                                        surveyIdParameter,
                                        scoreParameter
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    companion object {
        private val TAG = NpsFragment::class.java.simpleName

        /**
         * Returns a fragment with no arguments bundle; the graph takes its inputs from routes, not
         * from fragment arguments.
         */
        fun newInstance(): NpsFragment = NpsFragment()
    }
}
