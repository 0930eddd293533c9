/*
 * Pairs each poop consistency choice with its label string and two icons, one for the selected
 * state and one for the unselected state, so a picker can swap icons as the choice changes. Stored
 * Consistency values reach these entries through Consistency.resources().
 */
package com.cyvafen.babytracker.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvafen.babytracker.R

enum class PoopConsistencyOption(
    private val id: Int,
    @StringRes val label: Int,
    @DrawableRes val activeIcon: Int,
    @DrawableRes val inactiveIcon: Int,
) {
    /**
     * The last two arguments follow named ones by position, so the selected drawable binds to
     * activeIcon and the unselected drawable to inactiveIcon.
     */
    MustardSeeds(
        id = 1,
        label = R.string.baby_tracker_mustard_seeds,
        R.drawable.mustard_seeds_consistency_selected,
        R.drawable.mustard_seeds_consistency_unselected
    ),
    PeanutButter(
        id = 2,
        label = R.string.baby_tracker_peanut_butter,
        R.drawable.peanut_butter_consistency_selected,
        R.drawable.peanut_butter_consistency_unselected
    ),
    Mucous(
        id = 3,
        label = R.string.baby_tracker_mucous,
        R.drawable.mucous_consistency_selected,
        R.drawable.mucous_consistency_unselected
    ),
    Frothy(
        id = 4,
        label = R.string.baby_tracker_frothy,
        R.drawable.frothy_consistency_selected,
        R.drawable.frothy_consitency_unselected
    ),
    Solid(
        id = 5,
        label = R.string.baby_tracker_solid,
        R.drawable.solid_consistency_selected,
        R.drawable.solid_consistency_unselected
    )
}
