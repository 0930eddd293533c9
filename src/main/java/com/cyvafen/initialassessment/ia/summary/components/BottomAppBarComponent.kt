/*
 * Draws a bottom bar: an elevated surface holding two centered actions, a filled, nearly
 * full-width button with a text button stacked below it. Neither button keeps any state. Each
 * click becomes a UiAction that is passed to the caller's onUiAction callback, so the caller
 * decides what viewing the report or closing does.
 */
package com.cyvafen.initialassessment.ia.summary.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.initialassessment.ia.summary.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview passes a no-op callback, so clicks here do nothing.
 */
@Preview
@Composable
private fun BottomAppBarComponentPreview() {
    BottomAppBarComponent(
        modifier = Modifier.fillMaxWidth(),
        onUiAction = {}
    )
}

/**
 * The modifier goes only to the outer Surface, and the inner column always fills the surface's
 * width. So the caller sets the bar's size and placement through modifier alone.
 */
@Composable
fun BottomAppBarComponent(
    modifier: Modifier,
    onUiAction: (UiAction) -> Unit
) {
    Surface(
        modifier = modifier,
        shadowElevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Horizontal padding is applied before fillMaxWidth. The button therefore fills the
            // width left after a 48dp inset on each side, not the full bar width.
            Button(
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .fillMaxWidth(),
                onClick = { onUiAction(UiAction.OnViewReportClicked) },
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.newCyvafenBlue)),
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.view_report),
                    style = Typography
                        .proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W700)
                        .copy(color = Color.White)
                )
            }
            TextButton(onClick = { onUiAction(UiAction.OnCloseClicked) }) {
                Text(
                    text = stringResource(id = R.string.text_close),
                    style = Typography
                        .proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W700)
                        .copy(color = colorResource(id = R.color.tundora))
                )
            }
        }

    }
}
