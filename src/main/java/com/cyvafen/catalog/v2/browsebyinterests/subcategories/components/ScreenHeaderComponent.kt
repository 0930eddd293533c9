/*
 * Renders a screen header with a back arrow followed by a title, 24dp apart, inset 24dp on each
 * side and centered vertically. The caller's modifier sizes the outer Box and the inner Row fills
 * it, so the header's width and height come entirely from the caller, as the preview shows with
 * full width and 70dp height. Taps on the arrow go through clickableOnce to onBackClick, and the
 * title has no click handling.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun ScreenHeaderComponent(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick: () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        // Padding comes before fillMaxSize, so the row fills what is left of the box after the
        // 24dp insets rather than overflowing them.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow drawable comes from the shared library, but ColorFilter.tint replaces its
            // colors with the catalog color, so the icon follows that resource.
            Image(
                painter = painterResource(
                    com.cyvafen.utilitiesandroid.R.drawable.ic_arrow_back_black_24dp
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp)
                    .clickableOnce(onClick = onBackClick),
                colorFilter = ColorFilter.tint(colorResource(R.color.catalog_partner_color))
            )
            Text(
                text = title,
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora)
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ScreenHeaderComponentPreview() {
    ScreenHeaderComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        title = "New born care",
        onBackClick = { }
    )
}
