/*
 * Draws a small inline badge: a 12dp star icon, a 4dp gap, then a localized label in size-12,
 * weight-600 text tinted with a shared library color. The caller's modifier is applied to the row
 * only, so outside padding or alignment moves the whole badge while the icon and text keep their
 * fixed sizes.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun NewContentComponent(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        // A null contentDescription marks the star as decorative, so accessibility services
        // announce only the text label.
        Image(
            painter = painterResource(R.drawable.ic_star),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.catalog_new_content),
            style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                color = colorResource(com.cyvafen.utilitiesandroid.R.color.casa_blanca)
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun NewContentComponentPreview() {
    // The padding keeps the badge away from the edges of the white preview background.
    NewContentComponent(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
