/*
 * Three string resource ids for one meals-per-day row; field order sets how MealsPerDaySection
 * destructures them.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.annotation.StringRes

data class MealsPerDayColumn(
    @StringRes val ageRes: Int,
    @StringRes val mealsRes: Int,
    @StringRes val descriptionRes: Int
)
