/*
 * Draws a square-ish selectable tile for one CyvafenArea, showing a round icon badge above the
 * area's name, with colors, icon and text taken from area.resources(). The selection is held in a
 * MutableState that the caller shares across buttons, so every tile reading it recomposes when any
 * tile is clicked. A click first stores this area in that state and then reports
 * UiAction.OnAreaClick to the caller.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.progress.home.state.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

@Composable
fun AreaButton(
    modifier: Modifier = Modifier,
    area: CyvafenArea,
    selectedArea: MutableState<CyvafenArea>,
    onUiAction: (UiAction) -> Unit
) {

    // Equality against the shared state is the only thing that decides the look, and it is
    // recomputed on each recomposition, so one value in the state marks its matching tile as
    // selected.
    val isSelected = selectedArea.value == area

    // Selected tiles get the area color as background, 8dp elevation and an area-colored border;
    // unselected ones are transparent, flat and bordered in iron. Content padding is zeroed so the
    // Column below controls all spacing.
    Button(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        onClick = {
            selectedArea.value = area
            onUiAction(UiAction.OnAreaClick(area))
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isSelected) colorResource(id = area.resources().color) else Color.Transparent
        ),
        elevation = ButtonDefaults.buttonElevation(if (isSelected) 8.dp else 0.dp),
        border = BorderStroke(
            width = 1.dp,
            color = if (isSelected) colorResource(id = area.resources().color) else colorResource(
                id = R.color.iron
            )
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The 8dp top padding positions the icon badge near the top edge instead of centering the
        // whole content vertically.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Badge colors invert with selection: a white circle on the colored background when
            // selected, an area-colored circle on the transparent background otherwise.
            Surface(
                modifier = Modifier.size(30.dp),
                shape = CircleShape,
                shadowElevation = 4.dp,
                color = if (isSelected) Color.White else colorResource(id = area.resources().color)
            ) {
                // The icon tint is always the opposite of the badge color so it stays visible in
                // both states.
                Icon(
                    painter = painterResource(id = area.resources().icon),
                    contentDescription = null,
                    modifier = Modifier.padding(6.dp),
                    tint = if (isSelected) colorResource(id = area.resources().color) else Color.White
                )
            }
            // The Box takes the space left under the badge, so the label is centered in that
            // remaining area.
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = stringResource(id = area.resources().string),
                    modifier = Modifier.align(Alignment.Center),
                    color = if (isSelected) Color.White else colorResource(id = area.resources().color),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W700)
                )
            }
        }
    }
}

/**
 * The preview passes PHYSICAL while the state holds SOCIAL_EMOTIONAL, so it renders the unselected
 * look; clicks are ignored.
 */
@Preview
@Composable
private fun AreaButtonPreview() {
    AreaButton(
        modifier = Modifier.size(80.dp),
        area = CyvafenArea.PHYSICAL,
        selectedArea = remember {
            mutableStateOf(CyvafenArea.SOCIAL_EMOTIONAL)
        },
        onUiAction = { uiAction ->
        }
    )
}
