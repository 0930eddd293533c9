/*
 * Sealed set of four screen destinations; each object passes its own name as the route string.
 */
package com.cyvafen.initialassessment.ia

sealed class Screen(
    val route: String
) {
    data object Home : Screen("Home")
    data object ReportPreview : Screen("ReportPreview")
    data object CreatingPlanLoader : Screen("CreatingPlanLoader")
    data object SummaryReport : Screen("SummaryReport")
}
