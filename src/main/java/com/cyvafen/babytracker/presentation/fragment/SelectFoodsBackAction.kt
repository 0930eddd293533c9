/*
 * Back handler for the food picker. It pops without saving anything, so no selection is returned.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.navigation.NavHostController

// ── SELECT FOODS ──────────────────────────────────────────────────────────
internal class SelectFoodsBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() { navController.popBackStack() }
}
