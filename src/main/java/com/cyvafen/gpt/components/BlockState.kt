/*
 * Draws a full-screen overlay that dims whatever is beneath it and routes every user choice back
 * through the single onUiAction callback. Children of the outer Box are stacked in declaration
 * order, so the dimming layer sits lowest and the crown, BottomCard and back row are drawn above
 * it. Taps on those upper elements reach their own handlers, and taps anywhere else land on the
 * dim layer.
 */
package com.cyvafen.gpt.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.gpt.state.UiAction
import com.cyvafen.utilitiesandroid.R

/**
 * Passes an empty lambda, so actions raised in the preview are discarded.
 */
@Preview
@Composable
private fun BlockStatePreview() {
    BlockState { }
}

@Composable
fun BlockState(
    onUiAction: (UiAction) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(enabled = false, onClick = {}),
        contentAlignment = Alignment.TopStart
    ) {
        // Tapping any dimmed area not covered by a later child sends UiAction.OnOpenPPClick.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.7f))
                .clickable(onClick = {
                    onUiAction(UiAction.OnOpenPPClick)
                })
        )

        val painter = painterResource(R.drawable.ic_premium_crown)
        // Because the 90.dp corner radius exceeds half of the 64.dp size, the clip yields a circle
        // with a white background.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape((90).dp))
                .background(Color.White)
                .align(Alignment.Center),
            contentScale = ContentScale.Crop
        )

        // BottomCard gets the same onUiAction, so its actions use the same channel as this
        // overlay.
        BottomCard(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter), onUiAction)

        // Declared last, so it is drawn on top and the back button stays tappable above the dim
        // layer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { onUiAction(UiAction.OnBackClick) }
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "",
                    tint = Color.White
                )
            }
        }
    }
}
