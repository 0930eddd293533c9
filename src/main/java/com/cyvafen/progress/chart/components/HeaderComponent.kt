/*
 * Renders a header row with a back-arrow button and a bold title in the tundora color. Taps on the
 * button go straight to the caller's onBackClick. The caller's modifier sets the header's size and
 * background, and the row stretches to fill that box, with its children centered vertically.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

@Preview
@Composable
private fun HeaderComponentPreview() {
    HeaderComponent(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(70.dp),
        areaId = CyvafenArea.PHYSICAL.id,
        title = "Adaptative Social Behaviour",
        onBackClick = {}
    )
}

/**
 * Height and background come only from modifier. The preview, for example, passes a white,
 * full-width box that is 70.dp tall.
 */
@Composable
fun HeaderComponent(
    modifier: Modifier = Modifier,
    areaId: Int,
    title: String,
    onBackClick: () -> Unit
) {
    CyvafenArea.fromId(areaId).resources()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize makes the row take the whole box the caller sized, so CenterVertically
        // centers the button and title against the header's height. The 8.dp start padding keeps
        // the back button off the left edge.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(
                onClick = onBackClick,
                content = {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            )

            // weight(1f) gives the title all the width left after the back button, so a long title
            // wraps inside that space instead of pushing past the edge. The 20.dp horizontal
            // padding applies within that slot. The style is the 16-size W700 Proxima Nova style,
            // with its color replaced by the tundora resource.
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp
                    )
                    .weight(1f),
                style = Typography
                    .proximaNovaWithWeight(16, FontWeight.W700)
                    .copy(color = colorResource(R.color.tundora))
            )
        }
    }
}
