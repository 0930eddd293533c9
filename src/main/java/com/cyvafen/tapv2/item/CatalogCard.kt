/*
 * Draws a banner card whose colour and label are chosen by one flag. When the flag is set, it
 * shows a violet card with the finish_preparing string. Otherwise it shows a blue card with the
 * prepare string. Both branches share small shape, 4 dp elevation, no border, 8 dp inner padding
 * and centred white bold uppercase text.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Width is fixed at 230 dp, and the two variants are stacked 16 dp apart so they can be compared.
 */
@Preview(showBackground = true, widthDp = 230)
@Composable
private fun CatalogBannerPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CatalogBanner(
            isPrenatal = true
        )
        CatalogBanner(
            isPrenatal = false
        )
    }
}

/**
 * Silences the function-name lint rule, which would flag the capitalised name used for this
 * composable.
 */
@Suppress("FunctionName")
@Composable
fun CatalogBanner(
    modifier: Modifier = Modifier,
    isPrenatal: Boolean = false,
) {

    // The branches differ only in containerColor and string id, so a change to shape, elevation,
    // padding or text style must be made in both.
    if (isPrenatal) {
        // The caller's modifier sizes the Card, not the inner Text.
        Card(
            modifier = modifier,
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.africanViolet)
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
            border = null
        ) {
            // The 8 dp padding keeps text off the card edge. Text fills the width with
            // TextAlign.Center, so wrapped lines stay centred too.
            Box(
                modifier = Modifier
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                // uppercase() runs on the resolved string with Kotlin's locale-invariant rules, so
                // the resource itself can stay in normal case.
                Text(
                    text = stringResource(id = R.string.finish_preparing).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W700
                    ),
                    color = colorResource(id = R.color.white)
                )
            }
        }
    } else {
        // This branch is the non-prenatal variant and is identical to the one above except for the
        // blue container colour.
        Card(
            modifier = modifier,
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.newCyvafenBlue)
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
            border = null,
        ) {
            Box(
                modifier = Modifier
                    .padding(8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label here comes from the prepare string, uppercased the same way as in the
                // prenatal branch.
                Text(
                    text = stringResource(id = R.string.prepare).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W700
                    ),
                    color = colorResource(id = R.color.white)
                )
            }
        }
    }
}
