/*
 * Draws a short text label on a rounded, filled background, and provides an editor preview that
 * renders one sample label.
 */
package com.cyvafen.utilitiesandroid.common

import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * This sample exists only for the editor preview. It takes the text color from a color resource
 * and the fill from a packed color int, matching the two parameter types.
 */
@Preview
@Composable
fun TagComposablePreview() {
    TagComposable(
        text = "Sleep",
        textColor = colorResource(id = R.color.air_force_blue),
        tagColor = Colors.blueTag
    )
}

@Composable
fun TagComposable(
    text: String,
    textColor: Color,
    @ColorInt tagColor: Int,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the 4dp rounded fill covers the 8dp by 4dp
    // padding and the text sits inside it. Swapping the two calls would shrink the fill to the
    // bounds of the text.
    Box(
        modifier = modifier
            .background(color = Color(tagColor), shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = textColor,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W800)
        )
    }
}
