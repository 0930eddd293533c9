/*
 * Draws a header strip with a cropped background picture beneath a row holding a back button, a
 * title and an illustration. The caller's modifier sets the strip's size, and the children fill or
 * centre against it. The back button's click is the only event the header raises: it passes
 * UiAction.OnBackClicked to the caller's onUiAction callback.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.R
import com.cyvafen.progress.infographic.state.UiAction
import com.cyvafen.utilitiesandroid.compose.Typography
import androidx.compose.material3.Icon

/**
 * Renders the header at full width and 90 dp tall on white, with a callback that ignores every
 * action.
 */
@Composable
private fun HeaderIllustrationComponentPreview() {
    HeaderIllustrationComponent(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(90.dp),
        onUiAction = {},
    )
}

@Composable
fun HeaderIllustrationComponent(
    modifier: Modifier = Modifier,
    onUiAction: (UiAction) -> Unit,
) {
    // Box draws its children in order, so the background image sits beneath the row.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Crop keeps the picture's aspect ratio and trims what overflows instead of stretching it.
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.infographic_background),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // The row fills the whole box, so vertical centring is measured against the header's full
        // height.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = {
                    onUiAction(UiAction.OnBackClicked)
                },
            ) { Icon(painter = painterResource(R.drawable.ic_arrow_back_black_24dp), contentDescription = null) }

            // weight(1f) gives the title the width left after the button and illustration are
            // measured, which pushes the illustration to the row's end.
            Text(
                text = stringResource(R.string.progress_interpret_results),
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .weight(1f),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora)),
            )

            // The illustration is a fixed 90 dp square inset 40 dp from the end; when Fit leaves
            // spare height, BottomCenter rests the picture on the square's bottom edge.
            Image(
                modifier = Modifier
                    .padding(end = 40.dp)
                    .size(90.dp),
                painter = painterResource(R.drawable.baby_progress),
                contentDescription = null,
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
