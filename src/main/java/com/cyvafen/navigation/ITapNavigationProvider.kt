/*
 * Contract for three Fragments: a bottom sheet per material id and Source, a past-plan bottom
 * sheet, and today's plan built from a dates string.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source

interface ITapNavigationProvider {
    fun providePlanMaterialsBottomSheetFragment(
        materialId: Int,
        planType: Source
    ): Fragment

    fun providePastPlanBottomSheetFragment(): Fragment

    fun provideTodayPlanFragment(dates: String): Fragment
}
