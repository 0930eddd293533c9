/*
 * Defines the route string for each navigation destination; NavHostContent picks start routes from
 * it, and NavGraphContent registers destinations under these routes.
 */
package com.cyvafen.babytracker.presentation.nav

sealed class Screen(val route: String) {
    data object HealthCheck : Screen("HealthCheck")
    data object SleepHome : Screen("SleepHome")
    data object SleepInfographic : Screen("SleepInfographic")
    data object FeedHome : Screen("FeedHome")
    data object FeedInfographic : Screen("FeedInfographic")
    data object DiaperHome : Screen("DiaperHome")
    data object GrowthHome : Screen("GrowthHome")
    data object PumpHome : Screen("PumpHome")
    data object GrowthInfographic : Screen("GrowthInfographic")
    data object PumpInfographic : Screen("PumpInfographic")
    data object SolidsHome : Screen("SolidsHome")
    data object SolidsInfographic : Screen("SolidsInfographic")
    data object SolidsAddEntry : Screen("SolidsAddEntry")
    data object SelectFoods : Screen("SelectFoods")
    data object DiapersInfographic : Screen("DiapersInfographic")
    /**
     * This is the only templated route: callers must fill in both placeholders, and the graph
     * declares them as Int arguments.
     */
    data object Report : Screen("Report/{category_id}/{number_of_days}")

    /**
     * This empty companion allows extension functions to be called as Screen.name.
     */
    companion object
}
