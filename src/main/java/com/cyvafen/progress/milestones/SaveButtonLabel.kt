/*
 * Shows the localized milestone save text; as a private RowScope extension, only this file's
 * Row-scoped content can call it.
 */
package com.cyvafen.progress.milestones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvafen.progress.R

@Composable
private fun RowScope.SaveButtonLabel() {
    Text(stringResource(id = R.string.milestone_save))
}
