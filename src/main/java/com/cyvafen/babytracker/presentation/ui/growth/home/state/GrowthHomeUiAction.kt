/*
 * Lists the user and system events sent into the growth home screen, from navigation clicks to
 * tab, deeplink and unit changes. Variants with no data are singletons, and the others carry a
 * single value each.
 */
package com.cyvafen.babytracker.presentation.ui.growth.home.state

import com.cyvafen.babytracker.utils.enums.GrowthType

sealed class GrowthHomeUiAction {
    data object OnGoBackClick : GrowthHomeUiAction()
    data object OnGrowthInfographicClick : GrowthHomeUiAction()
    data object OnDataChanged : GrowthHomeUiAction()
    data class OnReportMenuClick(val numberOfDays: Int) : GrowthHomeUiAction()
    data class OnEntryDetailClick(val entryId: Int) : GrowthHomeUiAction()
    data class OnGrowthTabSelectionChange(val selection: GrowthType) : GrowthHomeUiAction()
    data object OnAddEntryModalClick : GrowthHomeUiAction()
    data class DeeplinkTabSelected(val deeplinkTabId: Int) : GrowthHomeUiAction()
    /**
     * A value of true means metric units, matching the isMetricSystem flag in GrowthHomeUiState,
     * which defaults to true.
     */
    data class OnChangeMeasurementSystem(val isMetricSystem: Boolean) : GrowthHomeUiAction()
}
