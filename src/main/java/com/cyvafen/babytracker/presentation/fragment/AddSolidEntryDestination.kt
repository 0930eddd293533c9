/*
 * Renders the add-solid-entry screen and connects its callbacks to navigation actions. Foods
 * picked on the select-foods screen come back through this entry's saved state under
 * SaveSelectedFoodsAction.KEY_SELECTED_FOODS. They are collected as lifecycle-aware state, so the
 * screen recomposes when the picker pops back. Any entry detail to edit is taken once from the
 * previous back-stack entry.
 */
package com.cyvafen.babytracker.presentation.fragment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.presentation.ui.solids.addEntry.AddSolidEntryScreen
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood

// ── ADD SOLID ENTRY ───────────────────────────────────────────────────────
internal class AddSolidEntryDestination(
    private val navController: NavHostController,
    private val fragment: BabyTrackerNavHomeFragment
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The null default keeps selectedFoods null until SaveSelectedFoodsAction writes a list.
        // The flow emits again each time that key is set.
        val selectedFoodsFlow = entry.savedStateHandle
            .getStateFlow<ArrayList<SelectedFood>?>(SaveSelectedFoodsAction.KEY_SELECTED_FOODS, null)
        val selectedFoods by selectedFoodsFlow.collectAsStateWithLifecycle()

        // Keyed on entry, so the removal runs once per back-stack entry. Because remove also
        // deletes the value, a later recomposition without remember would read null and lose the
        // detail.
        val savedEntry = remember(entry) {
            navController.previousBackStackEntry?.savedStateHandle
                ?.remove<SolidEntryDetail>("entry_detail")
        }

        AddSolidEntryScreen(
            onEntrySaved    = EntryAddedPopAction(navController, fragment),
            onBackPress     = PopOrResetAction(navController, fragment),
            onSelectFoods   = SelectFoodsAction(entry, navController),
            selectedFoods   = selectedFoods,
            entryDetail     = savedEntry
        )
    }
}
