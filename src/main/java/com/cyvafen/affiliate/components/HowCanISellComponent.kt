/*
 * Shows a column of icon-and-label rows, one per pair in a fixed set of drawable and string
 * resources. HowCanISellComponent resolves each string and passes it with its drawable to
 * AffiliatesItem, which draws a 32dp icon beside 12-size text. The preview renders the column on
 * two device profiles.
 */
package com.cyvafen.affiliate.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview(device = "id:pixel_8", showBackground = true)
@Preview(device = "id:small_phone", showBackground = true)
private fun HowCanISellComponentPreview() {
    HowCanISellComponent(
        Modifier.padding(16.dp).fillMaxWidth()
    )
}

@Composable
fun HowCanISellComponent(modifier: Modifier = Modifier) {
    // remember keeps the set across recompositions; setOf keeps insertion order, so rows appear as
    // listed, and a repeated pair would collapse into one row.
    val list = remember {
        setOf(
            R.drawable.ic_courses to R.string.affiliates_individual_courses,
            R.drawable.ic_bundles to R.string.affiliates_bundles,
            R.drawable.ic_premium_subscription to R.string.affiliates_premium_subscription
        )
    }
    Column(modifier, Arrangement.spacedBy(16.dp), Alignment.Start) {
        // Each Pair is split into its drawable id and string id, and key(index) ties each row's
        // composition to its position in the set.
        list.forEachIndexed { index, (drawable, stringText) ->
            key(index) {
                AffiliatesItem(
                    Modifier.fillMaxWidth(),
                    drawable,
                    stringResource(stringText)
                )
            }
        }
    }
}

@Composable
private fun AffiliatesItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    description: String
) {
    Row(
        modifier,
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // The icon is aligned to the top, overriding the row's vertical centering, so it stays
        // level with the first line when the text wraps; a null contentDescription makes
        // accessibility services skip it.
        Image(
            painter = painterResource(icon),
            modifier = Modifier.size(32.dp).align(Alignment.Top),
            contentDescription = null
        )
        Spacer(Modifier.width(8.dp))
        // The tundora color is applied by copying the shared text style rather than changing it.
        Text(
            text = description,
            style = Typography
                .proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W400)
                .copy(
                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora)
                )
        )
    }
}
