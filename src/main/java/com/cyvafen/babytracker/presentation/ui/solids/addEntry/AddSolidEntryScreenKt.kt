/*
 * Holds one shared composable lambda that draws a full-width SimpleToolbar whose title is the
 * solids entry label string.
 */
package com.cyvafen.babytracker.presentation.ui.solids.addEntry

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.SimpleToolbar

/** Contains the lambda implementation of the toolbar in [AddSolidEntryScreen]. */
internal object AddSolidEntryScreenSingletons {
    /**
     * Built once as a val, so every caller reuses the same lambda; stringResource looks up the
     * title during composition, so it follows the current configuration.
     */
    internal val lambda1: @Composable () -> Unit = {
        SimpleToolbar(
                Modifier.fillMaxWidth(),
                stringResource(R.string.solids_entry_label),
        )
    }
}
