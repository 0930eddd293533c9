/*
 * Shows the empty state of the solids home list: a centered title, an italic description and two
 * tap targets. It holds no state. Each tap becomes a UiAction value that is passed to the caller's
 * uiAction callback, and the caller decides what happens next.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.solids.home.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Takes only the callback. All text comes from string resources, so the layout is the same on
 * every call and only the caller's handling of the two actions varies.
 */
@Composable
fun EmptyEntries(uiAction: (UiAction) -> Unit) {
    // Filling all available space and centering its content puts the column in the middle of the
    // screen; without fillMaxSize the box would only be as big as the column.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The 50 dp padding applies on every side, so on a 360 dp wide screen the texts and
        // buttons get 260 dp of width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both texts fill the width and center-align, so long strings wrap into centered
            // lines.
            Text(
                text = stringResource(R.string.solids_no_entries_title),
                modifier = Modifier.fillMaxWidth(),
                style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(
                    color = colorResource(R.color.tundora),
                    textAlign = TextAlign.Center
                ),
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.solids_no_entries_description),
                modifier = Modifier.fillMaxWidth(),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                    color = colorResource(R.color.gull_gray),
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center
                ),
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Sends OnAddEntryClick on each tap; its 50 dp height matches the guide link below it.
            Button(
                onClick = { uiAction(UiAction.OnAddEntryClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.newCyvafenBlue),
                    disabledContainerColor = colorResource(R.color.gull_gray)
                ),
                content = {
                    Text(
                        text = stringResource(R.string.solids_no_entries_cta_add),
                        style = Typography.proximaNovaSemiBold(16)
                    )
                },
            )
            // A plain box rather than a second Button shows the guide as underlined text with no
            // fill, and its 50 dp height gives a larger tap area than the text alone; taps report
            // OnInfographicClick.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickableOnce { uiAction(UiAction.OnInfographicClick) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.solids_intro_guide),
                    color = colorResource(R.color.cyvafenMainShade5),
                    style = Typography.proximaNovaBold(16).copy(
                        textDecoration = TextDecoration.Underline
                    ),
                )
            }
        }
    }
}

/**
 * Renders on a small phone profile to check the centered layout at a narrow width.
 */
@Preview(device = "id:small_phone", showBackground = true)
@Composable
fun EmptyEntriesPreview() {
    // An empty lambda satisfies the callback, so taps in the preview do nothing.
    EmptyEntries(uiAction = {})
}
