/*
 * Draws one bundle choice as a bordered card with its title, subtitle and an optional price
 * stacked in the center, plus an optional stripe banner across the top edge. The single hex
 * `color` string is parsed wherever it is used. For `BundleType.Middle` it fills the card and the
 * text is white. For any other type the card is white and the text and border take that color. The
 * outer `Box` exists so the stripe can overlap the card instead of being laid out beside it.
 */
package com.cyvafen.premiumprocess.vidasbundles.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.premiumprocess.vidasbundles.lp.BundleType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

@Composable
fun BundleItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    price: String?,
    color: String,
    stripeTitle: String?,
    bundleType: BundleType
) {
    Box {
        // The caller's `modifier` goes on the card, not on the `Box`, so the caller's size and
        // placement set the card's bounds.
        Card(
            modifier = modifier,
            shape = ShapeDefaults.ExtraSmall,
            colors = CardDefaults.cardColors(
                containerColor = if (bundleType == BundleType.Middle) {
                    color.parseHexColor()
                } else {
                    Color.White
                },
                contentColor = colorResource(id = R.color.cyvafenWhite)
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            border = BorderStroke(
                width = 1.dp,
                color = color.parseHexColor()
            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title is the largest text (28, weight 700). Like the next two texts, it is white
                // on a Middle card and colored otherwise.
                Text(
                    text = title,
                    style = Typography.proximaNovaWithWeight(
                        size = 28,
                        fontWeight = FontWeight.W700
                    ),
                    color = if (bundleType == BundleType.Middle) {
                        Color.White
                    } else {
                        color.parseHexColor()
                    }
                )
                Text(
                    text = subtitle,
                    style = Typography.proximaNovaWithWeight(
                        size = 14,
                        fontWeight = FontWeight.W600
                    ),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = if (bundleType == BundleType.Middle) {
                        Color.White
                    } else {
                        color.parseHexColor()
                    }
                )
                // When `price` is null only two lines remain, and `Arrangement.Center` re-centers
                // them vertically.
                if (price != null) {
                    Text(
                        text = price,
                        style = Typography.proximaNovaWithWeight(
                            size = 10,
                            fontWeight = FontWeight.W600
                        ),
                        color = if (bundleType == BundleType.Middle) {
                            Color.White
                        } else {
                            color.parseHexColor()
                        }
                    )
                }

            }
        }
        // The stripe is skipped for null, blank or the literal text "null" in any letter case, so
        // "Null" hides it while "BEST SELLER" shows it. The `isNullOrBlank` contract lets
        // `stripeTitle` be used here as a non-null `String`.
        if (!stripeTitle.isNullOrBlank() && stripeTitle.lowercase() != "null") {
            PurchaseStripe(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = (-8).dp),
                primaryColor = color,
                title = stripeTitle
            )
        }
    }

}

/**
 * Uses `BundleType.Left`, so the preview shows the white card with orange text and border at an
 * 80×100 dp size.
 */
@Preview
@Composable
private fun BundleItemPreview() {
    BundleItem(
        modifier = Modifier.size(80.dp, 100.dp),
        title = "10",
        subtitle = "LIVES",
        price = "10.00 USD",
        color = "#ffa500",
        stripeTitle = "BEST SELLER",
        bundleType = BundleType.Left
    )
}
