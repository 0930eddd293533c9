/*
 * Builds a card body that layers a background picture and two texts in one Box: a centered white
 * heading at the top and a white tab-shaped label near the bottom end edge. Box draws later
 * children over earlier ones, so the image must stay first to sit behind both texts.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
private fun ColumnScope.CatalogCardLambda1() {
    // TopStart applies only to children with no alignment of their own; the image fills the whole
    // box and both texts set their own align.
    Box(contentAlignment = Alignment.TopStart) {
        // FillWidth scales the picture to the card's width and keeps its aspect ratio. When the
        // scaled height does not match the box, BottomCenter pins the picture to the bottom edge.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(id = R.drawable.catalog_card_nby_background),
            contentDescription = null,
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillWidth

        )
        // Align and padding set on the text place the heading centered at the top with a 16 dp
        // inset, independent of the box's default alignment.
        Text(
            text = stringResource(id = R.string.want_more_insights),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(16.dp),
            color = Color.White,
            style = Typography.proximaNovaWithWeight(18, FontWeight.W700),
            textAlign = TextAlign.Center
        )
        // Modifier order shapes the tab. The outer 32 dp bottom padding lifts it off the edge,
        // then clip and background paint white with only the start corners rounded. The inner 16
        // dp padding then spaces the text inside that white area.
        Text(
            text = stringResource(id = R.string.explore),
            modifier = Modifier
                .padding(bottom = 32.dp)
                .clip(shape = RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                .background(Color.White)
                .padding(16.dp)
                .align(Alignment.BottomEnd),
            color = colorResource(id = UtilitiesR.color.cyvafenPurple),
            style = Typography.proximaNovaWithWeight(18, FontWeight.W700),
            textAlign = TextAlign.Center
        )
    }
}
