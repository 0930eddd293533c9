/*
 * Draws a fixed header for a center's play carousel. It shows a large blue title, a thin blue
 * divider and a smaller subtitle that includes the given center name. The three elements stack top
 * to bottom, left-aligned. The title and divider take the same color resource, and both text
 * elements use the 700 font weight. The composable holds no state, so it redraws only from
 * centerName and resources.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun CenterPlanCarouselHeaderPreview() {
    // The preview passes a sample center name to show how the subtitle formats it.
    CenterPlanCarouselHeader(centerName = "Cyvafen")
}

@Composable
fun CenterPlanCarouselHeader(centerName: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top padding of 16dp and bottom padding of 8dp separate the title from the screen edge
        // above and the divider below.
        Text(
            text = stringResource(id = R.string.play_with_your_baby),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 16.dp, 16.dp, 8.dp),
            color = colorResource(id = color.newCyvafenBlue),
            style = Typography.proximaNovaWithWeight(24, FontWeight.W700)
        )

        // The horizontal padding of 16dp matches the text's side padding, so the 1dp line lines up
        // with the title's edges.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = colorResource(id = color.newCyvafenBlue),
        )

        // centerName is supplied as the format argument of the string resource, so the resource
        // must contain a matching placeholder for the name to appear.
        Text(
            text = stringResource(id = R.string.play_carousel_header_classrooms, centerName),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 8.dp, 16.dp, 8.dp),
            color = colorResource(id = color.outer_space),
            style = Typography.proximaNovaWithWeight(18, FontWeight.W700)
        )
    }
}
