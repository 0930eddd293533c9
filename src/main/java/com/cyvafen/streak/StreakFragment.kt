/*
 * Hosts the streak screen in a ComposeView and carries its input in fragment arguments. One
 * factory stores only the source. The other also stores the current and best streak, and the week
 * as a list of StreakDayArg. The screen's back press pops the activity's fragment back stack and
 * does nothing once the fragment is detached.
 */
package com.cyvafen.streak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.widget.StreakWidgetResponse
import dagger.hilt.android.AndroidEntryPoint

/**
 * An entry point: StreakScreen takes its view model from hiltViewModel(), which uses this
 * fragment's default factory.
 */
@AndroidEntryPoint(Fragment::class)
class StreakFragment : Hilt_StreakFragment() {

    companion object {
        private const val CURRENT_STREAK_ARG = "CURRENT_STREAK_ARG"
        private const val BEST_STREAK_ARG = "BEST_STREAK_ARG"
        private const val WEEK_STREAK_ARG = "WEEK_STREAK_ARG"
        private const val SOURCE = "SOURCE"

        fun newInstance(source: Source, streak: StreakWidgetResponse): StreakFragment {
            return StreakFragment().apply {
                // An ArrayList of Serializable StreakDayArg lets the bundle hold the week, and a
                // null week becomes an empty list. For example, day 1 done and day 2 not done
                // become [StreakDayArg(1, true), StreakDayArg(2, false)].
                arguments = bundleOf(
                    SOURCE to source,
                    CURRENT_STREAK_ARG to streak.streak.currentStreak,
                    BEST_STREAK_ARG to streak.streak.bestStreak,
                    WEEK_STREAK_ARG to ArrayList(streak.streak.fullWeekStreak.orEmpty().map {
                        StreakDayArg(it.day, it.wasDayDone)
                    })
                )
            }
        }

        fun newInstance(source: Source): StreakFragment {
            return StreakFragment().apply {
                // The streak keys are absent here, so anything reading these arguments must handle
                // them missing.
                arguments = bundleOf(SOURCE to source)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                StreakScreen(onBackPress = {
                    activity?.supportFragmentManager?.popBackStack()
                })
            }
        }
    }

}
