/*
 * Shows a caller-formatted date string as an italic gray caption in a 14-size, W400-weight
 * typeface; the caller's modifier controls layout.
 */
package com.cyvafen.gpt.saved.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun HeaderDateItemPreview() {
    HeaderDateItem(date = "11/12/2022", Modifier.fillMaxWidth())
}

@Composable
fun HeaderDateItem(date: String, modifier: Modifier) {
    val style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
    // The explicit fontStyle and color override those in the style, so the caption stays italic
    // and gray whatever the style holds.
    Text(
        text = date,
        modifier = modifier,
        color = colorResource(id = R.color.gull_gray),
        fontStyle = FontStyle.Italic,
        style = style
    )
}
