/*
 * Draws a centered block made of a bold heading, an italic grey description and a text button, all
 * filled from string resources. The composable keeps no state of its own. Its only output is the
 * button click, which goes to the caller through onUiAction.
 */
package com.cyvafen.calendar.myevents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.calendar.R
import com.cyvafen.calendar.myevents.UiAction
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The caller's modifier is applied only to the outer Box, so it sizes or places the whole block.
 * Inner elements start from a fresh Modifier.
 */
@Composable
fun FreemiumUserEmptyState(
    modifier: Modifier = Modifier,
    onUiAction: (UiAction) -> Unit
) {
    // Fills the space it is given, insets 16dp on every side and centers the column in what
    // remains.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Full width lets the centered texts wrap at the box edges instead of shrinking to their
        // content.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Size 20 at weight 700 from the typography helper; copy keeps that font and overrides
            // only the colour and the alignment.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.calendar_find_saved_classes_here),
                style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(
                    color = colorResource(color.tundora),
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.calendar_freemium_empty_state_description),
                style = Typography.proximaNovaWithWeight(
                    size = 14,
                    fontWeight = FontWeight.W400
                ).copy(
                    color = colorResource(id = color.gull_gray),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center
                )
            )

            // A 24dp gap here, against 16dp under the heading, sets the button further apart from
            // the text.
            Spacer(modifier = Modifier.height(24.dp))

            // Each click sends one OpenPP action tagged with Source.CALENDAR; whatever happens
            // next is decided by the caller's onUiAction.
            TextButton(
                onClick = { onUiAction(UiAction.OpenPP(Source.CALENDAR)) },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorResource(color.newCyvafenBlue)
                )
            ) {
                Text(text = stringResource(R.string.calendar_get_full_access))
            }
        }
    }
}
