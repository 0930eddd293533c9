/*
 * Draws an elevated top bar whose back icon turns each tap into UiAction.OnBackClick, sent through
 * the callback the caller supplies. The bar holds no state of its own; whatever handles that
 * callback decides what the tap does. A title read from string resources fills the rest of the
 * row. A private preview renders the bar with a callback that does nothing.
 */
package com.cyvafen.gpt.saved.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.gpt.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource

@Preview(showBackground = true)
@Composable
private fun TopAppToolbarPreview() {
    // The empty trailing lambda satisfies the onUiAction parameter, so taps in the preview have no
    // effect.
    TopAppToolbar {
        // NO OP
    }
}

/**
 * Only OnBackClick is ever passed to onUiAction here, once per tap on the icon.
 */
@Composable
fun TopAppToolbar(onUiAction: (UiAction) -> Unit) {
    // A shadowElevation of 6.dp casts the shadow that separates the bar from the content below it.
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shadowElevation = 6.dp,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // End padding leaves 16.dp between the icon and the title. The icon's content
                // description comes from a string resource, so screen readers can announce the
                // button.
                IconButton(
                    onClick = {
                        onUiAction(UiAction.OnBackClick)
                    },
                    modifier = Modifier
                        .padding(end = 16.dp),
                    content = {
                        Icon(painter = painterResource(id = R.drawable.ic_back_toolbar), contentDescription = stringResource(R.string.back_button))
                    }
                )
                // weight(1.0f) gives the title all the width left after the icon in the 70.dp row,
                // so a long title is measured against that remaining space instead of pushing the
                // row wider.
                Text(
                    text = stringResource(id = R.string.chat_gpt_no_saved_messages),
                    modifier = Modifier
                        .weight(1.0f),
                    color = colorResource(id = UtilitiesR.color.tundora),
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                )
            }
        }
    )
}
