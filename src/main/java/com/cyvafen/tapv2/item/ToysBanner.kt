/*
 * Builds a white, elevated promotional card. It shows a fixed-size picture on the left and, on the
 * right, a headline, a smaller description and a teal pill holding a label. Strings, drawables and
 * colours all come from the utilities module's R. The caller's modifier reaches only the outer
 * Card, and the preview renders it with the default modifier.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun ToysBannerPreview() {
    ToysBanner()
}

@Composable
fun ToysBanner(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenWhite)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row {
            // FillBounds stretches the drawable to exactly 120 by 100 dp without keeping its
            // aspect ratio, so the Row is always at least 100 dp tall.
            Image(
                painterResource(R.drawable.ic_play),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .height(100.dp)
                    .width(120.dp)
            )
            Column(modifier = Modifier.padding(12.dp)) {
                // Copying the returned style overrides only its line height: 16 sp for this
                // headline and 12 sp for the description below.
                Text(
                    text = stringResource(id = R.string.are_your_toys_ready), style = Typography.proximaNovaBold(
                        size = 12).copy(lineHeight = 16.sp)
                )
                // The 12 dp vertical padding separates the description from both the headline
                // above and the teal pill below.
                Text(
                    text = stringResource(id = R.string.we_have_baby_coloring), style = Typography.proximaNovaBold(
                        size = 10).copy(lineHeight = 12.sp), modifier = Modifier.padding(vertical = 12.dp)
                )
                // This nested Card only supplies the teal rounded background behind the label; no
                // click handling is attached in this function.
                Card(
                    shape = ShapeDefaults.Small,
                    colors = CardDefaults.cardColors(containerColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.cyvafenTeal))
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        // The explicit color and fontSize arguments take precedence over the
                        // matching values in style, so the label is drawn white at 12 sp.
                        Text(
                            text = stringResource(id = R.string.see_toys),
                            color = Color.White, fontSize = 12.sp, style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
                        )
                    }
                }
            }
        }
    }
}
