/*
 * Renders a carousel section heading as a single Text with a fixed resource colour and the shared
 * Typography helper at size 18, weight W700. It sets no padding or width, so all spacing and
 * sizing come from the modifier the caller passes.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview adds full width and 16/16/16/8 dp padding itself, showing the spacing that a caller
 * has to supply.
 */
@Preview(showBackground = true)
@Composable
private fun CarouselHeaderPreview() {
    CarouselHeader(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        header = "My pregnancy essentials"
    )
}


/**
 * The modifier goes straight to Text, so the caller alone decides layout, width and padding.
 */
@Composable
internal fun CarouselHeader(
    modifier: Modifier = Modifier,
    header: String,
) {
    Text(
        text = header,
        modifier = modifier,
        color = colorResource(id = R.color.outer_space),
        style = Typography.proximaNovaWithWeight(
            size = 18,
            fontWeight = FontWeight.W700
        ),
    )
}
