/*
 * Builds the baby tracker's navigation graph by registering one composable destination for each
 * Screen route on the NavGraphBuilder it is given. An instance is passed to NavHost as its
 * builder, so invoke runs when the host sets up its graph. Home destinations get both the hosting
 * fragment and the shared NavHostController. Infographic, report and food-selection destinations
 * get only the controller. Each destination object is created inside its content lambda and then
 * called with the composable scope and the current back stack entry.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.cyvafen.babytracker.presentation.nav.Screen

/**
 * Implements Function1 so the object itself can be passed where NavHost expects a
 * NavGraphBuilder.() -> Unit builder; every destination below shares the same fragment and
 * navController.
 */
class NavGraphContent(
    private val fragment: BabyTrackerNavHomeFragment,
    private val navController: NavHostController
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable(
            route = Screen.HealthCheck.route,
        ) {
            // Unlike the other destinations, this one is called with only the back stack entry,
            // without the animated content scope.
            HealthCheckScreen(fragment = fragment).invoke(it)
        }
        navHost.composable(route = Screen.SleepHome.route) {
            SleepHomeDestination(
                fragment = fragment,
                navController = navController,
            )(this, it)
        }
        navHost.composable(route = Screen.SleepInfographic.route) {
            SleepInfographicDestination(navController).invoke(this, it)
        }
        navHost.composable(route = Screen.FeedHome.route) {
            FeedHomeComposable(
                fragment = fragment,
                navController = navController,
            )(this, it)
        }
        navHost.composable(route = Screen.FeedInfographic.route) {
            FeedInfographicComposable(navController).invoke(this, it)
        }
        // Arguments are matched to the route's {category_id} and {number_of_days} placeholders by
        // name, not by list order; navigating to Report/3/7 puts category_id 3 and number_of_days
        // 7 into the entry's arguments as Ints.
        navHost.composable(
            route = Screen.Report.route,
            arguments = listOf(
                navArgument("number_of_days") { type = NavType.IntType },
                navArgument("category_id") { type = NavType.IntType }
            )
        ) {
            TrackerReportComposable(navController).invoke(this, it)
        }
        navHost.composable(route = Screen.GrowthHome.route) {
            GrowthHomeComposable(
                fragment = fragment,
                navController = navController,
            )(this, it)
        }
        navHost.composable(route = Screen.GrowthInfographic.route) {
            GrowthInfographicContent(navController).invoke(this, it)
        }
        navHost.composable(route = Screen.PumpHome.route) {
            PumpHomeContent(
                fragment = fragment,
                navController = navController,
            )(this, it)
        }
        navHost.composable(route = Screen.DiaperHome.route) {
            DiaperHomeDestination(
                fragment = fragment,
                navController = navController,
            )(this, it)
        }
        navHost.composable(route = Screen.DiapersInfographic.route) {
            DiapersInfographicDestination(navController).invoke(this, it)
        }
        navHost.composable(route = Screen.SolidsHome.route) {
            SolidsHomeDestination(
                fragment = fragment,
                navController = navController,
            )(this, it)
        }
        navHost.composable(route = Screen.SolidsInfographic.route) {
            SolidsInfographicDestination(navController).invoke(this, it)
        }
        navHost.composable(route = Screen.SolidsAddEntry.route) {
            AddSolidEntryDestination(
                navController = navController,
                fragment = fragment,
            )(this, it)
        }
        navHost.composable(
            route = Screen.SelectFoods.route,
        ) {
            SelectFoodsDestination(navController = navController).invoke(this, it)
        }
    }
}
