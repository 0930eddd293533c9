/*
 * Draws a header bar: a background image fills the caller-sized box, and a row on top holds a back
 * arrow and a title. Tapping the arrow calls onBackClick through clickableOnce, and the caller's
 * modifier sets the header's size, shape and shadow.
 */
package com.cyvafen.affiliate.components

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Renders the header on two device profiles so the layout can be checked at different widths.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
@Composable
private fun HeaderComponentPreview() {
    // Order matters here: the shadow comes before clip, and background comes after it, so the
    // white fill stays inside the shape with rounded bottom corners.
    HeaderComponent(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .height(70.dp)
            .shadow(4.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 4.dp,
                    bottomStart = 4.dp
                )
            )
            .background(Color.White),
        onBackClick = {},
    )
}

@Composable
fun HeaderComponent(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // The Box has no size of its own, so the fillMaxSize children take their bounds from the
    // caller's modifier.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The background is declared first so it draws beneath the row. Crop scales it to cover
        // the box and cuts off whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.header_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before size, so the 24dp icon keeps 24dp gaps on each side.
            // clickableOnce comes after size, so only the icon itself takes taps.
            Image(
                painter = painterResource(id = UtilitiesR.drawable.ic_arrow_back_black_24dp),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .size(24.dp)
                    .clickableOnce { onBackClick() }
            )
            // copy keeps the rest of the typeface style and replaces only its colour.
            Text(
                text = stringResource(id = R.string.affiliates_win_money),
                style = Typography
                    .proximaNovaWithWeight(16, FontWeight.W700)
                    .copy(color = colorResource(id = UtilitiesR.color.tundora))
            )
        }
    }
}
