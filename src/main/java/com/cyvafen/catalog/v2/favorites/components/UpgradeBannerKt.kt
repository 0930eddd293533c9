/*
 * Draws an upgrade banner for the favorites screen: a tinted card with an image on the left and,
 * to its right, a column holding a title and a smaller button-like card. The composable keeps no
 * state. Its only output is UiEvent.OnUpgradeBannerClick, sent to the caller's onUiEvent when the
 * inner card is tapped, so the caller decides what follows. The caller's modifier sets the outer
 * card's size.
 */
package com.cyvafen.catalog.v2.favorites.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.catalog.v2.favorites.state.UiEvent
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The 100 dp height equals the image's 100 dp size, so in this preview the image fills the row's
 * height.
 */
@Preview
@Composable
private fun UpgradeBannerPreview() = UpgradeBannerComponent(
    modifier =
        Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(100.dp),
    onUiEvent = {},
)

/**
 * Only the outer card receives the caller's modifier. Every inner size is derived from it.
 */
@Composable
fun UpgradeBannerComponent(
    modifier: Modifier = Modifier,
    onUiEvent: (UiEvent) -> Unit,
) {
    val colors = CardDefaults.cardColors(
        containerColor = colorResource(UtilitiesR.color.deep_blush),
    )

    // Small shape and the deep_blush color from the utilities resources set the banner's look.
    // Elevation and the other card settings keep their defaults.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = colors,
    ) {
        // Row children are measured in order, so the column's fillMaxSize takes only the width
        // left after the image. For example, a 360 dp card gives 328 dp inside the row padding,
        // 228 dp after the image, and 192 dp of content after the column's 18 dp side padding.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.fetus),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Fit,
            )
            // SpaceBetween pins the title to the top and the button card to the bottom of the
            // banner height.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(vertical = 16.dp, horizontal = 18.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.catalog_favorites_upgrade_banner_title),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W600).copy(
                        color = Color.White,
                        textAlign = TextAlign.Center,
                    ),
                )
                // Only this inner card reacts to taps, through clickableOnce. Taps elsewhere on
                // the banner send nothing.
                Card(
                    modifier = Modifier.clickableOnce(onClick = {
                        onUiEvent.invoke(UiEvent.OnUpgradeBannerClick)
                    }),
                    shape = ShapeDefaults.ExtraSmall,
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(UtilitiesR.color.apple),
                    ),
                ) {
                    // fillMaxWidth makes the text, and so this card, as wide as the column's
                    // content area rather than the label.
                    Text(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                        text = stringResource(R.string.catalog_favorites_upgrade_to_premium),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W700).copy(
                            color = Color.White,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
        }
    }
}
