/*
 * Shows a detail screen's two closing actions in a centered column, 4dp apart: a full-width filled
 * button for the positive action, with a text button for the negative action beneath it. Both
 * labels are string resource ids that default to the save and delete-entry labels. The caller
 * supplies both click handlers and decides whether the positive button can be pressed. The preview
 * renders the enabled state with padding and full width.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun DetailActionsPreview() {
    DetailActions(
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 40.dp)
            .fillMaxWidth(),
        onPositiveClick = {},
        onNegativeClick = {},
        isSaveEnable = true
    )
}

/**
 * isSaveEnable defaults to false, so a caller that leaves it out gets a disabled positive button.
 * The negative button has no enabled flag and always takes clicks. The modifier applies only to
 * the outer Column, while each button sets its own size.
 */
@Composable
fun DetailActions(
    @StringRes
    positiveTextRes: Int = R.string.save_label,
    @StringRes
    negativeTextRes: Int = R.string.delete_entry_label,
    modifier: Modifier = Modifier,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    isSaveEnable: Boolean = false
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // isLoading is fixed to false, so this button never shows a loading state here. Only the
        // height, shape clip and width are set on it directly.
        ProgressButton(
            modifier = Modifier
                .height(50.dp)
                .clip(ShapeDefaults.ExtraSmall)
                .fillMaxWidth(),
            label = stringResource(id = positiveTextRes),
            isLoading = false,
            enabled = isSaveEnable,
            enabledColor = colorResource(id = color.cyvafenMainShade5),
            onClickListener = onPositiveClick
        )
        TextButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onNegativeClick
        ) {
            // The copy call keeps the Proxima Nova bold 16 style but replaces its color with
            // tundora.
            Text(
                text = stringResource(id = negativeTextRes),
                style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.Bold)
                    .copy(color = colorResource(id = color.tundora)),
            )
        }
    }
}
