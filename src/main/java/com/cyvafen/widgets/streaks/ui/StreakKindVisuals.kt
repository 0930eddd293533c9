/*
 * Maps each streak widget kind to its Android resource ids: a background drawable, a medium-size
 * illustration, a small-size illustration and a title string. The when covers the whole enum, so a
 * new kind will not compile until it gets a branch here. Kinds with no visuals of their own share
 * one fallback set.
 */
package com.cyvafen.widgets.streaks.ui

import com.cyvafen.widgets.R
import com.cyvafen.widgets.streaks.domain.StreakWidgetKind

/**
 * Couple fond + illustrations + titre par variant du widget streak.
 */
internal data class StreakKindVisuals(
    val backgroundDrawable: Int,
    val illustrationMedium: Int,
    val illustrationSmall: Int,
    val title: Int,
) {
    companion object {
        /**
         * The result depends only on the kind, and a new instance is built on each call. The
         * arguments are positional, in the order background, medium illustration, small
         * illustration, title, so swapping two Int ids still compiles but shows the wrong
         * resource.
         */
        fun forKind(kind: StreakWidgetKind): StreakKindVisuals = when (kind) {
            // START_NOW is also the kind of the empty UI state, so this set is what shows when
            // there is no cached streak data.
            StreakWidgetKind.START_NOW -> StreakKindVisuals(
                R.drawable.widget_streak_bg_start_now,
                R.drawable.widget_start_now,
                R.drawable.widget_start_baby,
                R.string.widget_streak_title_start_now,
            )
            StreakWidgetKind.WE_MISS_YOU -> StreakKindVisuals(
                R.drawable.widget_streak_bg_we_miss_you,
                R.drawable.widget_we_miss_you,
                R.drawable.widget_sad_baby,
                R.string.widget_streak_title_we_miss_you,
            )
            StreakWidgetKind.SAVE_YOUR_STREAKS -> StreakKindVisuals(
                R.drawable.widget_streak_bg_save_your_streaks,
                R.drawable.widget_save_your_streak,
                R.drawable.widget_opsi_baby,
                R.string.widget_streak_title_save_your_streaks,
            )
            StreakWidgetKind.LAST_CHANCE -> StreakKindVisuals(
                R.drawable.widget_streak_bg_last_chance,
                R.drawable.widget_last_chance,
                R.drawable.widget_angry_baby,
                R.string.widget_streak_title_last_chance,
            )
            StreakWidgetKind.NICE_KEEP_GOING -> StreakKindVisuals(
                R.drawable.widget_streak_bg_nice_keep_going,
                R.drawable.widget_nice_keep_going,
                R.drawable.widget_check_baby,
                R.string.widget_streak_title_nice_keep_going,
            )
            // This background and these illustrations also serve the fallback branch for
            // TO_LOGIN_CYVAFEN, HARDCODED and UNKNOWN, which pairs them with the START_NOW title.
            // UNKNOWN covers null and any backend value that fromApi does not recognise.
            StreakWidgetKind.SWEET_YOU_CAN_DO_IT -> StreakKindVisuals(
                R.drawable.widget_streak_bg_sweet_you_can_do_it,
                R.drawable.widget_streak_sweet_you_can_do_it,
                R.drawable.widget_fit_baby,
                R.string.widget_streak_title_sweet_you_can_do_it,
            )
            StreakWidgetKind.READY_FOR_TODAY -> StreakKindVisuals(
                R.drawable.widget_streak_bg_ready_for_today,
                R.drawable.widget_ready_for_today,
                R.drawable.widget_smart_baby,
                R.string.widget_streak_title_ready_for_today,
            )
            StreakWidgetKind.ON_FIRE -> StreakKindVisuals(
                R.drawable.widget_streak_bg_on_fire,
                R.drawable.widget_on_fire,
                R.drawable.widget_in_love_baby,
                R.string.widget_streak_title_on_fire,
            )
            // fallbacks : visuel par defaut.
            StreakWidgetKind.TO_LOGIN_CYVAFEN,
            StreakWidgetKind.HARDCODED,
            StreakWidgetKind.UNKNOWN,
            -> StreakKindVisuals(
                R.drawable.widget_streak_bg_sweet_you_can_do_it,
                R.drawable.widget_streak_sweet_you_can_do_it,
                R.drawable.widget_fit_baby,
                R.string.widget_streak_title_start_now,
            )
        }
    }
}
