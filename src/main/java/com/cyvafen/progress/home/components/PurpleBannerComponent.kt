/*
 * Draws a fixed-height purple banner card that greets a baby by name and shows a button-styled
 * label beside a decorative image. The caller's modifier goes only to the outer Card, so the
 * banner's width and any click handling come from the caller. Inside, a 90dp Box layers the image
 * at the right edge under a text column at the left.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.progress.R
import com.cyvafen.progress.home.state.previewState
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Two device previews show how the fixed 156dp label width and 40dp padding fit a small screen.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
@Composable
private fun PurpleBannerComponentPreview() {
    PurpleBannerComponent(
        modifier = Modifier
            .fillMaxWidth()
            .clickableOnce { },
        babyName = previewState.babyName
    )
}

@Composable
fun PurpleBannerComponent(
    modifier: Modifier = Modifier,
    babyName: String,
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp)
    ) {
        // TopStart only applies to children without their own align, and both children here set
        // one.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(colorResource(color.cyvafenPurple)),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so the text column paints over it where they overlap; FillHeight keeps
            // it 90dp tall and lets its width follow the image's aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.checkmarks_sheet),
                contentDescription = null,
                modifier = Modifier
                    .height(90.dp)
                    .align(Alignment.CenterEnd),
                contentScale = ContentScale.FillHeight
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .align(Alignment.CenterStart),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // babyName fills the string resource's format argument; the fixed 156dp width
                // wraps long names onto more centred lines instead of widening the column.
                Text(
                    text = stringResource(R.string.purple_banner_label, babyName),
                    modifier = Modifier.width(156.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.Bold)
                )
                Spacer(Modifier.height(8.dp))
                // Clip comes before background so the fill takes the rounded shape, and padding
                // comes after it so the 24dp by 8dp inset sits inside the fill; it centres against
                // the column's width, which the wider child sets.
                Text(
                    text = stringResource(R.string.purple_banner_button),
                    modifier = Modifier
                        .clip(ShapeDefaults.ExtraSmall)
                        .background(colorResource(color.apple))
                        .padding(horizontal = 24.dp, vertical = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.White,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.Bold)
                )
            }
        }
    }
}
