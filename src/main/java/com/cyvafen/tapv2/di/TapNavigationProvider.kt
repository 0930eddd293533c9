/*
 * Implements the navigation interface by handing each request to the matching screen's factory or
 * constructor, so callers get a plain Fragment. The materials sheet receives the material id and
 * the plan source, and the today plan receives the dates string unchanged.
 */
package com.cyvafen.tapv2.di

import androidx.fragment.app.Fragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.ITapNavigationProvider
import com.cyvafen.tapv2.TapFragment
import com.cyvafen.tapv2.item.materialsbottomsheet.MaterialBottomModalSheetFragment
import com.cyvafen.tapv2.item.pastplansbottomsheet.PastPlansBottomModalSheetFragment

/**
 * Builds the plan's screens for the other parts through their own factories.
 */
class TapNavigationProvider : ITapNavigationProvider {
    override fun providePlanMaterialsBottomSheetFragment(materialId: Int, planType: Source): Fragment =
        MaterialBottomModalSheetFragment.newInstance(materialId, planType)

    override fun providePastPlanBottomSheetFragment(): Fragment = PastPlansBottomModalSheetFragment()

    override fun provideTodayPlanFragment(dates: String): Fragment = TapFragment.newInstance(dates)
}
