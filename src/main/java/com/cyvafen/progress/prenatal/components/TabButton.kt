/*
 * Draws one segment of a tab bar as an outlined button whose border, fill, text color and corner
 * rounding depend on its position and on whether its tab equals the shared selected state.
 * Clicking reports a ChangeTab action and then writes the tab into that shared state, so every
 * button reading the same state restyles on the next recomposition.
 */
package com.cyvafen.progress.prenatal.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.prenatal.TabType
import com.cyvafen.progress.prenatal.UiAction
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun TabButton(
    index: Int,
    tabType: TabType,
    selectedTab: MutableState<TabType>,
    modifier: Modifier = Modifier,
    onUiAction: (UiAction) -> Unit = { },
) {
    // A selected tab gets a transparent stroke so only its fill shows, while an unselected tab
    // keeps a 1dp iron outline.
    val border =
        BorderStroke(1.dp, if (selectedTab.value == tabType) Color.Transparent else colorResource(R.color.iron))
            // The shaded fill for the selected tab pairs with the white text below, and the white
            // fill for other tabs pairs with outer space text.
            val colors =
                if (selectedTab.value == tabType) ButtonDefaults.outlinedButtonColors(containerColor = colorResource(R.color.cyvafenMainShade5)) else ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.White
                )

    // The first tab rounds its left corners, any other tab its right corners
    val shape =
        if (index == 0) RoundedCornerShape(4.dp, 0.dp, 0.dp, 4.dp) else RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp)

    // The callback runs before the state write, so a handler that reads selectedTab still sees the
    // previously selected tab.
    OutlinedButton(
        onClick = {
            onUiAction(UiAction.ChangeTab(tabType))
            selectedTab.value = tabType
        },
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = border
    ) {
        Text(
            text = stringResource(tabType.label),
            color = if (selectedTab.value == tabType) Color.White else colorResource(R.color.outer_space),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
        )
    }
}

@Preview
@Composable
private fun TabButtonPreview() {
    TabButton(0, TabType.Pending, remember {
        mutableStateOf(TabType.Pending)
    })
}
