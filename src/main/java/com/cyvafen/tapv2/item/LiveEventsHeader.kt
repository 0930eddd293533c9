/*
 * Draws the header above a list of live events and picks one of two layouts from the isPrenatal
 * flag. When true, it shows a title and a "view all" button on one row. When false, it shows a
 * larger heading, a divider and a row with a second title and button. The composable keeps no
 * state of its own, and both buttons report their taps to the caller through onUiAction.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The caller supplies the flag and handles the action, so the same inputs always give the same
 * layout.
 */
@Composable
fun LiveEventsHeader(
    isPrenatal: Boolean,
    onUiAction: (uiAction: UiAction) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Only one branch is composed per call, so switching isPrenatal swaps the whole header.
        if (isPrenatal) {
            // fillMaxWidth combined with SpaceBetween pushes the title to the start edge and the
            // button to the end edge.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

            ) {
                Text(
                    text = stringResource(R.string.upcoming_events_title),
                    color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.outer_space),
                    style = Typography.proximaNovaWithWeight(18, FontWeight.W700),
                    modifier = Modifier.padding(
                        top = 16.dp,
                        bottom = 8.dp
                    ),
                )

                // Sends UiAction.OnViewAllTodayLiveClassesClick, the same action the button in the
                // other branch sends.
                TextButton(onClick = {
                    onUiAction.invoke(
                        UiAction.OnViewAllTodayLiveClassesClick
                    )
                }) {
                    // One line with an ellipsis keeps the label from wrapping when the title takes
                    // most of the row.
                    Text(
                        text = stringResource(R.string.view_all),
                        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cerise_red),
                        style = Typography.proximaNovaWithWeight(18, FontWeight.W700),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        } else {
            // Size 24 here against 18 for the other titles makes this heading the largest text in
            // the header.
            Text(
                text = stringResource(R.string.learn_about_your_baby),
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cerise_red),
                style = Typography.proximaNovaWithWeight(24, FontWeight.W700),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp,
                        start = 16.dp,
                        bottom = 8.dp,
                        end = 16.dp
                    ),
            )

            // The 16dp horizontal padding lines the divider up with the 16dp inset of the heading
            // above it.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cerise_red)
            )

            // The row itself has only horizontal padding, so its width comes from the weighted
            // child below.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically

            ) {
                // weight(1f) gives this text the width the button leaves over, which keeps the
                // button at the end of the row.
                Text(
                    text = stringResource(R.string.talk_to_an_expert),
                    color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.outer_space),
                    style = Typography.proximaNovaWithWeight(18, FontWeight.W700),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .weight(1f)
                )

                // Sends the same UiAction as the prenatal button, so the caller cannot tell which
                // layout the tap came from.
                TextButton(onClick = {
                    onUiAction.invoke(
                        UiAction.OnViewAllTodayLiveClassesClick
                    )
                }) {
                    // Uses the same styling as the button label in the prenatal branch.
                    Text(
                        text = stringResource(R.string.view_all),
                        color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cerise_red),
                        style = Typography.proximaNovaWithWeight(18, FontWeight.W700),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

            }


        }


    }
}
